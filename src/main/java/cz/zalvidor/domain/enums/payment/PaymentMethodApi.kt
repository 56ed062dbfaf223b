/*
 * The three payment methods by string key, unlike OrderMethod's bit keys.
 */
package cz.zalvidor.domain.enums.payment

import cz.zalvidor.domain.enums.EnumKey

enum class PaymentMethodApi(override val key: String) : EnumKey {
    CARD("card"),
    WELVAVIO("welvavio"),
    BANK("bank")
}
