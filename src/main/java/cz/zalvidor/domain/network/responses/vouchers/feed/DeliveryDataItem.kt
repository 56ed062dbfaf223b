/*
 * Turns one delivery entry of a voucher feed into Room entities: the delivery row, plus an
 * optional billing address row tied to it by ids built from the delivery id.
 */
package cz.zalvidor.domain.network.responses.vouchers.feed

import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.vouchers.delivery.VoucherDeliveryDB
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem

data class DeliveryDataItem(
    val id: Long,
    private val name: String?,
    private val type: String?,
    private val premise: PremiseDataItem?,
    private val billingAddress: AddressDataItem?
) {

    /**
     * Wraps the single optional premise as a list, giving an empty list when it is null.
     */
    val premises: List<PremiseDataItem> get() {
        return premise?.let { listOf(it) } ?: emptyList()
    }

    fun createDeliveryDB(): VoucherDeliveryDB{
        return VoucherDeliveryDB(
            id = id,
            name = name.orEmpty(),
            type = type.orEmpty(),
            addressId = billingAddress?.let { AddressDB.createParentId(AddressTypeDb.VOUCHER_DELIVERY_BILLING, id)},
            premiseId = premise?.let { PremiseDB.createParentId(PremiseTypeDb.VOUCHER_DELIVERY, id) }
        )
    }

    fun createBillingAddressDB(): AddressDB?{
        return billingAddress?.let { it.createAddressDb(AddressTypeDb.VOUCHER_DELIVERY_BILLING, id)}
    }
}
