/*
 * Holds a registration reply that pairs a domain UserInfo with authentication info. The init block
 * stores the given Data in the inherited data field.
 */
package cz.zalvidor.domain.network.responses.login

import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class RegistrationResponse(
    responseType: String,
    data : Data
): ABaseResponse<RegistrationResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(
        var userInfo: UserInfo,
        var authenticationInfo: AuthenticationInfoDataItem
    ) : ABaseDataResponse()
}
