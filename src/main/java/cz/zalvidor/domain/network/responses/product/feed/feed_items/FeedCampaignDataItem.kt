/*
 * Parcels a campaign card and resolves its raw scheme and status strings to enums on each access,
 * logging and falling back instead of throwing.
 */
package cz.zalvidor.domain.network.responses.product.feed.feed_items

import android.os.Parcelable
import cz.zalvidor.domain.enums.feed.CampaignStatus
import cz.zalvidor.domain.models.CampaignScheme
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.utils.debug.logError
import kotlinx.android.parcel.Parcelize

/**
 * A campaign card of a feed; [scheme] and [status] are the keys of a [CampaignScheme] and a [CampaignStatus].
 */
@Parcelize
data class FeedCampaignDataItem(
    val id: Long,
    val name: String,
    val subtitle: String?,
    val productsCount: Int,
    val image: ImageDataItem?,
    private val scheme: String?,
    private val status: String?
) : Parcelable {

    /**
     * A null or unknown scheme key gives CampaignScheme.DEFAULT after logging; the raw string, not
     * the enum, is what gets parcelled.
     */
    val schemeEnum: CampaignScheme
        get() = CampaignScheme.values().firstOrNull { it.key == scheme } ?: run {
            logError(scheme, "enum creation error for $scheme")
            CampaignScheme.DEFAULT
        }

    /**
     * Likewise, a null or unmatched status is logged and becomes CampaignStatus.UNKNOWN.
     */
    val statusEnum: CampaignStatus
        get() = CampaignStatus.values().firstOrNull { it.key == status } ?: run {
            logError(status, "enum creation error for $status")
            CampaignStatus.UNKNOWN
        }
}
