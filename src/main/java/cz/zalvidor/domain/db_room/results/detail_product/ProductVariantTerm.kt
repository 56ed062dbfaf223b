package cz.zalvidor.domain.db_room.results.detail_product

import androidx.annotation.StringRes
import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.domain.enums.product.OnlineTermType
import cz.zalvidor.domain.enums.product.SaleType
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.RangeWrapper

/**
 * The term part of a product variant (embedded in `product_variants`): a fixed event start or the range the term
 * can be chosen in, how it is sold ([saleTypes], a bit mask of [SaleType]) and the online term settings.
 */
data class ProductVariantTerm(
    val eventStartTime: DateWrapper?,
    val termDurationFrom: DateWrapper?,
    val termDurationTo: DateWrapper?,
    val automaticReservationText: Boolean,
    val hasOnlineTerms: Boolean,
    val saleTypes: Long?,
    val onlineTermType: String,
    val onlineTermDuration: Int?,
    val checkIn: String,
    val checkOut: String
) {

    /**
     * An online term type the app does not know gives UNKNOWN rather than null.
     */
    val onlineTermTypeEnum: OnlineTermType
        get() = OnlineTermType.values().firstOrNull { it.key == onlineTermType } ?: OnlineTermType.UNKNOWN

    /**
     * saleTypes is handed over as it is, null included.
     */
    fun isSaleType(saleType: SaleType): Boolean = SaleType.isSaleType(saleTypes, saleType)

    companion object {
        // the ranges of the term durations ("1. – 8. 3. 2020, 15. – 22. 3. 2020") put into the string [textRes]
        fun getTermsText(termDurations: List<ProductVariantTermDurationDB>, @StringRes textRes: Int): String =
            App.getString(textRes, termDurations.joinToString(", ") { formatRange(it.durationFrom, it.durationTo) })

        // The separator is the delimiter_dash string. getTermsText and ProductVariant.fullTermText
        // both go through here, so changing it changes both texts.
        fun formatRange(from: DateWrapper, to: DateWrapper): String =
            RangeWrapper.create(from, to).withSeparator(App.getString(StringIds2.delimiter_dash)).to()
    }
}
