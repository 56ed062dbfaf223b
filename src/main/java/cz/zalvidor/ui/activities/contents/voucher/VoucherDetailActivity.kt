/*
 * Loads a voucher by the hash extra through the view model and redraws the screen for each emitted
 * voucher. Every state section is hidden first, and the voucher type decides which sections come
 * back. Refund data and the not-found signal arrive on their own streams. Buttons lead to dialogs,
 * other activities or view model calls. The delivery id remembered in showDelivery ties together
 * the delivery list, its one-time loading and the accept dialog.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.voucher.GoodsDeliveryStatusAdapter
import app.ui.image.ImageLoader
import app.ui.voucher.adapters.VoucherDeliveryAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.voucher.CustomerApply
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.network.responses.vouchers.refundation.VoucherRefundationDataItem
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.voucher.VoucherDetailViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.wrappers.DateWrapper
import kotlinx.android.synthetic.main.activity_voucher_detail.*

/**
 * Detail of one [Voucher] (by its hash), the stored voucher at once, refreshed from the API. By its state it shows the
 * code to apply at a premise (VoucherApplyActivity) and enlarge (QRActivity), the reservation for the calendar, the
 * use with the rating, the refund of an expired one, or the steps of its goods delivery to accept; below what it
 * contains, with the hide and gift marks of its menu. Each action goes to the API and the voucher is reloaded.
 */
class VoucherDetailActivity : ABaseActivityVM<VoucherDetailViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_voucher_detail

    override fun provideUpNavigationByActivity() = true

    // Holds the voucher's one goods delivery; the status adapter holds that delivery's status
    // steps.
    private val deliveryAdapter = VoucherDeliveryAdapter()
    private val deliveryStatusAdapter = GoodsDeliveryStatusAdapter()

    // the goods delivery shown
    private var deliveryId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_VOUCHER)
        setTitle(R.string.voucher_detail_title)

        rvDelivery.layoutManager = LinearLayoutManager(this)
        rvDelivery.adapter = deliveryAdapter
        rvStatusLog.layoutManager = LinearLayoutManager(this)
        rvStatusLog.adapter = deliveryStatusAdapter
        txtQrEnlarge.setOnClickListener {
            // Each view is paired with a transition name so QRActivity can animate it as a shared
            // element.
            model.startQRActivity(this, listOf(
                Pair<View, String>(txtQrCode, getString(R.string.voucher_detail_transition_qr_image)),
                Pair<View, String>(txtCode, getString(R.string.voucher_detail_transition_qr_text))
            ))
        }
        // Nothing happens until a voucher has been loaded.
        btnQrUseVoucher.setOnClickListener { model.getCurrentVoucher()?.let(::onUseClick) }
        btnAddToCalendar.setOnClickListener { model.startAddEventToCalendarIntent(this) }
        btnRating.setOnClickListener { VoucherRatingActivity.start(this, model.getVoucherHash()) }
        btnRefund.setOnClickListener {
            // Shows the confirmation once the refund call emits.
            model.refundVoucher(model.getVoucherHash()).observe(this, Observer { showMessage(R.string.voucher_refund_ok) })
        }
        btnGoodsMarkAsDelivered.setOnClickListener { onMarkAsDeliveredClick() }
        // the delivery's row takes the goods over as the button does, while it is offered
        deliveryAdapter.observeMarkAsDeliveryClicks().watch({ if (btnGoodsMarkAsDelivered.isVisible) onMarkAsDeliveredClick() }, ::onError)
        // Menu marks from the contents view go straight to the view model; errors from these
        // streams go to onError.
        viewVoucherContains.onVoucherHideStateClicked.watch({ model.setVoucherHideState(it) }, ::onError)
        viewVoucherContains.onVoucherGiftStateClicked.watch({ model.setVoucherGiftState(it) }, ::onError)

        // Loading stops either when the voucher arrives or on the not-found signal.
        setLoading(true)
        model.getVoucherData(intent.getStringExtra(ARG_VOUCHER)!!).observe(this, Observer(::onVoucherData))
        model.voucherNotFoundLiveData.observe(this, Observer { onVoucherNotFound() })
        model.getRefundationData().observe(this, Observer(::onRefundationData))
    }

    private fun onVoucherData(voucher: Voucher) {
        setLoading(false)
        ImageLoader.create(voucher.mainImage).defaultInto(imgMainImage)
        txtStateProductName.text = voucher.title
        txtStateVariantName.setupWithValue(voucher.variantName)
        txtHiddenVoucher.isVisible = voucher.isHidden

        // onVoucherData runs on every emission, so all state sections are hidden again first.
        // Types without a branch below leave them all hidden.
        listOf(txtState, txtStateMessage, containerQr, txtUnusedExpiration, viewReservedReservation, btnAddToCalendar,
            containerRating, btnRating, containerStepDelivery).forEach { it.isVisible = false }
        // Reserved types show the code as the unused types do, plus the reservation and the
        // calendar button. USED takes its date, with the time of day, from usedTime. USED_GOODS
        // takes its date from the last delivery status and also shows the delivery.
        when (model.handleVoucherType(voucher)) {
            VoucherType.UNUSED, VoucherType.GIFTED, VoucherType.GIFT_CODE -> showCode(voucher)
            VoucherType.RESERVED, VoucherType.GIFTED_RESERVED -> {
                showCode(voucher)
                viewReservedReservation.setData(voucher.reservation)
                btnAddToCalendar.isVisible = true
            }
            VoucherType.USED -> showUsed(voucher, voucher.usedTime?.let { getString(R.string.voucher_detail_used_date_text, it.formatDateTime()) })
            VoucherType.USED_GOODS -> {
                showUsed(voucher, voucher.lastStatusTime?.let { getString(R.string.voucher_used_date_goods, it.format()) })
                showDelivery(voucher)
            }
            VoucherType.GOODS -> showDelivery(voucher)
            VoucherType.EXPIRED -> showState(R.string.voucher_detail_expired_text, voucher.getExpirationWholeText(this))
            VoucherType.REFUNDED -> showState(R.string.voucher_detail_refunded_text, null)
            VoucherType.CANCELED -> showState(R.string.voucher_detail_canceled_text, null)
            else -> Unit
        }

        // The contents section needs the variant detail and is hidden without it.
        val variant = voucher.detail?.variant
        viewVoucherContains.isVisible = variant != null
        variant?.let { viewVoucherContains.setData(voucher, it) }
    }

    private fun showState(titleRes: Int, message: String?) {
        txtState.isVisible = true
        txtState.setText(titleRes)
        txtStateMessage.setupWithValue(message)
    }

    private fun showCode(voucher: Voucher) {
        // A voucher without a code hides the whole code block, while the expiration line is still
        // filled.
        containerQr.isVisible = voucher.code != null
        txtCode.text = voucher.code?.humanReadable
        txtQrCode.text = voucher.code?.machineReadable
        txtUnusedExpiration.setupWithValue(voucher.getExpirationWholeText(this))
    }

    private fun showUsed(voucher: Voucher, usedText: String?) {
        showState(R.string.voucher_detail_used_title, usedText)
        // A rating the user already gave is shown in place of the button. The button appears only
        // when there is no rating and rating is allowed.
        containerRating.isVisible = voucher.rating != null
        voucher.rating?.let { srvRating.setRating(it) }
        btnRating.isVisible = voucher.rating == null && voucher.isRatingAllowed
    }

    private fun showDelivery(voucher: Voucher) {
        containerStepDelivery.isVisible = true
        val delivery = voucher.goods3rdDelivery
        txtExpectedDeliveryDate.setupWithValue(delivery?.expectedDeliveryDate?.let { getString(R.string.voucher_detail_goods_expected_delivery_date, it.format()) })
        txtDeliveryAddress.setupWithValue(delivery?.deliveryAddresses?.firstOrNull()?.let { getString(R.string.voucher_detail_goods_delivery_address, it.basicAddress) })
        // Oldest status first.
        deliveryStatusAdapter.updateData(voucher.deliveryStatus.sortedBy { it.time.millis })
        // The accept button needs a delivery id and no status that counts as accepted; once any
        // accepted status exists, the button stays hidden.
        btnGoodsMarkAsDelivered.isVisible = voucher.deliveryId != null && voucher.deliveryStatus.none { it.statusEnum.isAcceptedStatus() }

        val id = voucher.deliveryId ?: return
        // The delivery is loaded only when its id is new, so redrawing the same voucher does not
        // add another observer.
        if (id == deliveryId) return
        deliveryId = id
        model.getDeliveryData(id).observe(this, Observer { deliveryAdapter.updateData(listOf(it)) })
    }

    private fun onRefundationData(refundation: VoucherRefundationDataItem) {
        val period = refundation.refundablePeriod
        // With a refundable period, the text gives the period's start and the refund button shows.
        // Without one, the reason the voucher cannot be refunded is shown and the button is
        // hidden.
        txtRefundation.setupWithValue(period?.let { getString(R.string.voucher_expired_detail_refundation_from, DateWrapper.create(it.from).format()) }
            ?: refundation.notRefundableReasonText)
        btnRefund.isVisible = period != null
    }

    // a voucher applied at a premise asks which one first (of its variant's premises), then whether to apply it now
    private fun onUseClick(voucher: Voucher) {
        val premises = voucher.detail?.variant?.premises.orEmpty()
        // Any other apply mode, or a variant with no premises, skips the choice and applies with
        // no premise.
        if (voucher.customerApply != CustomerApply.PREMISE_REQUIRED.key || premises.isEmpty()) {
            confirmUse(voucher.hash, null)
            return
        }
        MaterialDialog(this).show {
            title(R.string.voucher_detail_dialog_premise_title)
            // Each row reads the name, a comma and the basic address; the chosen index picks the
            // premise id from the same list.
            listItems(items = premises.map { "${it.name}, ${it.address.basicAddress}" }) { _, index, _ ->
                confirmUse(voucher.hash, premises[index].premiseId)
            }
        }
    }

    private fun confirmUse(voucherHash: String, premiseId: Long?) {
        MaterialDialog(this).show {
            title(R.string.voucher_detail_dialog_use_title)
            message(R.string.voucher_detail_dialog_use_message)
            // Only the yes button opens the apply screen; the no button just closes the dialog.
            positiveButton(R.string.voucher_detail_dialog_use_yes) { VoucherApplyActivity.start(this@VoucherDetailActivity, voucherHash, premiseId) }
            negativeButton(R.string.voucher_detail_dialog_use_no)
        }
    }

    private fun onMarkAsDeliveredClick() {
        // Before the delivery is known there is nothing to accept, so no dialog opens.
        val id = deliveryId ?: return
        MaterialDialog(this).show {
            title(R.string.voucher_detail_goods_accept_dialog_title)
            message(R.string.voucher_detail_goods_accept_dialog_message)
            positiveButton(R.string.voucher_detail_goods_accept_dialog_yes) { model.markAsDelivered(id) }
            negativeButton(android.R.string.cancel)
        }
    }

    private fun onVoucherNotFound() {
        // Ends the loading started in onCreate, since no voucher data will arrive.
        setLoading(false)
        showMessage(R.string.error_status_code_voucher_not_found)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes to the in-app parent when one can be reached; otherwise the screen just
            // closes.
            if (canNavigateUpInApp()) IntentLauncher.navigateUp(this) else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        /** The voucher's hash; also the key the vouchers widget fills its rows' intents with. */
        const val ARG_VOUCHER = "ARG_VOUCHER"

        /**
         * The deep-link flag is stored under its own key next to the hash.
         */
        fun createIntent(context: Context, voucherHash: String, startedFromDeepLink: Boolean = false): Intent =
            Intent(context, VoucherDetailActivity::class.java)
                .putExtra(ARG_VOUCHER, voucherHash)
                .putExtra("arg_started_from_deep_link", startedFromDeepLink)

        fun start(context: Context, voucherHash: String, startedFromDeepLink: Boolean = false) {
            // Uses createIntent only for its extras; the deep-link flag is also passed to the
            // launcher as its last argument.
            IntentLauncher.startActivityMaybeNewTask(
                context,
                VoucherDetailActivity::class.java,
                createIntent(context, voucherHash, startedFromDeepLink).extras,
                startedFromDeepLink
            )
        }
    }
}
