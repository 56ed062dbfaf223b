package cz.zalvidor.domain.network.responses.payment.common

import android.os.Parcelable
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.parcel.Parcelize

/**
 * The price of a purchase: [totalPrice] without credits, [discountedTotalPrice] what is left to pay when the
 * [applicableCreditsAmount] credits (worth [applicableDiscount]) are used; [unusableCreditsMessage] says why
 * credits can't be used.
 */
@Parcelize
data class PriceInfoDataItem(
    val totalPrice: MoneyWrapper,
    val discountedTotalPrice: MoneyWrapper,
    val applicableDiscount: MoneyWrapper,
    val applicableCreditsAmount: Int,
    val unusableCreditsMessage: String?,
    val isBillingRequired: Boolean
) : Parcelable
