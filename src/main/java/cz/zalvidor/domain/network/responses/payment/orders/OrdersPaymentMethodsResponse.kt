/*
 * Holds payment method names as raw strings and maps them to PaymentMethodApi constants on each
 * read of availableMethodsEnums.
 */
package cz.zalvidor.domain.network.responses.payment.orders

import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.utils.debug.logError

class OrdersPaymentMethodsResponse(responseType: String, data: Data) : ABaseResponse<OrdersPaymentMethodsResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(private val availableMethods: List<String>) : ABaseDataResponse() {

        val availableMethodsEnums: ArrayList<PaymentMethodApi>
            get() {

                // Builds a fresh list on every access; nothing is cached.
                val methodsEnums = ArrayList<PaymentMethodApi>()

                for (method in availableMethods) {
                    // Matches only constants implementing EnumKey whose key equals the string;
                    // duplicates in the input stay duplicated.
                    val existingValue = PaymentMethodApi.values().find { it is EnumKey && it.key == method }
                    if (existingValue == null) method.logError("enum creation error for $method")

                    // Unknown strings are logged and skipped, so [a, unknown, b] yields two
                    // entries.
                    if (existingValue != null) {
                        methodsEnums.add(existingValue)
                    }
                }

                return methodsEnums
            }
    }
}
