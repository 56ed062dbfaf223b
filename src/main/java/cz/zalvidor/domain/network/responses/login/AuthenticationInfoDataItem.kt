/*
 * Holds the access token string returned by authentication.
 */
package cz.zalvidor.domain.network.responses.login

class AuthenticationInfoDataItem(val accessToken: String)
