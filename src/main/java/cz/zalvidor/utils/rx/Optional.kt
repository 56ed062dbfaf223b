package cz.zalvidor.utils.rx

/** Holder of a value that may be missing, so that Rx streams (which refuse null) can carry it. */
data class Optional<T>(val value: T?) {

    val isEmpty: Boolean
        get() = value == null

    val isPresent: Boolean
        get() = value != null

    /**
     * Throws NoSuchElementException when empty, so check isPresent first.
     */
    fun get(): T = value ?: throw NoSuchElementException("Optional is empty")
}
