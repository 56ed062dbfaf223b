/*
 * Filter error that carries only its message and no filter data.
 */
package cz.zalvidor.exceptions.filters

class UnknownFilterErrorException(override val message: String) : RuntimeException(message)
