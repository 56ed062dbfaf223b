/*
 * Wraps the user's addresses as the response data, assigned in init after the superclass
 * constructor takes the response type.
 */
package cz.zalvidor.domain.network.responses.user

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem

class UserAddressesResponse(responseType: String, data: Data) : ABaseResponse<UserAddressesResponse.Data>(responseType) {

    init {
        this.data = data
    }

    /**
     * addresses is nullable, so callers must handle a response without a list.
     */
    class Data(val addresses: List<AddressDataItem>?) : ABaseDataResponse()
}
