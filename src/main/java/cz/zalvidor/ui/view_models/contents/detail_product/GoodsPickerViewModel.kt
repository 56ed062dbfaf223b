/*
 * Builds a two-level picker for product variants: variants are grouped by name plus colour, and
 * within the selected group the user picks a value such as a size. setProduct must run first,
 * because it fills the groups and the initial selection that every other method reads. setViews
 * then wires the two buttons to list dialogs, and setVariant redraws the labels for a variant
 * chosen elsewhere. Each pick updates selectedGroup and selectedVariant, refreshes the button
 * texts and the value container's visibility, and reports the chosen variant through
 * variantSelectedAction.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.res.AnimIds
import app.res.DimenIds
import app.resources.AppStrings as StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItems
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductVariantsData
import cz.zalvidor.domain.db_room.results.detail_product.ProductVariant
import cz.zalvidor.domain.enums.product.VariantStatus
import cz.zalvidor.ui.views.DividerDecoration
import java.lang.ref.WeakReference

class GoodsPickerViewModel {

    private var btnColor: TextView? = null
    private var btnSize: TextView? = null
    private var txtValueLabel: View? = null
    private var containerValue: View? = null
    /**
     * Held weakly, so the dialogs are silently skipped once the context has been collected.
     */
    private lateinit var context: WeakReference<Context>
    private lateinit var groups: List<Group>
    private lateinit var variantSelectedAction: (ProductVariant) -> Unit
    private val dashDelimiter by lazy { " - " }
    private lateinit var selectedGroup: Group
    private lateinit var selectedVariant: ProductVariant

    fun setProduct(product: DetailProductVariantsData): ProductVariant {
        // Variants sharing the same name and colour form one group
        groups = product.sortedVariants.asSequence()
                .map { WrappedVariant(it) }
                .groupBy { getFashionName(it.detailVariant) }
                .map { Group(it.key, it.value.sortedWith(VariantAvailabilityComparator())) }
                .toList()

        // The main variant is preferred only while it is RUNNING; otherwise the first sorted
        // variant is used. An empty sortedVariants list would throw here.
        selectedVariant = (product.variants
                .firstOrNull { it.id == product.mainVariantId && it.availabilityEnum == VariantStatus.RUNNING }
                ?: product.sortedVariants.first())
        // Falls back to the first group if no group holds the chosen variant.
        selectedGroup = groups.find { it.variants.map { it.detailVariant.id }.contains(selectedVariant.id) } ?: groups.first()
        return selectedVariant
    }

    fun setVariant(variant: ProductVariant) {
        selectedVariant = variant
        updateColorText()
        updateSizeContainerVisibility()
        updateSizeText()
    }

    fun setViews(context: Context,
                 btnColor: TextView,
                 btnSize: TextView,
                 txtValueLabel: View,
                 containerValue: View,
                 variantSelectedAction: (ProductVariant) -> Unit) {
        this.context = WeakReference(context)
        this.btnColor = btnColor
        this.btnSize = btnSize
        this.txtValueLabel = txtValueLabel
        this.containerValue = containerValue
        this.variantSelectedAction = variantSelectedAction

        // The colour button opens the group list, and the size button opens the variants of the
        // current group.
        btnColor.setOnClickListener {
            showPickValue()
        }
        btnSize.setOnClickListener {
            showPickColor()
        }
    }

    private fun updateSizeText() {
        btnSize?.text = getValueWithAvailability(selectedVariant)
    }

    private fun updateSizeContainerVisibility() {
        // A group with a single variant has no value to choose, so the label and its container are
        // hidden.
        with(if (selectedGroup.variants.size == 1) View.GONE else View.VISIBLE) {
            txtValueLabel?.visibility = this
            containerValue?.visibility = this
        }
    }

    private fun updateColorText() {
        btnColor?.text = getFashionName(selectedVariant)
    }

    private fun showPickColor() {
        context.get()?.let {
            MaterialDialog(it).apply {
                listItems(items = selectedGroup.variants
                        .map(WrappedVariant::toString),
                        waitForPositiveButton = false) { _, index, _ ->
                    with(selectedGroup.variants[index].detailVariant) {
                        // Picking the variant that is already selected neither notifies nor
                        // redraws.
                        if (this == selectedVariant) return@listItems
                        selectedVariant = this
                        variantSelectedAction(selectedVariant)
                        updateSizeText()
                    }
                }
                addListItemDivider()
                show()
            }
        }
    }

    /**
     * With typeValue "M" and label "Sold out", the result is "M - Sold out"; an empty label gives
     * just "M", or "" when goods is null.
     */
    private fun getValueWithAvailability(variant: ProductVariant): String =
            if (variant.availabilityLabel.isEmpty())
                variant.goods?.typeValue ?: ""
            else
                "${variant.goods?.typeValue}$dashDelimiter${variant.availabilityLabel}"

    /**
     * A null or blank colour gives only the title; title "Shirt" with colour "Red" gives "Shirt -
     * red". This string is also the grouping key in setProduct.
     */
    private fun getFashionName(variant: ProductVariant) =
            variant.goods?.color.let { if (it.isNullOrBlank()) variant.name.title else "${variant.name.title}$dashDelimiter${variant.goods?.color?.toLowerCase()}" }

    private fun showPickValue() {
        context.get()?.let {
            MaterialDialog(it).apply {
                listItems(items = groups.map(Group::toString),
                        waitForPositiveButton = false) { _, index, _ ->
                    selectGroup(groups[index])
                }
                addListItemDivider()
                show()
            }
        }
    }

    /**
     * Switching groups keeps the current value when the new group has it. Otherwise the user is
     * warned and the group's first variant is taken.
     */
    private fun selectGroup(group: Group) {
        if (group == selectedGroup) return
        selectedGroup = group
        val variantPair: Pair<ProductVariant, Boolean> =
                if (group.variants.size == 1)
                    // The second flag of the pair decides whether the value container is shown,
                    // and a single-variant group hides it.
                    group.variants.first().detailVariant to false
                else {
                    // With "M" selected and a group holding "S" and "M", the "M" variant is chosen
                    // and the container stays visible.
                    findVariantWithValue(group, selectedVariant)?.let { it to true }
                            ?: run {
                                val typeName = selectedGroup.variants.first().detailVariant.goods?.typeEnum?.valueTitle?.toLowerCase()
                                        ?: ""
                                // The fallback variant is still selected at once; the dialog only
                                // informs the user.
                                showDifferentValueWarningDialog(typeName)
                                selectedGroup.variants.first().detailVariant to true
                            }
                }
        selectedVariant = variantPair.first
        with(if (variantPair.second) View.VISIBLE else View.GONE) {
            txtValueLabel?.visibility = this
            containerValue?.visibility = this
        }
        updateColorText()
        updateSizeText()
        variantSelectedAction(selectedVariant)
    }

    private fun showDifferentValueWarningDialog(value: String) {
        val context = this.context.get() ?: return
        MaterialDialog(context).apply {
            title(text = context.getString(StringIds.detail_goods_size_dialog_title, value))
            message(text = context.getString(StringIds.detail_goods_size_dialog_content, value))
            positiveButton(android.R.string.ok) {
                // Confirming shakes the parent of the size button to draw attention to the value
                // that changed.
                AnimationUtils.loadAnimation(context, AnimIds.shake_attention).let { anim ->
                    (btnSize?.parent as View?)?.startAnimation(anim)
                }
            }
            cancelOnTouchOutside(false)
            show()
        }
    }

    /**
     * Compares typeValue with ==, so two variants whose goods or typeValue are both null also
     * match.
     */
    private fun findVariantWithValue(group: Group,
                                     variant: ProductVariant): ProductVariant? =
            group.variants.firstOrNull { it.detailVariant.goods?.typeValue == variant.goods?.typeValue }?.detailVariant

    private fun MaterialDialog.addListItemDivider() {
        getRecyclerView().addItemDecoration(DividerDecoration(getRecyclerView().context,
                leftPaddingRes = DimenIds.offset_base,
                rightPaddingRes = DimenIds.offset_base))
    }


    class Group(private val name: String, val variants: List<WrappedVariant>) {

        /**
         * For a single-variant group, the title reads "Shirt - red (Sold out)", or "Shirt - red "
         * with a trailing space when the label is empty.
         */
        override fun toString() = if (variants.size == 1) "$name ${availabilitySuffix()}" else name

        private fun availabilitySuffix() = variants.first().detailVariant.availabilityLabel.let { it.takeIf { it.isEmpty() }?.let { "" } ?: "($it)" }
    }

    /**
     * Declared inner so that toString can reach the outer getValueWithAvailability; the dialog
     * shows this text for each entry.
     */
    inner class WrappedVariant(val detailVariant: ProductVariant) {

        override fun toString() = getValueWithAvailability(detailVariant)
    }

}
