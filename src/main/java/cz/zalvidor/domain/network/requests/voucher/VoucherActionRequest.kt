/*
 * Request body naming one voucher by its hash string.
 */
package cz.zalvidor.domain.network.requests.voucher

class VoucherActionRequest(val hash: String)
