/*
 * Sort orders for vouchers, known by name or ordinal, with no key.
 */
package cz.zalvidor.domain.enums.voucher

enum class VoucherSort {
    DEFAULT,
    PURCHASE,
    USAGE
}
