package app.gems.errors

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * Exception which carries the date of the next generation.
 */
class NextGenerationException(val nextGeneration: DateWrapper) : RuntimeException()
