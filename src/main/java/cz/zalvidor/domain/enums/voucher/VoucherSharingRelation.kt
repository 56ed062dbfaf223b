/*
 * Direction of a voucher share by key: shared-by or shared-with.
 */
package cz.zalvidor.domain.enums.voucher

import cz.zalvidor.domain.enums.EnumKey

enum class VoucherSharingRelation(override val key: String) : EnumKey {
    SHARED_BY("shared-by"),
    SHARED_WITH("shared-with")
}
