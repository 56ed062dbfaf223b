package app.gems.errors

/**
 * Exception which should be thrown when phone is already verified.
 */
internal class AlreadyVerifiedException : Exception()
