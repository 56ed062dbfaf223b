package cz.zalvidor.exceptions

/**
 * The server is still processing a payment of the user.
 */
class PaymentInProgressException : Exception()
