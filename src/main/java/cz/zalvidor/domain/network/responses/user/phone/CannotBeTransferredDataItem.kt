/*
 * Carries one Int, transferDaysExpiration, and has no behaviour of its own.
 */
package cz.zalvidor.domain.network.responses.user.phone

class CannotBeTransferredDataItem(
		val transferDaysExpiration : Int
)
