package cz.zalvidor.ui.activities.contents.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_campaign_detail.*

/**
 * A campaign (by its id): the name and subtitle of the feed's campaign card it was opened from.
 * Its products and modules (CampaignDetailResponse) come with the campaign feature.
 */
class CampaignDetailActivity : ABaseActivity() {

    override val contentLayoutResId: Int = R.layout.activity_campaign_detail

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_CAMPAIGN_ID)

        val campaign = intent.getParcelableExtra<FeedCampaignDataItem>(ARG_CAMPAIGN)
        title = campaign?.name.orEmpty()
        txtCampaignName.setupWithValue(campaign?.name)
        txtCampaignSubtitle.setupWithValue(campaign?.subtitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (canNavigateUpInApp()) IntentLauncher.navigateUp(this) else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ARG_CAMPAIGN_ID = "ARG_CAMPAIGN_ID"
        const val ARG_CAMPAIGN = "ARG_CAMPAIGN"

        fun createIntent(context: Context, campaignId: Long, campaign: FeedCampaignDataItem? = null, deeplinkType: Boolean = false): Intent =
            Intent(context, CampaignDetailActivity::class.java)
                .putExtra(ARG_CAMPAIGN_ID, campaignId)
                .putExtra(ARG_CAMPAIGN, campaign)
                .putExtra("arg_started_from_deep_link", deeplinkType)

        fun start(context: Context, campaignId: Long, campaign: FeedCampaignDataItem? = null, deeplinkType: Boolean = false) {
            IntentLauncher.startActivityMaybeNewTask(
                context,
                CampaignDetailActivity::class.java,
                createIntent(context, campaignId, campaign, deeplinkType).extras,
                deeplinkType
            )
        }
    }
}
