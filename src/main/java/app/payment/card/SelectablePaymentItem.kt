/*
 * Declares uncheck, which both payment items implement by clearing their selected flag.
 */
package app.payment.card

interface SelectablePaymentItem {

    fun uncheck()
}
