/*
 * Holds the billing name, address and optional country code of a payment.
 */
package cz.zalvidor.domain.network.requests.payment

class BillingDataItem(
	val name: String,
	val address: PaymentAddressDataItem,
	val countryIso: String?
)
