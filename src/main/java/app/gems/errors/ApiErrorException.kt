package app.gems.errors

/**
 * Exception which should be thrown when api returns an error.
 */
internal class ApiErrorException : Exception()
