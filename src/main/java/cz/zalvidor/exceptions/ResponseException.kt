package cz.zalvidor.exceptions

import cz.zalvidor.domain.network.wrappers.BaseResponseWrapper

/**
 * Unsuccessful API response (or a failure with a message for the user).
 * [userMessage] is the text shown to the user: the app error message of the response,
 * the message of its http status code, or the message given.
 */
class ResponseException private constructor(
    val response: BaseResponseWrapper<*>?,
    val userMessage: String
) : RuntimeException(userMessage) {

    /**
     * The exception message and userMessage are the same text, taken from the response wrapper.
     */
    constructor(response: BaseResponseWrapper<*>) : this(response, response.userMessage)

    /**
     * With no response, [response] stays null and only this message reaches the user.
     */
    constructor(userMessage: String) : this(null, userMessage)
}
