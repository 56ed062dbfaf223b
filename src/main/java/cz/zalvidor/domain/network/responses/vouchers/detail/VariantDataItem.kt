/*
 * Maps the variant a voucher was bought for into one VoucherVariantDB row. Each missing text
 * becomes an empty string and missing allergens become an empty list, and the partner is converted
 * by its own data item. The premises list is not turned into rows here: the variant only gets a
 * parent id, built from the premise type and the voucher hash, under which the premise rows are
 * expected.
 */
package cz.zalvidor.domain.network.responses.vouchers.detail

import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.entities.vouchers.detail.VoucherVariantDB
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.PartnerProfileDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The variant a voucher was bought for; [productType] is a bit mask of ProductType keys.
 */
data class VariantDataItem(
	private val productType: Long,
	private val contains: String?,
	private val contraindication: String?,
	private val restrictionText: String?,
	private val restrictionEndDate: DateWrapper?,
	private val conditions: String?,
	private val cancellationPolicy: String?,
	private val childrenDiscount: String?,
	private val surcharge: String?,
	private val transport: String?,
	private val boardingPlaces: String?,
	private val meal: String?,
	private val contractsAndDocuments: String?,
	private val partner: PartnerProfileDataItem?,
	private val allergens: List<String>?,
	val premises: List<PremiseDataItem>?
)
{

	/**
	 * hash is the owning voucher's hash. variantPremiseId is set whenever premises is non-null,
	 * even for an empty list, so [] still yields a parent id while null yields none.
	 */
	fun createVariantDB(hash: String) = VoucherVariantDB(
		productType = productType,
		contains = contains.orEmpty(),
		contraindication = contraindication.orEmpty(),
		restrictionText = restrictionText.orEmpty(),
		restrictionEndDate = restrictionEndDate,
		conditions = conditions.orEmpty(),
		cancellationPolicy = cancellationPolicy.orEmpty(),
		childrenDiscount = childrenDiscount.orEmpty(),
		surcharge = surcharge.orEmpty(),
		transport = transport.orEmpty(),
		boardingPlaces = boardingPlaces.orEmpty(),
		meal = meal.orEmpty(),
		contractsAndDocuments = contractsAndDocuments.orEmpty(),
		partner = partner?.createPartnerProfileDb(),
		allergens = allergens.orEmpty(),
		variantPremiseId = premises?.let { PremiseDB.createParentId(PremiseTypeDb.VOUCHER_VARIANT, hash) }
	)
}
