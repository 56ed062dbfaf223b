/*
 * Lists the numbered API features and exposes them as one semicolon-separated string of their
 * numeric keys. The string is built once, when the object is first accessed, from the enum in
 * declaration order.
 */
package cz.zalvidor.utils.api

object ApiFeatures {

    /**
     * The keys run from 1 to 21 in declaration order, so the joined string reads 1;2;3 and so on
     * up to 21. A constant added last appears at the end of that string.
     */
    enum class Features(val key: Long) {
        SPECIAL_TYPE_DEPOSIT(1),
        LOCAL_ONLINE_TERM(2),
        ZANZO(3),
        NESTED_MULTI_SELECT_FILTER(4),
        FEED_CAMPAIGNS(5),
        CAMPAIGNS_IN_TRAVEL_HOMEPAGE(6),
        LOGIN_OTP(7),
        DPD_PICKUP(8),
        CAMPAIGN_PRODUCT_LIST_PAGINATED(9),
        PPL_PARCEL_SHOP(10),
        BALIKOVNA(11),
        PARTNER_PROFILE_PRODUCT_LIST_PAGINATED(12),
        VARIANT_GOODS_NAME_POLICY(13),
        DYNAMIC_NIGHTS(14),
        CHARITY_VOUCHER(15),
        ALIEN_VOUCHER(16),
        RICH_DATE_RANGE(17),
        COMPOSITE_FILTER(18),
        GIFT_WRAPPING_DELIVERIES(19),
        GIFT_WRAPPING_TYPES(20),
        SHARED_VOUCHERS(21);

        // A feature is written as its numeric key when joined
        override fun toString(): String {
            return key.toString()
        }
    }


    // Keys of all supported features, separated by ';'
    val apiFeatures = Features.values().joinToString(";")
}
