package cz.zalvidor.domain.models

import android.os.Parcelable
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicPeopleDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.term.ProductVariantTermDurationDB
import cz.zalvidor.ui.views.shopping.ProductInfoView
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * The product variant a term is being chosen for, handed from the detail to the term screens.
 */
@Parcelize
class ProductDetailBundle(
    val productId: Long,
    val variantId: Long,
    val productType: Long,
    val category: String,
    val termDurationFrom: DateWrapper?,
    val onlineTermDuration: Int?,
    val travelDays: Int?,
    val travelRequestStart: DateWrapper?,
    val checkIn: String,
    val checkOut: String,
    val voucherEndTime: DateWrapper,
    val fromScreen: SourceScreen,
    val maxAdditionalNights: Int?,
    val priceUnit: MoneyWrapper?,
    val productInfoData: @RawValue ProductInfoView.ProductInfoData,
    val termDurations: @RawValue List<ProductVariantTermDurationDB>,
    val dynamicPeople: @RawValue DynamicPeopleDB?,
    val dynamicRoomTypesEnabled: Boolean,
    val defaultPeople: Int?,
    val childrenDiscount: String
) : Parcelable
