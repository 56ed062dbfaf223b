/*
 * Shows a voucher being redeemed at a premise. It reads the voucher hash and an optional premise
 * id from the arguments and hands the hash to the view model. It loads the voucher, then asks the
 * view model to apply it while the screen animates into its "used" layout. The apply result sets
 * the screen to one of three states: success, already applied, or error. Back press finishes the
 * whole activity once the voucher counts as applied without error.
 */
package cz.zalvidor.ui.fragments.contents.voucher

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.ui.image.ImageLoader
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.network.responses.vouchers.apply.VoucherApplyData
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.view_models.contents.voucher.VoucherApplyViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_voucher_apply.*
import java.util.Date
import java.util.concurrent.TimeUnit

class VoucherApplyFragment : ABaseFragmentVM<VoucherApplyViewModel>() {
	companion object {
		val tag: String = VoucherApplyFragment::class.java.simpleName
		
		private const val ARG_VOUCHER_HASH = "ARG_VOUCHER_HASH"
		private const val ARG_PREMISE_ID = "ARG_PREMISE_ID"
		
		/**
		 * A null premiseId is left out of the bundle, because putLong cannot store null;
		 * onViewCreated turns the missing key back into null.
		 */
		fun newInstance(voucherHash: String, premiseId: Long?): VoucherApplyFragment =
			VoucherApplyFragment().also {
				it.arguments = Bundle().apply {
					putString(ARG_VOUCHER_HASH, voucherHash)
					if (premiseId != null)
						putLong(ARG_PREMISE_ID, premiseId)
				}
			}
		
		
		/**
		 * Two hours, or 7,200,000 ms; a voucher used longer ago than this counts as an error, not
		 * an "already applied" notice.
		 */
		private val EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(2)
	}
	
	/**
	 * Builds a sequential transition: a fade-out first, then bounds change, fade-in, slides of the
	 * top info, bottom info and QR container, and a scale of the used image, all running together.
	 */
	private fun startTransitionToUsedState() {
		titleRes = StringIds.voucher_detail_using_text
		val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
		
		val transitionSet = TransitionSet()
			.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
			.apply {
				setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
				addTransition(Fade(Fade.OUT))
				
				addTransition(TransitionSet().apply {
					setOrdering(TransitionSet.ORDERING_TOGETHER)
					addTransition(androidx.transition.ChangeBounds())
					addTransition(Fade(Fade.IN))
					
					addTransition(Slide(Gravity.TOP).apply {
						addTarget(viewUsedTopInfo)
						setDuration(duration.toLong())
					})
					addTransition(Slide(Gravity.BOTTOM).apply {
						addTarget(viewUsedBottomInfo)
						setDuration(duration.toLong())
					})
					addTransition(Slide(Gravity.RIGHT).apply {
						addTarget(viewVoucherImage.qRContainer)
						setDuration(duration.toLong())
					})
					
					addTransition(com.transitionseverywhere.extra.Scale().apply {
						setDuration(duration.toLong())
						addTarget(viewVoucherImage.usedImageContainer)
						addTarget(resources.getInteger(android.R.integer.config_mediumAnimTime))
					})
				})
			}
		// Must run before the layout params change below so the transition records the start and
		// end layouts; the !! throws if the view is already gone.
		TransitionManager.beginDelayedTransition((view as ViewGroup?)!!, transitionSet)
		viewVoucherImage.layoutParams = (viewVoucherImage.layoutParams as LinearLayout.LayoutParams).apply {
			height = 0
			weight = 1F
		}
		containerRoot.layoutParams = (containerRoot.layoutParams as FrameLayout.LayoutParams).apply {
			height = MATCH_PARENT
		}
		
		viewVoucherImage.showUsedState()
	}
	
	/**
	 * When the scroll view is scrolled down, it scrolls to the top and waits 200 ms before
	 * starting the transition; the return stops a second, immediate start.
	 */
	private fun goToUsedState() {
		(view as NestedScrollView?)?.let { scrollView ->
			if (scrollView.scrollY > 0) {
				scrollView.fullScroll(View.FOCUS_UP)
				// scroll up first, start the transition after a short delay
				Observable
					.timer(200L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
					.observeOn(AndroidSchedulers.mainThread())
					.watch({ startTransitionToUsedState() }, ::onError)
				
				return
			}
		}
		
		startTransitionToUsedState()
	}
	
	/**
	 * Only valid for failed results; require throws IllegalArgumentException otherwise. The checks
	 * run in order: method mismatch, then device mismatch, then age. For example, same method and
	 * device with a 3-hour gap gives the plain "already applied" message with the use date.
	 */
	private fun getErrorMessage(data: VoucherApplyData): String {
		require(data.appliedSuccessfully.not()) { "try to get error message from successful voucher apply" }
		
		return when {
			data.sameMethod.not() -> getUsedDateMessageString(
				StringIds.voucher_apply_error_already_applied_not_same_method,
				data.usedTime
			)
			data.sameDevice.not() -> getUsedDateMessageString(
				StringIds.voucher_apply_error_already_applied_not_same_device,
				data.usedTime
			)
			wasAppliedLongTimeAgo(data) -> getUsedDateMessageString(
				StringIds.voucher_apply_error_already_applied,
				data.usedTime
			)
			else -> {
				// Reached when method and device match and the use is within two hours;
				// applyVoucher handles that case itself and never calls this.
				logError("unknown voucher apply error")
				getString(StringIds.voucher_apply_error_unknown)
			}
		}
	}
	
	/**
	 * Compares the two timestamps from the response, not the device clock. Used at 10:00 with
	 * current 12:30 gives 9,000,000 ms, so true; exactly two hours gives false because of the
	 * strict >.
	 */
	private fun wasAppliedLongTimeAgo(data: VoucherApplyData) =
		data.currentTime.time - data.usedTime.time > EXPIRY_MILLIS
	
	
	/**
	 * Set on success or on a recent repeat use; read by onBackPressed.
	 */
	private var appliedWithoutError = false

	private val viewModel: VoucherApplyViewModel
		get() = model

	// the screen's title, set as a string resource
	private var titleRes: Int = 0
		/**
		 * Renames the generated setter, whose default JVM name would be setTitleRes, the same as
		 * the method it calls.
		 */
		@JvmName("assignTitleRes") set(value) {
			field = value
			setTitleRes(value)
		}

	/**
	 * Calls the Throwable overload of getErrorMessage, not the VoucherApplyData one above.
	 */
	private fun resolveErrorMessage(throwable: Throwable) = getErrorMessage(throwable)

	override fun provideUpNavigation() = true
	
	override fun onBackPressed() =
		if (appliedWithoutError) {
			activity?.finish()
			true
		} else
			super.onBackPressed()
		
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	) = inflater.inflate(LayoutIds.fragment_voucher_apply, container, false)
	
	override fun onDestroyView() {
		viewUsedBottomInfo.stopTimer()
		super.onDestroyView()
	}
	
	private var premiseId: Long? = null
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		checkArgs(ARG_VOUCHER_HASH)
		arguments!!.let {
			val voucherHash = it.getString(ARG_VOUCHER_HASH, "")
			// containsKey is needed because getLong returns 0 for a missing key, which would look
			// like a real id.
			premiseId = if (it.containsKey(ARG_PREMISE_ID)) it.getLong(ARG_PREMISE_ID) else null
			
			// The hash has to be set before loadVoucher is called below.
			viewModel.voucherHash = voucherHash
		}
		
		viewModel.errorsApplyVoucher.observe(this, Observer<Throwable>(::onErrorVoucherApply))
		
		viewModel.loadVoucher().observe(this, Observer<Voucher>(::setupData))
	}
	
	/**
	 * Starts the apply request, then animates and fills the views without waiting for its result,
	 * which arrives in applyVoucher. The !! throws if the voucher has no code.
	 */
	fun setupData(voucher: Voucher) {
		viewModel.applyVoucher(voucher.code!!.humanReadable, premiseId)
			.observe(this, Observer<VoucherApplyData>(::applyVoucher))
		
		goToUsedState()
		setupData(voucher, getSelectedPremise(voucher))
	}
	
	private fun onErrorVoucherApply(e : Throwable) {
		viewVoucherImage.showError()
		viewUsedBottomInfo.showErrorMessage(resolveErrorMessage(e))
	}
	
	/**
	 * Success shows the applied state. A different device or method, or a use older than two
	 * hours, shows an error. Anything else, such as the same device 30 minutes ago, shows an info
	 * message and still allows the finishing back press.
	 */
	private fun applyVoucher(data: VoucherApplyData) {
		log("applyVoucher: $data")
		
		titleRes = StringIds.voucher_detail_used_title
		when {
			data.appliedSuccessfully -> {
				appliedWithoutError = true
				viewVoucherImage.showApplied()
				viewUsedBottomInfo.showSuccessState()
			}
			/* other API error */
			data.sameDevice.and(data.sameMethod).not() || wasAppliedLongTimeAgo(data) -> {
				viewVoucherImage.showError()
				viewUsedBottomInfo.showErrorMessage(getErrorMessage(data))
			}
			else -> {
				appliedWithoutError = true
				viewVoucherImage.showAlreadyApplied()
				viewUsedBottomInfo.showInfoMessage(
					getString(StringIds.voucher_apply_info_already_applied)
				)
			}
		}
	}
	
	/**
	 * Null when any link in the chain is null or no premise id matches.
	 */
	private fun getSelectedPremise(voucher: Voucher): Premise? =
		voucher.detail?.variant?.premises?.firstOrNull { it.premiseId == premiseId }
	
	/**
	 * A missing code gives an empty text and QR content; the address is shown only when a premise
	 * was found.
	 */
	private fun setupData(voucher: Voucher, premise: Premise?) {
		val title = voucher.title
		val variantName = voucher.variantName
		val code = voucher.code?.humanReadable.orEmpty()
		val qrCode = voucher.code?.machineReadable.orEmpty()
		
		viewUsedTopInfo.setInfo(title, variantName, code)
		viewVoucherImage.setQRCode(qrCode)
		
		setupImage(voucher.mainImage)
		
		premise?.let {
			viewUsedBottomInfo.setAddress(it.address.basicAddress)
		}
	}
	
	private fun setupImage(image: Image) {
		ImageLoader.fromImage(image).galleryInto(viewVoucherImage.mainImageView)
	}
	
	/**
	 * Inserts the use time, formatted by DateWrapper as date and time, into the string resource.
	 */
	private fun getUsedDateMessageString(resId: Int, usedTime: Date) = getString(
		resId, DateWrapper.from(usedTime).toDateAtTime()
	)
	
}
