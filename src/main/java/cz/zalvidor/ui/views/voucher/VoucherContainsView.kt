/*
 * Shows a voucher's contents in a non-scrolling RecyclerView built from three Groupie sections
 * (header, info fields, premises) and a spacer, plus a collapsible menu of action buttons.
 * Construction inflates the layout, wires the adapter and attaches click listeners; setData then
 * fills the sections and stores the product id, PDF URL and button labels that the click handlers
 * read later. Hide and gift choices are not acted on here: they are pushed through two subjects
 * that callers observe as Flowables. The PDF and product-detail buttons are handled through Rx
 * click streams set up in initSubscriptions.
 */
package cz.zalvidor.ui.views.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.view.RxView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import cz.zalvidor.R
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.db_room.results.vouchers.detail.VoucherVariant
import cz.zalvidor.domain.enums.product.ProductType
import app.time.DateHelper
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import app.ui.groupie.base.DividerItem
import app.ui.groupie.base.SpacerItem
import cz.zalvidor.ui.groupie.items.HeaderItem
import app.feed.items.TextItem
import app.groupie.premise.PremiseExpandableGroup
import app.groupie.premise.PremiseHeaderItem
import app.groupie.premise.PremiseItem
import app.product.mapping.AllergenDetailItem
import app.product.mapping.HeaderTextItem
import app.product.mapping.ProductSectionItem
import app.voucher.items.VoucherContainsHeaderItem
import cz.zalvidor.ui.views.PaddingDecoration
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.ui.IntentLauncher
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent

class VoucherContainsView : BaseLinearLayout, KoinComponent {

    /**
     * Being a PublishSubject, it delivers a gift click only to observers subscribed at the moment
     * it is emitted; nothing is replayed to later subscribers.
     */
    private val onVoucherGiftClickedSubject = PublishSubject.create<Boolean>()

    /**
     * Each read wraps the same subject in a new Flowable; LATEST keeps only the newest value when
     * a slow consumer falls behind.
     */
    val onVoucherGiftStateClicked: Flowable<Boolean>
        get() = onVoucherGiftClickedSubject.toFlowable(BackpressureStrategy.LATEST)

    private val onVoucherHideClickedSubject = PublishSubject.create<Boolean>()

    val onVoucherHideStateClicked: Flowable<Boolean>
        get() = onVoucherHideClickedSubject.toFlowable(BackpressureStrategy.LATEST)

    private val sectionHeader = Section()
    private val sectionInfoFields = Section()
    /**
     * A var because populateAdapter replaces it with a Section that carries the premises header.
     */
    private var sectionPremises = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Set by setData and read by the PDF click stream.
     */
    private var pdfUrl: String? = null

    private var productId: Long? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun onHideVoucherClick() {
        // The decision comes from the button label set in setData: a "reveal" label means the
        // voucher is hidden, so false (un-hide) is emitted at once; otherwise hiding needs
        // confirmation first.
        if (findViewById<MaterialButton>(R.id.btnHideVoucher).text == resources.getString(R.string.voucher_detail_contains_menu_reveal_voucher)) {
            analytics.onButtonAction(ButtonActions.VOUCHER_DETAIL_REVEAL)
            onVoucherHideClickedSubject.onNext(false)
        } else {
            analytics.onButtonAction(ButtonActions.VOUCHER_DETAIL_HIDE)
            // Show hide voucher dialog
            MaterialDialog(context).also { dialog ->
                dialog.title(res = R.string.voucher_detail_contains_hide_dialog_title)
                    .message(res = R.string.voucher_detail_contains_hide_dialog_message)
                    .positiveButton(res = R.string.voucher_detail_contains_hide_dialog_yes) {
                        analytics.onButtonAction(ButtonActions.VOUCHER_DETAIL_HIDE_DIALOG_YES)
                        // True is emitted only from the dialog's positive button, so cancelling
                        // emits nothing.
                        onVoucherHideClickedSubject.onNext(true)
                    }
                    .negativeButton(res = android.R.string.cancel) {
                        analytics.onButtonAction(ButtonActions.VOUCHER_DETAIL_HIDE_DIALOG_NO)
                        dialog.dismiss()
                    }
            }.show()
        }
    }

    private fun onMarkAsGiftClick() {
        // Emits true when the label offers marking as a gift, and false when it offers removing
        // the mark.
        onVoucherGiftClickedSubject.onNext(findViewById<MaterialButton>(R.id.btnMarkAsGift).text == context.getString(R.string.voucher_detail_contains_menu_mark_as_gift))
    }

    private fun onVoucherMenuClick() {
        val transition = TransitionSet()
        transition.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        transition.addTransition(AutoTransition())
        // The transition must start before the visibility and text changes below so it can animate
        // them; the view needs a ViewGroup parent here or the cast throws.
        TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)

        // The state is read from the menu container's visibility before toggling, so a visible
        // menu collapses and the button switches to the expand label.
        val expanded: Boolean = findViewById<LinearLayout>(R.id.containerMenu).isVisible
        findViewById<MaterialButton>(R.id.btnVoucherMenu).setText(when (expanded) {
            true -> R.string.voucher_detail_contains_menu_expand
            false -> R.string.voucher_detail_contains_menu_collapse
        })

        findViewById<MaterialButton>(R.id.btnVoucherMenu).isSelected = !expanded
        findViewById<LinearLayout>(R.id.containerMenu).isVisible = !expanded
    }

    private fun populateAdapter() {
        // Hidden sections take no rows, so a voucher without a header item shows nothing for it.
        sectionHeader.setHideWhenEmpty(true)
        // Hide-when-empty on this section also hides its header when a voucher has no premises.
        sectionPremises = Section(HeaderItem(context.getString(R.string.detail_variant_header_premises_where_to_use)))
        sectionPremises.setHideWhenEmpty(true)
        // The list order fixes the on-screen order, with the spacer always last.
        groupAdapter.update(listOf(sectionHeader, sectionInfoFields, sectionPremises, SpacerItem()))
    }

    override fun initSubscriptions() {
        super.initSubscriptions()

        // PDF
        addDisposable(RxView.clicks(findViewById<MaterialButton>(R.id.btnSavePdf))
            .compose(ObservableTransformer<Any, Any> { clicks -> clicks.observeOn(AndroidSchedulers.mainThread()) })
            .filter { !pdfUrl.isNullOrEmpty() }
            .map { pdfUrl!! }
            .subscribe({ url ->
                analytics.onButtonAction(ButtonActions.VOUCHER_DETAIL_GET_PDF)
                IntentLauncher.startWebIntent(context, url)
            }, { onError(it) }))

        // Product detail
        addDisposable(RxView.clicks(findViewById<MaterialButton>(R.id.btnGoToProductDetail))
            .compose(ObservableTransformer<Any, Any> { clicks -> clicks.observeOn(AndroidSchedulers.mainThread()) }).map { productId!! }
            .subscribe({ productId ->
                DetailProductActivity.start(context, productId, sourceScreen = SourceScreen.VOUCHER_DETAIL)
            }, { onError(it) }))
    }

    /**
     * Must run before any other use of the view, because every findViewById lookup depends on the
     * layout inflated here.
     */
    private fun init(context: Context) {
        orientation = VERTICAL

        // Root view
        View.inflate(context, R.layout.view_voucher_contains, this)
        // RecyclerView
        findViewById<RecyclerView>(R.id.rvGroupie).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rvGroupie).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvGroupie).adapter = groupAdapter
        findViewById<RecyclerView>(R.id.rvGroupie).addItemDecoration(PaddingDecoration(resources.getDimensionPixelSize(R.dimen.offset_base).toFloat()))

        populateAdapter()

        // Menu button
        findViewById<MaterialButton>(R.id.btnVoucherMenu).setOnClickListener { onVoucherMenuClick() }

        // Hide voucher button
        findViewById<MaterialButton>(R.id.btnHideVoucher).setOnClickListener { onHideVoucherClick() }

        // Mark as gift button
        findViewById<MaterialButton>(R.id.btnMarkAsGift).setOnClickListener { onMarkAsGiftClick() }
    }

    private fun createHeaderItem(@StringRes stringRes: Int) = HeaderItem(headerRes = stringRes)

    /**
     * Fills every section and button for one voucher; calling it again replaces the previous
     * content, since each section is updated with a fresh list.
     */
    fun setData(voucher: Voucher, voucherVariant: VoucherVariant) {
        productId = voucher.productId
        pdfUrl = voucher.pdfUrl

        val title = voucher.title
        val variant = voucher.variantName
        val validTo = voucher.expirationTime
        val validFrom = voucher.startTime
        val isGift = voucher.isGift
        val isHidden = voucher.isHidden
        // Presence of third-party goods marks a mass product, which switches date formatting to
        // fuzzy mode.
        val isMassProduct = voucher.detail?.goods3rd != null

        // Both capabilities use the same rule, true only for an owner whose voucher has no
        // sharing.
        val canBeHidden = voucher.isOwner && voucher.sharing == null
        val canMarkAsGift = voucher.isOwner && voucher.sharing == null // owner & not shared

        setContains(
            variant = voucherVariant,
            expirationDateTitleRes = when (validFrom.isInPast()) {
                true -> R.string.detail_variant_header_voucher_expiry
                false -> R.string.detail_variant_header_voucher_expiry_in_future
            },
            expirationDateText = DateHelper.formatDateOrRange(
                context = context,
                fuzzy = isMassProduct,
                start = validFrom,
                end = validTo
            )
        )
        sectionHeader.update(listOf(VoucherContainsHeaderItem(productName = title, variantName = variant)))

        val premises = voucherVariant.premises
        val premiseItems = mutableListOf<Group>()


        // One premise gets a fixed header and an item built with true; several get one expandable
        // group each, followed by a divider; an empty list goes through the else branch, adds
        // nothing and leaves the section hidden.
        if (premises.size == 1) {
            premises[0].let { premise ->
                premiseItems.add(PremiseHeaderItem(
                    premise.name,
                    premise.address.basicAddress,
                    false))
                premiseItems.add(PremiseItem(premise, true))
            }
        } else {
            premises.forEach { premise ->
                premiseItems.add(PremiseExpandableGroup(premise, true))
                premiseItems.add(DividerItem())
            }
        }

        sectionPremises.update(premiseItems)

        // These labels are compared against later by onMarkAsGiftClick and onHideVoucherClick, so
        // the strings set here and the strings checked there must stay the same.
        findViewById<MaterialButton>(R.id.btnMarkAsGift).setText(when (isGift) {
            true -> R.string.voucher_detail_contains_menu_remove_mark_sa_gift
            false -> R.string.voucher_detail_contains_menu_mark_as_gift
        })

        findViewById<MaterialButton>(R.id.btnHideVoucher).setText(when (isHidden) {
            true -> R.string.voucher_detail_contains_menu_reveal_voucher
            false -> R.string.voucher_detail_contains_menu_hide_voucher
        })

        // Buttons the user may not use are removed from the layout instead of being disabled.
        findViewById<MaterialButton>(R.id.btnHideVoucher).isVisible = canBeHidden
        findViewById<MaterialButton>(R.id.btnMarkAsGift).isVisible = canMarkAsGift
    }

    /**
     * Info fields appear in the order of the calls below, and each field whose text is null or
     * empty is skipped.
     */
    private fun setContains(variant: VoucherVariant, @StringRes expirationDateTitleRes: Int, expirationDateText: String) {
        val infoFields = mutableListOf<Group>()
        variant.contains.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_contains_single_variant), it) }
        variant.transport.addNotEmpty(infoFields) { ProductSectionItem(createHeaderItem(R.string.detail_variant_header_transport), it) }
        variant.boardingPlaces.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_boarding_places), it) }
        variant.meal.addNotEmpty(infoFields) { ProductSectionItem(createHeaderItem(R.string.detail_variant_header_meal), it) }
        // The expiry text goes through the same empty check, under whichever title setData picked.
        expirationDateText.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(expirationDateTitleRes), it) }
        variant.restrictionText.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_restriction), it) }
        // The item is built but not added to the info fields
        variant.restrictionEndDate?.let {
            TextItem(context.getString(R.string.detail_variant_restriction_date, it.toDate()))
        }
        variant.conditions.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_conditions), it) }

        variant.childrenDiscount.addNotEmpty(infoFields) {
            HeaderTextItem(
                createHeaderItem(
                    if ((variant.productType and (ProductType.DISCOUNT_ON_ENTIRE_GOODS.key or ProductType.GOODS_3RD.key)) != 0L) {
                        R.string.detail_variant_header_notice
                    } else {
                        R.string.detail_variant_header_children_discount
                    }
                ), it
            )
        }

        variant.surcharge.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_surcharge), it) }
        variant.cancellationPolicy.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_cancellation_policy), it) }
        variant.contraindication.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_contraindication), it) }
        variant.contractsAndDocuments.addNotEmpty(infoFields) { HeaderTextItem(createHeaderItem(R.string.detail_variant_header_contracts_documents), it) }
        val allergens = variant.allergensEnum
        // The allergen header and detail go in as two separate groups, and both appear only when
        // at least one allergen exists.
        if (allergens.isNotEmpty()) {
            infoFields.add(createHeaderItem(R.string.detail_variant_header_allergens))
            infoFields.add(AllergenDetailItem(allergens))
        }

        // Replaces the section's previous contents with this list.
        sectionInfoFields.update(infoFields)
    }

    /**
     * The item builder runs only for non-empty text; whitespace-only text still counts as content
     * and is added.
     */
    private fun String?.addNotEmpty(list: MutableList<Group>, createItemAction: (String) -> Group) {
        if (!this.isNullOrEmpty()) {
            list.add(createItemAction(this))
        }
    }
}
