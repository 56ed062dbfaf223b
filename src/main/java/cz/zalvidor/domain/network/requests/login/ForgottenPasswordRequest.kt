/*
 * Request body carrying the email address for a forgotten password.
 */
package cz.zalvidor.domain.network.requests.login

class ForgottenPasswordRequest(val email: String)
