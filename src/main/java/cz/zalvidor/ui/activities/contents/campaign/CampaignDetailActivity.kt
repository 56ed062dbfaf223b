/*
 * Shows one campaign by its id. The title starts from the optional feed item passed in the intent
 * and is replaced by the campaign's name once CampaignDetailViewModel delivers the campaign. Each
 * module becomes items in the Groupie adapter: a header item on the campaign's colour scheme, the
 * product items that ProductViewModel maps from a product list, and nothing for videos and links.
 * The up arrow returns into the app when the screen was opened from a deep link; otherwise it just
 * closes the screen.
 */
package cz.zalvidor.ui.activities.contents.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.ProductViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.network.responses.campaign.CampaignDataItem
import cz.zalvidor.domain.network.responses.campaign.CampaignModuleDataItem
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.groupie.items.campaign.HeaderItem
import cz.zalvidor.ui.view_models.contents.campaign.CampaignDetailViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_campaign_detail.*

/**
 * A campaign (by its id), titled with its name: its modules as the API sends them (CampaignDetailViewModel), the
 * header on the campaign's colour scheme and the products of its product lists, each opening its detail.
 */
class CampaignDetailActivity : ABaseActivityVM<CampaignDetailViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_campaign_detail

    override fun provideUpNavigationByActivity() = true

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private lateinit var productViewModel: ProductViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws before any view work when the id is missing, so the 0L default below is never
        // used.
        requireExtras(ARG_CAMPAIGN_ID)

        // When no feed item was passed, the title stays empty until the campaign loads.
        title = intent.getParcelableExtra<FeedCampaignDataItem>(ARG_CAMPAIGN)?.name.orEmpty()
        productViewModel = initViewModel(ProductViewModel::class.java)
        rvCampaign.layoutManager = LinearLayoutManager(this)
        rvCampaign.adapter = adapter
        model.getCampaign(intent.getLongExtra(ARG_CAMPAIGN_ID, 0L)).observe(this, CampaignObserverAdapter(::showCampaign))
    }

    private fun showCampaign(campaign: CampaignDataItem) {
        title = campaign.name
        // The when is used as a value without an else, so every module subtype must be handled
        // here. Videos and links give empty lists and are not shown. Each update replaces the
        // whole list with the new campaign's items.
        adapter.update(campaign.moduleItems.flatMap { module ->
            when (module) {
                is CampaignModuleDataItem.HeaderText ->
                    listOf(HeaderItem(module.title, module.subtitle, module.description, module.image?.createImage(), campaign.schemeEnum))
                is CampaignModuleDataItem.ProductList ->
                    productViewModel.mapDefaultFeed(this, module.items, fromScreen = SourceScreen.UNKNOWN, categoryName = campaign.name)
                is CampaignModuleDataItem.Video, is CampaignModuleDataItem.Link -> emptyList()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true tells the framework that the home item was handled.
            if (canNavigateUpInApp()) IntentLauncher.navigateUp(this) else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ARG_CAMPAIGN_ID = "ARG_CAMPAIGN_ID"
        const val ARG_CAMPAIGN = "ARG_CAMPAIGN"

        /**
         * "arg_started_from_deep_link" is the key that canNavigateUpInApp in ABaseActivity reads,
         * so deeplinkType decides where up goes.
         */
        fun createIntent(context: Context, campaignId: Long, campaign: FeedCampaignDataItem? = null, deeplinkType: Boolean = false): Intent =
            Intent(context, CampaignDetailActivity::class.java)
                .putExtra(ARG_CAMPAIGN_ID, campaignId)
                .putExtra(ARG_CAMPAIGN, campaign)
                .putExtra("arg_started_from_deep_link", deeplinkType)

        fun start(context: Context, campaignId: Long, campaign: FeedCampaignDataItem? = null, deeplinkType: Boolean = false) {
            // Passes the extras of createIntent, so both ways of opening the screen carry the same
            // keys.
            IntentLauncher.startActivityMaybeNewTask(
                context,
                CampaignDetailActivity::class.java,
                createIntent(context, campaignId, campaign, deeplinkType).extras,
                deeplinkType
            )
        }
    }
}
