package app.gems.errors

/**
 * Exception which should be thrown when phone verification code isn't valid.
 */
class InvalidCodeException : Exception()
