/*
 * Shows a product's stored ratings as a Groupie list built from the view model's LiveData for the
 * product id, rebuilding the list on every update. Each rating is followed by a divider. When the
 * data carries a partner id, a spacer and a full-width button that opens PartnerRatingActivity
 * close the list.
 */
package cz.zalvidor.ui.fragments.contents.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.ButtonItem
import app.product.rating.ProductRatingItem
import app.res.LayoutIds
import app.res.ViewIds
import app.resources.AppStrings as StringIds
import app.ui.groupie.base.DividerItem
import app.ui.groupie.base.SpacerItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductRatingData
import cz.zalvidor.ui.activities.contents.partner.PartnerRatingActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.view_models.contents.detail_product.RatingViewModel

/**
 * A product's ratings (by its id, as DetailProductViewModel stored the product with its selected ratings), then the
 * button to all the ratings of its partner (PartnerRatingActivity).
 */
class RatingFragment : ABaseFragmentVM<RatingViewModel>() {

    companion object {
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"

        /**
         * The id is kept in the arguments so it survives recreation; it is read back with getLong.
         */
        fun newInstance(productId: Long) = RatingFragment().apply {
            arguments = bundleOf(ARG_PRODUCT_ID to productId)
        }
    }

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.groupie_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkArgs(ARG_PRODUCT_ID)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RatingFragment.adapter
        }
        // Observed with the view's lifecycle, so each recreated view gets exactly one observer.
        model.getData(requireArguments().getLong(ARG_PRODUCT_ID)).observe(viewLifecycleOwner, Observer { showRatings(it) })
    }

    private fun showRatings(data: DetailProductRatingData) {
        val items = mutableListOf<Group>()
        // Two rows per rating, so three ratings give six rows, the last one a divider.
        data.ratings.forEach { items += listOf(ProductRatingItem(it), DividerItem()) }
        // Without a partner id, neither the spacer nor the button is added.
        data.partnerId?.let { partnerId ->
            items += SpacerItem()
            items += ButtonItem(getString(StringIds.detail_rating_go_to_partner_ratings), fullWidth = true) {
                // A missing partner name is passed as an empty string, and requireContext is
                // evaluated only when the button is clicked.
                PartnerRatingActivity.start(requireContext(), partnerId, data.partnerName.orEmpty(), data.averageRating)
            }
        }
        adapter.update(items)
    }
}
