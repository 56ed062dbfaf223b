package cz.zalvidor.domain.models

/**
 * A click on an adapter item: the item's data and its adapter position.
 */
data class OnClickHolder<T>(val data: T, val position: Int)
