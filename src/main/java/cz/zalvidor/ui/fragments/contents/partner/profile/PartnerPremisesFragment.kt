/*
 * Lists a partner's premises, either as one open premise or as a column of expandable groups. The
 * adapter is a field filled in onCreate from the premises in the arguments, before any view
 * exists. onViewCreated only attaches it to the RecyclerView, so a recreated view reuses the items
 * already built. addPremises picks the layout from the list size and writes it into a Section that
 * setupData has added to the adapter.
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
import app.res.ViewIds
import app.ui.groupie.base.DividerItem
import app.ui.groupie.base.SpacerItem
import app.groupie.premise.PremiseExpandableGroup
import app.groupie.premise.PremiseHeaderItem
import app.groupie.premise.PremiseItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.ui.fragments.ABaseFragment
import cz.zalvidor.ui.fragments.ITopScrollable

class PartnerPremisesFragment : ABaseFragment(), ITopScrollable {

    companion object {

        /**
         * The premises are copied into an ArrayList under ARG_PRODUCTS, the key onCreate reads
         * them back from.
         */
        fun newInstance(premises: List<Premise>) = PartnerPremisesFragment().apply {
            arguments = bundleOf("ARG_PRODUCTS" to ArrayList(premises))
        }
    }

    /**
     * Created with the fragment and kept across view recreation, it holds every Section added by
     * setupData.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun logScreenAutomatically(): Boolean {
        return false
    }

    /**
     * Each call adds another Section after any existing ones rather than replacing the current
     * content.
     */
    fun setupData(premises: List<Premise>) {
        val section = Section()
        adapter.add(section)
        addPremises(premises, section)
    }

    override fun scrollToTop() {
        // Does nothing when the view has not been created yet, because both view and the found
        // RecyclerView are null-checked.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgs("ARG_PRODUCTS")
        // A missing premises list ends in IllegalArgumentException, so the fragment is expected to
        // be created through newInstance.
        arguments?.getParcelableArrayList<Premise>("ARG_PRODUCTS")?.let {
            setupData(it)
        } ?: throw IllegalArgumentException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.groupie_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PartnerPremisesFragment.adapter
        }
    }

    private fun addPremises(
        premisesList: List<Premise>,
        section: Section
    ) {
        when {
            // Exactly one premise is shown with a header and a directly visible PremiseItem
            // instead of a collapsible group.
            premisesList.size == 1 -> {
                premisesList.first().let {
                    section.update(
                        listOf(
                            SpacerItem(DimenIds.offset_base),
                            PremiseHeaderItem(it.name, it.address.basicAddress, false),
                            PremiseItem(it, true),
                            SpacerItem(DimenIds.offset_base)
                        )
                    )
                }
            }
            else -> {
                // Every other size, including zero, takes this branch. Three premises give a
                // spacer, three group-and-divider pairs and a spacer, eight groups in all, while
                // an empty list leaves just the two spacers.
                val body = ArrayList<Group>()
                premisesList.forEach {
                    body.addAll(
                        listOf(
                            PremiseExpandableGroup(it, true),
                            DividerItem()
                        )
                    )
                }
                // update replaces whatever the section held, so calling this again on the same
                // section does not stack items.
                section.update(
                    ArrayList<Group>().apply {
                        add(SpacerItem(DimenIds.offset_base))
                        addAll(body)
                        add(SpacerItem(DimenIds.offset_base))
                    }
                )
            }
        }
    }

}
