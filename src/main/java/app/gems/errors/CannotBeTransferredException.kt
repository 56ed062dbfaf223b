package app.gems.errors

/**
 * Exception which should be thrown when phone cannot be transferred.
 *
 * @see [GemPhoneVerificationModel]
 */
internal class CannotBeTransferredException(val transferDaysExpiration: Int?) : Exception()
