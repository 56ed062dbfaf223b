/*
 * Carries the user credits answer, which holds the credit count and the history entries that
 * CreditsHistoryDataItem maps to rows. The constructor hands data to the base response.
 */
package cz.zalvidor.domain.network.responses.user.credits

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class UserCreditsResponse(responseType: String, data: Data) : ABaseResponse<UserCreditsResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(
        val creditsCount: Int,
        val creditsHistory: List<CreditsHistoryDataItem>
    ) : ABaseDataResponse()
}
