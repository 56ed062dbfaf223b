package cz.zalvidor.domain.models

import cz.zalvidor.utils.wrappers.MoneyWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * Purchase the Welvavio payment payload is asked for.
 */
data class WelvavioPayloadWrapper(
    val variantId: Long,
    val amount: Int,
    val useCredits: Boolean,
    val price: MoneyWrapper,
    val termStart: String?,
    val termEnd: String?,
    val additionalNights: Int?,
    val partnerDeliveryId: Long?,
    val giftWrappingDeliveryIds: List<Long>,
    val giftWrappingTypes: List<Long>,
    val name: String,
    val phone: PhoneWrapper,
    val adults: Int?,
    val children: List<Int>,
    val roomTypeId: Long?
)
