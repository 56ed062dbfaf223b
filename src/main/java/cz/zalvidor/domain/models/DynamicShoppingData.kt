package cz.zalvidor.domain.models

import android.os.Parcelable
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.domain.network.responses.payment.supply_variant.RoomTypeDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.RangeWrapper
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * The term and people chosen for a dynamic purchase, sent with the price and payment requests.
 */
sealed class DynamicShoppingData : Parcelable {

    /**
     * Every property defaults to null; each subclass overrides only what its request carries, so
     * TermDurationsData sends no term strings.
     */
    open val termStartString: String?
        get() = null
    open val termEndString: String?
        get() = null
    open val additionalNights: Int?
        get() = null
    open val adults: Int?
        get() = null
    open val children: List<Int>?
        get() = null
    open val roomType: RoomTypeDataItem?
        get() = null

    /** the fixed term of the variant */
    @Parcelize
    class SimpleTermData(
        val termDurationFrom: DateWrapper,
        val termDurationTo: DateWrapper?
    ) : DynamicShoppingData() {
        /**
         * A term with no end date sends a null end, since termDurationTo is optional.
         */
        override val termStartString: String?
            get() = termDurationFrom.apiValue()
        override val termEndString: String?
            get() = termDurationTo?.apiValue()
    }

    /** an open voucher for a number of days and nights of the travel */
    @Parcelize
    class TermDurationsData(
        val days: Int,
        val nights: Int,
        val termDurations: @RawValue List<ProductVariantTermDurationDB>,
        override val additionalNights: Int? = null,
        override val adults: Int? = null,
        override val children: List<Int>? = null,
        override val roomType: @RawValue RoomTypeDataItem? = null
    ) : DynamicShoppingData()

    /** a term range chosen by the user */
    @Parcelize
    class FlexiTermData(
        val validityDateRange: RangeWrapper,
        override val adults: Int?,
        override val children: List<Int>?,
        val selectedRoomType: @RawValue RoomTypeDataItem?
    ) : DynamicShoppingData() {
        /**
         * Both ends of the term come from the range the user chose.
         */
        override val termStartString: String?
            get() = validityDateRange.dateFrom.apiValue()
        override val termEndString: String?
            get() = validityDateRange.dateTo.apiValue()
        /**
         * selectedRoomType is exposed as roomType so requests read one property for every
         * subclass.
         */
        override val roomType: RoomTypeDataItem?
            get() = selectedRoomType
    }

    /** a local online term starting at [term] */
    @Parcelize
    class LocalTermData(
        val term: DateWrapper,
        val onlineTermDuration: Int?
    ) : DynamicShoppingData() {
        /**
         * Only the start is sent; onlineTermDuration is not part of the term strings.
         */
        override val termStartString: String?
            get() = term.apiValue()
    }
}
