package cz.zalvidor.domain.network.responses.vouchers.apply

import com.google.gson.annotations.SerializedName
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Date

/**
 * The result of applying a voucher: applied now, or applied before ([usedTime]) with the same method and device or not.
 */
class VoucherApplyData(
	val appliedSuccessfully: Boolean,
	val sameMethod: Boolean,
	val sameDevice: Boolean,
	@SerializedName("usedTime") private val usedTimeApi: DateWrapper?,
	@SerializedName("currentTime") private val currentTimeApi: DateWrapper?
) : ABaseDataResponse() {

	/**
	 * Without a time from the server this falls back to the device's clock. The clock is read anew
	 * on every access, so two reads can differ.
	 */
	val usedTime: Date
		get() = (usedTimeApi ?: DateWrapper.now()).date

	// the server's time of the answer
	val currentTime: Date
		get() = (currentTimeApi ?: DateWrapper.now()).date
}
