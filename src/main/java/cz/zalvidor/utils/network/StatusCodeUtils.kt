/*
 * Turns a failed Retrofit response into a user-facing message. getErrorMessage switches on the
 * status code and uses a fixed string for most codes. For 403 it reads the access-denied header,
 * and for 400 it parses the error body as JSON. Parsing a 400 goes through isValidResponse and
 * NetworkUtils.readResponseBody. When the body is missing, blank or malformed, it falls back to a
 * response holding one placeholder message. Texts come from App.getString, and the status code is
 * appended when BuildConfigWrapper.isEnabled() is true.
 */
package cz.zalvidor.utils.network

import app.res.StringIds2
import com.google.gson.Gson
import com.google.gson.JsonParseException
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.responses.errors.BadRequestResponse
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import retrofit2.Response

class StatusCodeUtils {

    companion object

    /**
     * One Gson instance is shared by every parse made through this StatusCodeUtils instance.
     */
    private val gson = Gson()

    /**
     * The getter builds a new object with a new list on each access, so no caller shares the
     * fallback's list.
     */
    private val badRequestResponse: BadRequestResponse
        get() = BadRequestResponse(arrayListOf("unknown_error_message"))

    /**
     * ResponseBody here is a type parameter, not the okhttp class; only the error body is read.
     */
    private fun <ResponseBody> convertBadRequestResponse(errorResponse: Response<ResponseBody>): BadRequestResponse {
        if (!isValidResponse(errorResponse)) {
            return badRequestResponse
        }
        // readResponseBody returns null on an IO failure, and that null falls into the blank
        // branch below.
        val errorString = NetworkUtils.readResponseBody(errorResponse.errorBody()!!)
        return if (errorString.isNullOrBlank()) {
            logError(this, "BadRequestResponse has empty response")
            badRequestResponse
        } else {
            try {
                // Gson returns null for a JSON null literal, so that case also uses the fallback.
                gson.fromJson(errorString, BadRequestResponse::class.java) ?: badRequestResponse
            } catch (e: JsonParseException) {
                logError(this, "BadRequestResponse could not be parsed")
                badRequestResponse
            }
        }
    }

    private fun <ResponseBody> handleBadRequest(errorResponse: Response<ResponseBody>): String {
        val userMessage: String
        val badRequestResponse = convertBadRequestResponse(errorResponse)
        // Gson fills fields without Kotlin's null checks, so messages can be null when the key is
        // absent from the JSON.
        if (badRequestResponse.messages.isNullOrEmpty()) {
            logError(this, "badRequestResponse.getMessages() is null or empty")
            userMessage = App.getString(StringIds2.error_status_not_implemented)
        } else {
            for (message in badRequestResponse.messages) {
                logError(this, "BadRequestResponse error $message")
            }
            // Every message is logged, but only the first is shown. For example, ["a","b"] yields
            // "a".
            userMessage = badRequestResponse.messages[0]
        }
        return userMessage
    }

    private fun <ResponseBody> handleForbidden(errorResponse: Response<ResponseBody>): String {
        // Both a missing header and a blank header yield the generic 403 text.
        val accessDeniedReason = errorResponse.headers().get("x-access-denied-reason") ?: return App.getString(StringIds2.error_status_403_forbidden)
        if (accessDeniedReason.isNullOrBlank()) return App.getString(StringIds2.error_status_403_forbidden)

        // The match is exact and case-sensitive. An expired token is the only known reason that is
        // not logged.
        return when (accessDeniedReason) {
            "missing-access-token" -> {
                logError(this, "missing access token")
                App.getString(StringIds2.error_status_403_missing_access_token)
            }
            "invalid-access-token" -> {
                logError(this, "invalid access token")
                App.getString(StringIds2.error_status_403_invalid_access_token)
            }
            "forbidden-endpoint" -> {
                logError(this, "forbidden endpoint")
                App.getString(StringIds2.error_status_403_forbidden_endpoint)
            }
            "missing-user-authentication" -> {
                logError(this, "missing user auth")
                App.getString(StringIds2.error_status_403_missing_user_auth)
            }
            "expired-access-token" -> App.getString(StringIds2.error_status_403_expired_access_token)
            else -> {
                // An unrecognised reason is logged and shown as the not-implemented text.
                logError(this, "unknown access denied reason - $accessDeniedReason")
                App.getString(StringIds2.error_status_not_implemented)
            }
        }
    }

    /**
     * Returns false for a null response or for a 400 response with no error body; any other code
     * is logged and returns true.
     */
    private fun <ResponseBody> isValidResponse(errorResponse: Response<ResponseBody>?): Boolean {
        return when {
            errorResponse == null -> {
                logError(this, "errorResponse is null")
                false
            }
            errorResponse.code() != 400 -> {
                logError(this, "Status code must be 400 and is ${errorResponse.code()}")
                true
            }
            errorResponse.errorBody() == null -> {
                logError(this, "errorResponse.errorBody() is null")
                false
            }
            else -> true
        }
    }

    fun <ResponseBody> getErrorMessage(errorResponse: Response<ResponseBody>): String {
        val statusCode = errorResponse.code()
        var userMessage: String
        when (statusCode) {
            401 -> {
                logError(this, "unauthorized")
                userMessage = App.getString(StringIds2.error_status_401_unauthorized)
            }
            403 -> {
                userMessage = handleForbidden(errorResponse)
            }
            408 -> {
                logError(this, "request timeout")
                userMessage = App.getString(StringIds2.error_status_408_request_timeout)
            }
            422 -> {
                // A 422 gets only a generic text here; its details are not parsed.
                logError(this, "unprocessable entity should be handled by AppErrorUtils")
                userMessage = App.getString(StringIds2.error_status_422_unprocesable_entity)
            }
            400 -> {
                userMessage = handleBadRequest(errorResponse)
            }
            500 -> {
                logError(this, "internal server error")
                userMessage = App.getString(StringIds2.error_status_500_internal_server_error)
            }
            502 -> {
                logError(this, "bad gateway")
                userMessage = App.getString(StringIds2.error_status_502_bad_gateway)
            }
            503 -> {
                logError(this, "service unavailable")
                userMessage = App.getString(StringIds2.error_status_503_service_unavailable)
            }
            504 -> {
                logError(this, "gateway timeout")
                userMessage = App.getString(StringIds2.error_status_504_gateway_timeout)
            }
            else -> {
                logError(this, "unknown status code $statusCode")
                userMessage = App.getString(StringIds2.error_status_unknown_error)
            }
        }

        // For example, a 503 becomes the service-unavailable text followed by " 503".
        if (BuildConfigWrapper.isEnabled()) {
            userMessage += " $statusCode"
        }

        return userMessage
    }
}
