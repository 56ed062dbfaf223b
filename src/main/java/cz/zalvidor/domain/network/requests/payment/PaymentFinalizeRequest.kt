/*
 * Request body naming the order whose payment is finalized.
 */
package cz.zalvidor.domain.network.requests.payment

class PaymentFinalizeRequest(val orderId: Long)
