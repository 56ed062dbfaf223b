/*
 * Carries the dashboard answer, which holds the badges that BadgeDataItem maps to BadgeDB rows and
 * the user's credit count. The constructor stores them as the base response's data.
 */
package cz.zalvidor.domain.network.responses.user.dashboard

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class UserDashboardResponse(responseType: String, data: Data) : ABaseResponse<UserDashboardResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(
        val badges: List<BadgeDataItem>,
        val credits: Int
    ) : ABaseDataResponse()
}
