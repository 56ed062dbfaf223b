/*
 * Outcome of a payment, carrying no key, unlike the EnumKey enums.
 */
package cz.zalvidor.domain.enums.orders

enum class PaymentState {
    PAID,
    UNSUCCESSFUL,
    WAITING,
    UNKNOWN
}
