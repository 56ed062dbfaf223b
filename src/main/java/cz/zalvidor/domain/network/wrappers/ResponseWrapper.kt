package cz.zalvidor.domain.network.wrappers

import cz.zalvidor.app.App
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning

import app.resources.AppStrings as StringIds

import retrofit2.Response

/**
 * object response wrapper
 * [cz.zalvidor.domain.network.responses.base.ABaseResponse]
 *
 * beside BaseResponseWrapper contains response type object checker
 */
class ResponseWrapper<Body : ABaseResponse<*>>(rawResponse: Response<Body>) : BaseResponseWrapper<Body>(rawResponse) {

    /**
     * Reads body, so it throws when there is no body; read it only on a 2xx.
     */
    private val responseType: String
        get() = body.responseType

    /**
     * return error message of the response
     * successful response with a not handled response type returns the not implemented message
     *
     * if appError, return its message
     * otherwise return message of the http status code
     *
     * @return [String] message
     */
    override val userMessage: String
        get() {
            val stringMessage: String
            // The status check comes first so responseType is only read when a body exists. A 2xx
            // with an empty type falls through to the app error or status code message.
            if (rawResponse.isSuccessful && responseType.isNotEmpty()) {
                logError(this, "not handled response type $responseType")
                stringMessage = App.getString(StringIds.error_status_not_implemented)
            } else if (isAppError) {
                stringMessage = appErrorUtils.appErrorUserMessage
            } else {
                stringMessage = statusCodeUtils.getErrorMessage(rawResponse)
            }
            logWarning(this, stringMessage)
            return stringMessage
        }

    /**
     * http status code success and response type of response
     *
     * @param responseType [ABaseResponse.getResponseType]
     *
     * @return [Boolean]
     */
    fun isResponseType(responseType: String): Boolean {
        // Short-circuits so the body is never read on a failed response.
        return rawResponse.isSuccessful && responseType == this.responseType
    }

    /**
     * http status code success and response type 'ok'
     *
     * @return [Boolean]
     */
    override val isSuccessful: Boolean
        get() {
            // A 2xx whose type is anything other than "ok" counts as unsuccessful.
            return rawResponse.isSuccessful && isResponseType("ok")
        }
}
