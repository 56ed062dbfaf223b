package cz.zalvidor.domain.network.responses.vouchers.detail

import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherGoods3rdDB

/**
 * Third-party goods data of a voucher: where to send the goods back.
 */
data class Goods3rdDataItem(
	private val returnAddress: String?
)
{

	/**
	 * A missing return address is stored as an empty string.
	 */
	fun createGoods3rdDB() = VoucherGoods3rdDB(returnAddress.orEmpty())
}
