package cz.zalvidor.domain.network.wrappers

import com.google.gson.JsonObject

import cz.zalvidor.app.App
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.AppErrorUtils
import cz.zalvidor.utils.network.StatusCodeUtils

import app.resources.AppStrings as StringIds

import retrofit2.Response

/**
 * body response wrapper
 * contains util methods
 * handles base http response
 */
open class BaseResponseWrapper<Body>(rawResponse: Response<Body>) {

    internal var rawResponse: Response<Body>

    internal var appErrorUtils: AppErrorUtils
    internal var statusCodeUtils: StatusCodeUtils

    /**
     * Non-null asserted: Retrofit gives no body for non-2xx responses, so this throws unless
     * isSuccessful was checked first.
     */
    val body: Body
        get() = rawResponse.body()!!

    protected val code: Int
        get() = rawResponse.code()

    /**
     * http status code success
     *
     * @return [Boolean]
     */
    open val isSuccessful: Boolean
        get() = rawResponse.isSuccessful

    /**
     * return access token expired value
     * contains header 'x-access-denied-reason' with value 'expired-access-token' or 'invalid-access-token'
     *
     * @return [Boolean]
     */
    fun accessTokenExpired(): Boolean {
        // A missing header gives null, which matches neither value, so the result is false.
        val accessDeniedReason = rawResponse.headers().get("x-access-denied-reason")
        return accessDeniedReason == "expired-access-token" || accessDeniedReason == "invalid-access-token"
    }

    /**
     * error from the app API (has some code, message and data)
     *
     * @return [Boolean]
     */
    val isAppError: Boolean
        get() = appErrorUtils.isAppError(code)


    /**
     * return raw body error data
     *
     *
     * !! Warning !! check has data in here
     *
     * @return [JsonObject]
     */
    val errorData: JsonObject?
        get() {
            var rawData: JsonObject? = null
            // Returns null, with a logged error, unless isAppError holds; callers must handle
            // null.
            if (isAppError) {
                rawData = appErrorUtils.getAppErrorRawData()
            } else {
                logError(this, "try to get error data without error response")
            }
            return rawData
        }

    /**
     * return error message of the response
     * successful response returns the not implemented message
     *
     * if appError, return its message
     * otherwise return message of the http status code
     *
     * @return [String] message
     */
    open val userMessage: String
        get() {
            val stringMessage: String
            // Checked first so a 2xx is never passed to the error helpers; ask for a message only
            // after a failure.
            if (rawResponse.isSuccessful) {
                logError(this, "try to get user message error with successful response")
                stringMessage = App.getString(StringIds.error_status_not_implemented)
            } else if (isAppError) {
                stringMessage = appErrorUtils.appErrorUserMessage
            } else {
                stringMessage = statusCodeUtils.getErrorMessage(rawResponse)
            }
            logWarning(this, stringMessage)
            return stringMessage
        }

    init {
        this.rawResponse = rawResponse
        // Retrofit gives no error body for a 2xx, so AppErrorUtils may receive null here.
        this.appErrorUtils = AppErrorUtils(this.rawResponse.errorBody())
        this.statusCodeUtils = StatusCodeUtils()
    }

    fun isAppErrorCode(errorCode: String): Boolean {
        // isAppError is checked first so a non-app error never matches any code.
        return isAppError && appErrorUtils.isAppErrorCode(errorCode)
    }

    fun isCode(code: Int): Boolean {
        return this.code == code
    }
}
