package app.gems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.pagination.BaseViewModel
import app.gems.errors.AlreadyVerifiedException
import app.gems.errors.CannotBeTransferredException
import app.gems.errors.InvalidCodeException
import com.google.gson.JsonObject
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.user.phone.SendPhoneVerificationResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * View model for a phone verification.
 */
class GemPhoneVerificationModel : BaseViewModel() {

    /**
     * Returns users phone number.
     *
     * @return phone number.
     */
    val userPhoneNumber: PhoneWrapper?
        get() = userManager.userInfo.phone

    /**
     * Sends verification code to given phone number.
     *
     * @param phoneNumber phone number to which sends verification code.
     * @return if phone number is already in use.
     */
    fun sendVerificationCode(phoneNumber: PhoneWrapper): LiveData<Boolean> {
        // Each call gets its own LiveData. It receives a value only on success, while errors go to
        // onError instead.
        val liveData = MutableLiveData<Boolean>()

        // The map runs after observeOn, so the handlers run on the UI scheduler and anything they
        // throw reaches onError.
        subscribe(
            getApiWithLoading(api.phoneSendVerification(phoneNumber))
                .observeOn(uiScheduler)
                .map(this::handleSendVerificationResponse),
            { liveData.value = it },
            this::onError
        )

        return liveData
    }

    /**
     * Verifies sms code from given phone number.
     *
     * @param phoneNumber phone number which was verified.
     * @param code code from message which user got.
     */
    fun verifyCode(phoneNumber: PhoneWrapper, code: String): LiveData<Unit> {
        val liveData = MutableLiveData<Unit>()

        subscribe(
            getApiWithLoading(api.phoneVerifyCode(phoneNumber, code))
                .observeOn(uiScheduler)
                .map(this::handleVerifyCodeResponse),
            { liveData.value = it },
            this::onError
        )

        return liveData
    }

    /**
     * Returns whether the phone number is in use or throws the matching error.
     *
     * @param response send verification response.
     */
    private fun handleSendVerificationResponse(response: ResponseWrapper<SendPhoneVerificationResponse>): Boolean {
        // Success is checked first, so app error codes are only looked at on a failed response.
        return when {
            response.isSuccessful -> {
                response.body.data.inUse
            }
            response.isAppErrorCode("already-verified") -> throw AlreadyVerifiedException()
            // The handler returns Nothing, so this branch always throws and the result type stays
            // Boolean.
            response.isAppErrorCode("cannot-be-transferred") -> handleCannotBeTransferredError(response.errorData)
            else -> throw ResponseException(response)
        }
    }

    /**
     * Throws the matching error when code verification failed.
     *
     * @param response verify code response.
     */
    private fun handleVerifyCodeResponse(response: ResponseWrapper<BlankResponse>) {
        when {
            // Success yields Unit, which becomes the value posted to the LiveData.
            response.isSuccessful -> return
            response.isAppErrorCode("invalid-code") -> throw InvalidCodeException()
            else -> throw ResponseException(response)
        }
    }

    /**
     * Handles ``cannot-be-transferred`` response error.
     *
     * @param errorData response error data.
     */
    @Throws(CannotBeTransferredException::class)
    private fun handleCannotBeTransferredError(errorData: JsonObject?): Nothing {
        // The days value is null when there is no error data or it has no "transferDaysExpiration"
        // key.
        throw CannotBeTransferredException(errorData?.get("transferDaysExpiration")?.asInt)
    }
}
