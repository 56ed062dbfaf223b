/*
 * Builds a product's description as a flat list of Groupie groups. The view model's LiveData for
 * the product id supplies DetailProductDescriptionData. Each update rebuilds the whole list and
 * passes it to adapter.update, which diffs it against the rows shown. The product id comes only
 * from the arguments set by newInstance.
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
import app.feed.items.TextItem
import app.groupie.description.DescriptionHeaderItem
import app.groupie.description.FooterItem
import app.groupie.description.HighlightItem
import app.groupie.premise.PremiseExpandableGroup
import app.groupie.premise.PremiseHeaderItem
import app.groupie.premise.PremiseItem
import app.res.LayoutIds
import app.res.ViewIds
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductDescriptionData
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.view_models.contents.detail_product.DescriptionViewModel

/**
 * A product's description (by its id, as DetailProductViewModel stored the product): its name and joke, highlights,
 * the description text, its premises (one open, several as expandable rows) and its images, the first shown with the
 * button to the gallery.
 */
class DescriptionFragment : ABaseFragmentVM<DescriptionViewModel>() {

    companion object {
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"

        /**
         * The id is stored as a Long in the arguments and read back with getLong in onViewCreated.
         */
        fun newInstance(productId: Long) = DescriptionFragment().apply {
            arguments = bundleOf(ARG_PRODUCT_ID to productId)
        }
    }

    /**
     * One adapter per fragment instance, attached again to each new RecyclerView when the view is
     * recreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.groupie_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkArgs(ARG_PRODUCT_ID)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DescriptionFragment.adapter
        }
        // Observed with the view's lifecycle, so updates stop with the view and a recreated view
        // does not add a second observer.
        model.getData(requireArguments().getLong(ARG_PRODUCT_ID)).observe(viewLifecycleOwner, Observer { showDescription(it) })
    }

    private fun showDescription(data: DetailProductDescriptionData) {
        // Rows come in order: header, highlights, optional text, premises, optional image footer.
        val items = mutableListOf<Group>(DescriptionHeaderItem(data.name, data.joke))
        items += data.highlights.map { HighlightItem(it) }
        // An empty description adds no text row.
        if (data.description.isNotEmpty()) items += TextItem(data.description)
        // Exactly one premise is shown open as a header plus its item; any other count becomes
        // expandable groups, so three premises give three groups and none give no rows.
        if (data.premises.size == 1) {
            val premise = data.premises.first()
            items += PremiseHeaderItem(premise.name, premise.address.basicAddress, false)
            items += PremiseItem(premise, false)
        } else {
            items += data.premises.map { PremiseExpandableGroup(it, false) }
        }
        // The footer with the gallery button appears only when there is at least one image.
        if (data.images.isNotEmpty()) items += FooterItem(data.images)
        adapter.update(items)
    }
}
