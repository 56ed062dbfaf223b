/*
 * Converts a voucher detail payload into a VoucherDetailDB entity.
 */
package cz.zalvidor.domain.network.responses.vouchers.detail

import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherDetailDB

data class VoucherDetailDataItem(
	val variant: VariantDataItem?,
	private val goods3rdData: Goods3rdDataItem?
)
{

	/**
	 * A null variant or goods3rdData leaves that field null, and only the variant receives hash.
	 */
	fun createDetailDB(hash: String): VoucherDetailDB =
	VoucherDetailDB(
		voucherVariantDB = variant?.createVariantDB(hash = hash),
		voucherGoods3rdDB = goods3rdData?.createGoods3rdDB()
	)
}
