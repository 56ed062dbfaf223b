/*
 * Holds the short string keys for push message fields as compile-time constants, so each field
 * name is written once.
 */
package cz.zalvidor.domain.models

object FirebasePushParams {

    const val GROUP = "g"
    const val TYPE = "t"

    const val ID = "i"

    const val TITLE = "n"
    const val BODY = "b"

    const val PARTNER_PROFILE = "pp"
    const val PARTNER_TAB = "pt"
    const val PRODUCT_ID = "d"
    const val CAMPAIGN = "ca"
    const val CATEGORY_JSON = "c"
    const val FILTERS = "f"
    const val VOUCHER_HASH = "v"
    const val IMAGE = "p"
}
