/*
 * Request body sending a code together with a temporary token.
 */
package cz.zalvidor.domain.network.requests.login

class AuthorizeCodeRequest(
    val code: String,
    val temporaryToken: String
)
