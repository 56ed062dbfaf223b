/*
 * Request body carrying a single id and nothing else.
 */
package cz.zalvidor.domain.network.requests.voucher

class VoucherDeliveryActionRequest(val id: Long)
