/*
 * A list row for choosing one child's age from a spinner limited to a minimum–maximum range, with
 * an info line about bed and discount status under it. The full bind wraps the shared limitedAges
 * list in a new adapter, and setAgeLimits refills that list in place. Choosing an age sets
 * selectedAge and isSelected, then reports this item through the listener. Later updates call
 * notifyChanged with string payloads, which the payload bind overload sends to a label,
 * without-bed or age-limit refresh instead of a full rebind.
 */
package cz.zalvidor.ui.groupie.items.shopping.dynamic_term

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.customListAdapter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.app.App
import app.list.mapping.HeaderItemBase
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.payment.children.ChildDataItem
import cz.zalvidor.extensions.setTextWithLinkSupport
import cz.zalvidor.extensions.setupWithValue

data class ChildAgeItem(
    val order: Int,
    private var minAge: Int,
    private var maxAge: Int,
    private val childrenDiscountText: String,
    private val onAgeChangedListener: (Item) -> Unit
) : Item() {

    /**
     * Backing list of the spinner adapter; it is changed in place, so the adapter shows new
     * entries only after notifyDataSetChanged.
     */
    private val limitedAges = mutableListOf<String>()

    private var adapter: ArrayAdapter<String>? = null

    private var infoLabel = ""

    var isSelected = false
        private set

    /**
     * Stays 0 until a selection happens, and becomes -1 when the placeholder is chosen.
     */
    var selectedAge = 0
        private set

    override fun getLayout() = R.layout.item_child_age

    /**
     * Only order counts, so two items with the same order are equal whatever their limits or
     * selection.
     */
    override fun equals(other: Any?): Boolean = other is ChildAgeItem && this.order == other.order

    override fun hashCode(): Int = this.order

    /**
     * Only stores the limits; the spinner entries are rebuilt when the payload bind handles
     * UpdateAgeLimits.
     */
    fun updateAgeLimits(minAge: Int, maxAge: Int) {
        this.minAge = minAge
        this.maxAge = maxAge
        notifyChanged(UpdateAgeLimits)
    }

    private fun setLabel(txtInfo: TextView) = txtInfo.setupWithValue(infoLabel)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        viewHolder.containerView.findViewById<TextView>(R.id.txtTitle).apply {
            text = viewHolder.itemView.context.getString(R.string.dynamic_people_child_age_title, order)
        }

        val context = viewHolder.itemView.context
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, limitedAges).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        viewHolder.containerView.findViewById<Spinner>(R.id.spnAge).adapter = adapter

        viewHolder.containerView.findViewById<Spinner>(R.id.spnAge).let { spnAge ->
            setAgeLimits(spnAge)
            spnAge.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    // position 0 is the placeholder entry, so ages are shifted by one and start at minAge
                    selectedAge = if (position == 0) -1 else position - 1 + minAge
                    isSelected = position != 0
                    // Fires on every selection, the placeholder included, so the listener must
                    // check isSelected.
                    onAgeChangedListener.invoke(this@ChildAgeItem)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first matching payload is handled; any other payload set falls back to a full
        // bind.
        when {
            payloads.contains(UpdateInfoLabel) -> setLabel(holder.containerView.findViewById(R.id.txtInfo))

            payloads.contains(UpdateChildWithoutBed) -> setChildWithoutBed(holder.containerView.findViewById(R.id.txtInfo))

            payloads.contains(UpdateAgeLimits) -> setAgeLimits(holder.containerView.findViewById(R.id.spnAge))

            else -> bind(holder, position)
        }
    }

    fun setInfoLabelView(item: ChildDataItem?) {

        infoLabel = if (isSelected) {
            when {
                // Shows the with-bed text only when the child both has a bed and is free.
                item?.withBed == true && item.forFree -> App.getString(R.string.dynamic_people_child_with_bed)
                // A free child without a bed switches to the clickable without-bed message and
                // returns early, leaving infoLabel unchanged.
                item?.forFree == true -> {
                    notifyChanged(UpdateChildWithoutBed)
                    return
                }

                else -> ""
            }
        } else {
            ""
        }

        notifyChanged(UpdateInfoLabel)
    }

    private fun setAgeLimits(spinner: Spinner) {
        val context = spinner.context
        // Index 0 is the placeholder, and the ages start at index 1. For example, minAge 1 and
        // maxAge 3 keep entry 0 plus entries 2 to 4, so four rows. maxAge + 2 must not exceed the
        // array size, or subList throws.
        val ages = context.resources.getStringArray(R.array.children_ages).toList()

        limitedAges.apply {
            clear()

            // keep the placeholder entry followed by the ages from minAge to maxAge
            val allowedAges = ages.subList(0, 1) + ages.subList(minAge + 1, (maxAge + 1) + 1)

            addAll(allowedAges)
        }

        // The adapter is null before the first bind, but the list is still filled for when it is
        // created.
        adapter?.notifyDataSetChanged()
    }

    private fun setChildWithoutBed(textView: TextView) {
        val context = textView.context
        textView.isVisible = true
        val message = context.getString(R.string.dynamic_people_child_without_bed)
        val clickablePart = context.getString(R.string.dynamic_people_child_without_bed_clickable_part)
        // Tapping the clickable part opens a dialog with one header row showing
        // childrenDiscountText.
        textView.setTextWithLinkSupport(message, clickablePart) {
            val headerItem = HeaderItemBase().apply {
                setTitle(childrenDiscountText)
            }
            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(headerItem)
            }

            MaterialDialog(context).apply {
                customListAdapter(adapter)
                positiveButton(android.R.string.ok) { it.dismiss() }
            }.show()
        }
    }

    companion object {
        private const val UpdateInfoLabel = "payload-info-label-changed"
        private const val UpdateChildWithoutBed = "payload-child-without-beds"
        private const val UpdateAgeLimits = "payload-age-limits-changed"
    }
}
