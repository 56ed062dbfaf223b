/*
 * Converts one sharing entry of a voucher feed into a VoucherSharingDB row, using an empty string
 * for each missing field.
 */
package cz.zalvidor.domain.network.responses.vouchers.feed

import cz.zalvidor.domain.db_room.entities.vouchers.VoucherSharingDB

data class SharingDataItem(
    private val sharedBy: String?,
    private val sharedWith: String?,
    private val relation: String?
) {
    fun createSharingDB(): VoucherSharingDB{
        return VoucherSharingDB(
            sharedBy = sharedBy.orEmpty(),
            sharedWith = sharedWith.orEmpty(),
            relation = relation.orEmpty()
        )
    }
}
