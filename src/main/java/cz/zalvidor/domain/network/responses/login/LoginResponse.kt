/*
 * Wraps a login reply whose Data holds either a two-factor payload or a user-info and
 * authentication-info pair, depending on which constructor built it. The init block stores the
 * given Data in the data field inherited from ABaseResponse.
 */
package cz.zalvidor.domain.network.responses.login

import com.google.gson.annotations.SerializedName

import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.user.UserInfoDataItem

class LoginResponse(
    responseType: String,
    data : Data
): ABaseResponse<LoginResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data : ABaseDataResponse {

        /**
         * Gson maps this to the JSON key "2fa". It stays null when Data was built with the
         * user-info constructor.
         */
        @SerializedName("2fa")
        var twoFa: TwoFactorAuth? = null

        @SerializedName("userInfo")
        private var userInfoApi: UserInfoDataItem? = null

        var authenticationInfo: AuthenticationInfoDataItem? = null

        constructor(
            userInfo: UserInfoDataItem,
            authenticationInfo: AuthenticationInfoDataItem
        ) : super() {
            userInfoApi = userInfo
            this.authenticationInfo = authenticationInfo
        }

        constructor(twoFa: TwoFactorAuth) : super() {
            this.twoFa = twoFa
        }

        /**
         * This is converted again on every access. It is null whenever userInfoApi is null, for
         * example after the two-factor constructor.
         */
        val userInfo: UserInfo? get() {
            return userInfoApi?.createUserInfo()
        }
    }
}
