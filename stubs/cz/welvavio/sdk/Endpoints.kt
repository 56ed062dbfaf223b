// Stand-in for the Welvavio SDK's endpoints (cz.welvavio.sdk.Endpoints, not served): the URLs of a transaction's
// login (by password or Facebook token; %s is the transaction id). The Welvavio service is not rebuilt, so they name
// a host that never resolves (.invalid) and every login ends as failed.
package cz.welvavio.sdk

import android.content.Context

object Endpoints {
    private const val BASE_URL = "https://welvavio.invalid/api/transactions/%s/"

    @JvmStatic
    fun getLoginUrl(context: Context): String = BASE_URL + "login"

    @JvmStatic
    fun getFacebookLoginUrl(context: Context): String = BASE_URL + "login/facebook"
}
