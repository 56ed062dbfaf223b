/*
 * Ways to filter vouchers, with NONE for no filter and no key.
 */
package cz.zalvidor.domain.enums.voucher

enum class VoucherFilter {
    NONE,
    SHARED,
    WITHOUT_RATING
}
