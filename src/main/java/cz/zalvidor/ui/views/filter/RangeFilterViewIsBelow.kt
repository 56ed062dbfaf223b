/*
 * Wraps a fixed value as a (Double) -> Boolean that is true only when that value exceeds the
 * argument, so 5.0 against 3.0 gives true and equal values give false.
 */
package cz.zalvidor.ui.views.filter

class RangeFilterViewIsBelow(private val value: Double) : (Double) -> Boolean {

    override fun invoke(other: Double): Boolean {
        return isBelow(other)
    }


    fun isBelow(other: Double): Boolean {
        return value > other
    }
}
