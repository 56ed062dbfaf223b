/*
 * Kinds of label on a feed product card by key; FeedProductLabel.typeEnum gives null for a key not
 * listed here, since there is no UNKNOWN.
 */
package cz.zalvidor.domain.enums.feed

import cz.zalvidor.domain.enums.EnumKey

enum class ProductLabel(override val key: String) : EnumKey {
    ALERT("alert"),
    CUSTOM("custom"),
    NEW("new"),
    GIFT_BESTSELLER("gift-bestseller"),
    VALIDITY("validity"),
    FOOD_TAKEAWAY("food-takeaway"),
    FOOD_DELIVERY("food-delivery"),
    ONLINE_RESERVATION("online-reservation")
}
