/*
 * Shows a partner's description and selected product ratings as one scrolling list. newInstance
 * stores both in the arguments. onViewCreated reads them back, builds Groupie items in display
 * order into a new GroupAdapter, and attaches that adapter to the RecyclerView from the inflated
 * layout. The closing button asks the host PartnerProfileActivity to show all ratings.
 */
package cz.zalvidor.ui.fragments.contents.partner.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import app.ui.groupie.base.DividerItem
import app.ui.groupie.base.SpacerItem
import app.feed.items.ButtonItem
import app.feed.items.TextItem
import app.feed.items.TextStyleItem
import app.product.rating.ProductRatingItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.detail_product.ProductRating
import cz.zalvidor.ui.activities.contents.partner.PartnerProfileActivity
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.ui.views.PaddingDecoration

class PartnerAboutFragment : ABaseFragment() {

    companion object {

        /**
         * The ratings go under ARG_SELECTED_RATINGS and are later read with
         * getParcelableArrayList, so these keys must match the ones onViewCreated reads.
         */
        fun newInstance(description: String, ratings: List<ProductRating>) = PartnerAboutFragment().apply {
            arguments = bundleOf(
                "ARG_DESCRIPTION" to description,
                "ARG_SELECTED_RATINGS" to ratings
            )
        }
    }

    override fun logScreenAutomatically(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.groupie_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkArgs("ARG_DESCRIPTION")
        val ratings = arguments?.getParcelableArrayList<ProductRating>("ARG_SELECTED_RATINGS")
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        // A missing description adds nothing, so the list may start directly with the ratings
        // block.
        arguments?.getString("ARG_DESCRIPTION")?.let {
            groupAdapter.addAll(
                listOf(
                    SpacerItem(),
                    TextItem(it)
                )
            )
        }
        // The ratings block appears only for a non-empty list. With two ratings it adds a spacer,
        // heading and divider, then rating, divider, rating, divider, then a spacer and the
        // button: nine items after the description.
        if (!(ratings == null || ratings.isEmpty())) {
            groupAdapter.addAll(
                listOf(
                    SpacerItem(),
                    TextStyleItem.create(getString(StringIds.partner_about_selected_rating)),
                    DividerItem()
                )
            )
            // Each rating gets its own divider, so the last rating is also closed off by a divider
            // before the spacer.
            val list = ArrayList<Item>()
            ratings.forEach {
                list.addAll(
                    listOf(
                        ProductRatingItem(it),
                        DividerItem()
                    )
                )
            }
            groupAdapter.addAll(
                list
            )
            groupAdapter.add(SpacerItem())
            // The cast expects the host activity to be PartnerProfileActivity, and the ?. call
            // skips showRatings when activity is null.
            groupAdapter.add(ButtonItem(getString(StringIds.detail_rating_go_to_partner_ratings), fullWidth = true) {
                (activity as PartnerProfileActivity?)?.showRatings()
            })
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The base offset dimension is read in pixels and passed to PaddingDecoration as a
            // float.
            addItemDecoration(PaddingDecoration(resources.getDimensionPixelSize(DimenIds.offset_base).toFloat()))
            adapter = groupAdapter
        }
    }
}
