package cz.zalvidor.domain.network.requests.payment

import cz.zalvidor.utils.wrappers.PhoneWrapper

/**
 * Who a voucher of a reservation purchase is for, as the user fills it in.
 */
data class ReservationDataItem(
	var name: String = "",
	var email: String = "",
	var phone: PhoneWrapper? = null,
	var note: String = "",
	var children: Boolean? = null,
	var animals: Boolean? = null
) {
	// nothing filled in yet
	val isEmpty: Boolean
		get() = name.isBlank() && email.isBlank() && phone == null && note.isBlank()
}
