/*
 * Shows a paginated list of ratings for one profile, with a statistics and filter header and a
 * message row above the rating items. onCreate reads the profile id and average rating, observes
 * the view model's clear and statistics live data, and then starts the request. A clear empties
 * the message section, and a page arriving with clearData set shows the message again. The first
 * statistics build the header item, wired to the view model's product and rating filter callbacks.
 * Later statistics update that same item in place.
 */
package cz.zalvidor.ui.fragments.contents.partner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.product.detail.ratings.SelectedRatingsDataItem
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import app.ui.groupie.base.DividerItem
import app.feed.items.MessageItem
import app.ui.partner.rating.PartnerRatingHeaderItem
import app.product.rating.ProductRatingItem
import app.partner.ratings.IPartnerRatingFeedScreen
import cz.zalvidor.ui.view_models.contents.partnerdata.RatingFeedViewModel
import kotlinx.android.synthetic.main.fragment_feed.*

class RatingFeedFragment  :
    ABasePaginationFeedFragment<RatingFeedViewModel, SelectedRatingsDataItem>(), IPartnerRatingFeedScreen {
    override val placeholderItems: List<Item> = listOf()
    override val emptyDataText: Int = R.string.empty_string
    // Assigned only when the first statistics arrive. The else branch of populateStatistics reads
    // it, so headerSection must not gain items any other way.
    private lateinit var headerItem: PartnerRatingHeaderItem

    override fun clearFeedAndStartLoading() {
        super.clearFeedAndStartLoading()
        messageSection.update(listOf())
    }

    override fun setupFeedData(data: List<SelectedRatingsDataItem>, clearData: Boolean) {
        super.setupFeedData(data, clearData)

        if (clearData) {
            // When the fragment is detached, the context is null and the message is skipped.
            context?.let {
                messageSection.update(
                    listOf(
                        MessageItem(
                            it.getString(R.string.partner_rating_some_ratings)
                        )
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setArgumentKeys(ARG_PROFILE_ID, ARG_AVERAGE_RATING)

        // Bundle.getLong already returns 0 for a missing key, so the elvis default only covers
        // null arguments.
        val profileId = arguments?.getLong(ARG_PROFILE_ID) ?: 0
        val averageRating = arguments?.getDouble(ARG_AVERAGE_RATING) ?: 0.0

        val viewModel = viewModel as RatingFeedViewModel

        // The observers are registered before startDataRequest, so a clear or statistics event
        // caused by that request is not missed.
        viewModel.clearFeedLiveData.observe(this, Observer { clearFeedAndStartLoading() })
        viewModel.updateStatisticsLiveData.observe(this, Observer(::populateStatistics))

        viewModel.startDataRequest(profileId, averageRating)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvFeed.setBackgroundResource(R.color.white)
        rvFeed.itemAnimator = DefaultItemAnimator()
    }

    override fun populateStatistics(data: IPartnerRatingFeedScreen.StatisticsData) {
        val viewModel = viewModel as RatingFeedViewModel

        // The first statistics create the header, later ones only refresh it
        if (headerSection.itemCount == 0) {
           headerItem = PartnerRatingHeaderItem(
                data.partnersRatingCount,
                data.statistics,
                data.products,
                viewModel::filterByProduct,
                viewModel::filterByRating
            )

            headerSection.update(listOf(headerItem as Item))
        }
        else {
            headerItem.updateHeader(data.statistics, data.partnersRatingCount)
            // The item was changed in place, so the section must be told to redraw it.
            headerSection.notifyChanged()
        }
    }

    override fun mapToGroupieItems(items: List<SelectedRatingsDataItem>): List<Item> {
        // A divider follows every rating, including the last one. For example, two ratings give
        // Rating(0), Divider, Rating(1), Divider.
        return items.mapIndexed { idx, it -> ProductRatingItem(it.createProductRating(), idx) }
            .flatMap { listOf(it, DividerItem()) }
    }
}
