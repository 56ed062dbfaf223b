/*
 * Collects an adult count and a list of children's ages for a product whose occupancy is chosen by
 * the customer. Changes to the two counters add or remove ChildAgeItem rows in a Groupie section.
 * They then recompute the counters' maxima from bed counts in setLimits, which can first ask the
 * view model for children rules, and narrow the age ranges of rows beyond bed capacity using the
 * free-children offers given to setData. After each change the activity is notified through
 * currentStepChanged. detailBundle must be set in onCreate before any view code reads it.
 */
package cz.zalvidor.ui.fragments.contents.shopping.dynamic_term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import cz.zalvidor.domain.db_room.entities.detail_product.variant.DynamicPeopleDB
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.network.responses.payment.children.ChildDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.FreeChildrenDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.ui.activities.contents.shopping.DynamicTermActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.groupie.items.shopping.dynamic_term.ChildAgeItem
import cz.zalvidor.ui.view_models.contents.shopping.dynamicpeople.DynamicPeopleViewModel
import cz.zalvidor.ui.views.shopping.TwoIntPredicate
import kotlinx.android.synthetic.main.fragment_dynamic_people.*

class DynamicPeopleFragment : ABaseFragmentVM<DynamicPeopleViewModel>(), DynamicTermActivity.Companion.DynamicInfoFragment {

    // Read by every limit calculation and by the child row factory, so it must be set before any
    // view work.
    private lateinit var detailBundle: ProductDetailBundle

    val adultCount: Int
        get() {
            return counterAdult.currentValue
        }

    // Rows whose selectedAge is negative are skipped, so this list can be shorter than
    // childAgesItem while some ages are still unchosen.
    val childrenAges: List<Int>
        get() {
            val ages: MutableList<Int> = ArrayList()

            for (i in 0 until sectionChildrenAges.itemCount) {
                val item = sectionChildrenAges.getItem(i)
                if (item is ChildAgeItem) {
                    if (item.selectedAge >= 0) {
                        ages.add(item.selectedAge)
                    }
                }
            }

            return ages
        }

    private fun checkNotSelectedAge() {
        // The warning shows only when at least one row exists and at least one row has no selected
        // age.
        txtFillChildrenAge.visibility = if ((childAgesItem.isNotEmpty() && childAgesItem.any { !it.isSelected })) View.VISIBLE else View.GONE
    }

    // Runs when a row's age changes; limits and the activity update come before age ranges are
    // reassigned.
    private fun dataChanged() {
        checkNotSelectedAge()
        setLimitsWithApiCheck()
        childAgesChanged()
        updateChildrenAgeLimits()
    }

    private fun childAgesChanged() {
        (baseActivity as? DynamicTermActivity)?.currentStepChanged()
    }

    private fun getChildrenCount(): Int {
        return counterChildren.currentValue
    }

    private fun setCounterAdultListener() {
        watch(counterAdult.valueChangeObservable, {
            setLimitsWithApiCheck()
            childAgesChanged()
        }, this::onError)
    }

    private fun setCounterChildListener() {
        // Each increase appends one row numbered with the new count and ranged 0 to 17, and each
        // decrease drops the last row, so the list only tracks the counter when it moves one step
        // at a time.
        counterChildren.onCountChangeListener = TwoIntPredicate { oldValue, newValue ->
            if (newValue != 0) {
                containerChildrenAges.visibility = View.VISIBLE
                if (oldValue < newValue) {
                    childAgesItem.add(
                        ChildAgeItem(
                            newValue, 0, 17,
                            detailBundle.childrenDiscount, { dataChanged() }
                        )
                    )
                } else {
                    childAgesItem.removeAt(childAgesItem.size - 1)
                }
                checkNotSelectedAge()
            } else {
                // At zero the container is hidden and all rows are cleared, whatever the old value
                // was.
                containerChildrenAges.visibility = View.GONE
                childAgesItem.clear()
            }
            sectionChildrenAges.update(childAgesItem)
            true
        }
        // Runs after the row list is updated, so limits and age ranges see the new rows.
        watch(counterChildren.valueChangeObservable, {
            setLimitsWithApiCheck()
            updateChildrenAgeLimits()
            childAgesChanged()
        }, this::onError)
    }

    private fun setLimitsWithApiCheck() {
        // The view model is queried only once an age is chosen; otherwise limits are computed with
        // no rules, so no child counts as having a bed.
        if (childrenAges.isNotEmpty()) {
            model.getChildrenRules(detailBundle.variantId, adultCount, childrenAges)
                .observe(this, Observer(this::setLimits))
        } else {
            setLimits(emptyList())
        }
    }

    // Children beyond the bed capacity get the age ranges of the free-children offers
    private fun updateChildrenAgeLimits() {
        val freeChildernDataItems = freeChildren.toMutableList()
        // With a children maximum of 4 and one free-children offer, 3 children fit with a bed.
        val maxChildrenWithBed = counterChildren.maxValue - freeChildren.size

        val childAges = mutableListOf<ChildAgeItem>()
        for (i in 0 until sectionChildrenAges.itemCount) {
            val item = sectionChildrenAges.getItem(i)
            if (item is ChildAgeItem) {
                childAges.add(item)
            }
        }

        // The rows are ordered by PeopleComparator, built on keys isSelected then selectedAge.
        childAges.sortedWith(PeopleComparator(compareBy<ChildAgeItem>({ it.isSelected }, { it.selectedAge })))
            .forEach {
                // The size test is the same for every row, so either every row takes offers in
                // sorted order until they run out or every row gets 0 to 17. For example, with 4
                // rows, 3 bed places and one offer, the first sorted row gets the offer's range
                // and the other three get 0 to 17.
                if (freeChildernDataItems.size > 0 && childAges.size > maxChildrenWithBed) {
                    val min = freeChildernDataItems.first()
                    it.updateAgeLimits(min.ageFrom, min.ageTo - 1)
                    freeChildernDataItems.removeAt(0)
                } else it.updateAgeLimits(0, 17)
            }
    }

    companion object {
        fun newInstance(detailBundle: ProductDetailBundle): DynamicPeopleFragment {
            return DynamicPeopleFragment().apply {
                arguments = bundleOf("arg-data" to detailBundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without the bundle argument fails here.
        detailBundle = arguments?.getParcelable("arg-data") ?: throw IllegalArgumentException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dynamic_people, container, false)
    }

    private val sectionChildrenAges = Section()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(rvChildrenAges) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = GroupAdapter<GroupieViewHolder>().also { adapter ->
                adapter.add(sectionChildrenAges)
            }
        }

        setCounterAdultListener()
        setCounterChildListener()

        // Only with dynamic people data: adults start at defaultPeople or 1, and limits are set
        // before any rules are loaded.
        detailBundle.dynamicPeople?.let {
            counterAdult.currentValue = detailBundle.defaultPeople ?: 1
            setLimits(emptyList())
            setChildren(it)
        }
    }

    override fun isValid(): Boolean {
        // True when every row has an age, including when there are no children.
        return childrenAges.size == childAgesItem.size
    }

    // Mirrors the rows in sectionChildrenAges; the section is refreshed from this list after each
    // change.
    private val childAgesItem = ArrayList<ChildAgeItem>()
    private var freeChildren = listOf<FreeChildrenDataItem>()

    override fun getSecondLine(): String? {
        val adults = resources.getQuantityString(R.plurals.dynamic_people_adults, adultCount, adultCount)
        val children = resources.getQuantityString(R.plurals.dynamic_people_children, childrenAges.size, childrenAges.size)
        // For example, 2 adults and 1 child with an age give the two plural strings joined by a
        // comma.
        return adults + (if (childrenAges.size != 0) ", $children" else "")
    }

    fun setData(supplyData: SupplyVariantData) {
        // Only stored here; it takes effect the next time age limits are recomputed.
        freeChildren = supplyData.variantSupply.freeChildren
    }

    private fun setChildren(it: DynamicPeopleDB) {
        txtNotForChildren.visibility = if (it.suitableForChildren) View.GONE else View.VISIBLE
        containerChild.visibility = if (it.suitableForChildren) View.VISIBLE else View.GONE
    }

    private fun setLimits(it: List<ChildDataItem>) {
        detailBundle.dynamicPeople?.let { dynamicPeople ->
            val bedCount = dynamicPeople.beds + dynamicPeople.extraBeds
            // Counts the returned rules that give a child a bed.
            val withBeds = it.filter { it.withBed }.size

            // Children beyond those with a bed and beyond the allowed bedless number still need a
            // bed. For example, beds 2 plus extra 1 give 3; with 3 children, 1 with a bed and 1
            // allowed without, 1 child overflows, so adults are capped at 3 minus 1 minus 1, which
            // is 1.
            val maxChildrenWithoutBed =
                listOf(getChildrenCount() - withBeds - dynamicPeople.maxChildrenWithoutBed, 0).maxOrNull() ?: 0
            counterAdult.maxValue = bedCount - withBeds - maxChildrenWithoutBed
            // With 1 adult in that example, children are capped at 3 minus 1 plus 1, which is 3.
            counterChildren.maxValue = bedCount - adultCount + dynamicPeople.maxChildrenWithoutBed

            val items = childAgesItem.toMutableList()

            // Each rule is matched to the first not-yet-matched row of the same age, so two
            // children of one age get separate rules, and rows left over have their label cleared.
            it.forEach { item ->
                items.firstOrNull { item.age == it.selectedAge }?.let {
                    it.setInfoLabelView(item)
                    items.remove(it)
                }
            }
            items.forEach { it.setInfoLabelView(null) }
        }
    }
}
