package cz.zalvidor.domain.analytics_events.other

// The screen a product detail or a purchase was opened from; the trackers send the lower-case name.
enum class SourceScreen {
    CATEGORY_FAMILY,
    CATEGORY_FEED,
    CATEGORY_TRAVEL,
    DEEPLINK_DETAIL_PRODUCT,
    FAVOURITE_FEED,
    GEOPUSH_NOTIFICATION,
    NEARBY,
    PARTNER_PRODUCTS_FEED,
    PUSH_DETAIL_PRODUCT,
    TAG_FEED,
    /**
     * UNKNOWN covers an origin not listed here.
     */
    UNKNOWN,
    VOUCHER_DETAIL,
}
