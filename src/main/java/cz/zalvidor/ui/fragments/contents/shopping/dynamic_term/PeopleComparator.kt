/*
 * Wraps a comparator and breaks its ties by ChildAgeItem order, putting the higher order first.
 */
package cz.zalvidor.ui.fragments.contents.shopping.dynamic_term

import cz.zalvidor.ui.groupie.items.shopping.dynamic_term.ChildAgeItem
import java.util.Comparator

class PeopleComparator<T>(

        private val comparator: Comparator<T>

) : Comparator<T> {

    override fun compare(
            a: T,
            b: T
    ): Int {
        val initialResult = comparator.compare(a, b)

        return if (initialResult == 0) {
            // Arguments are swapped to reverse the order. Orders 1 and 3 sort 3 first. Both casts
            // throw unless the items are ChildAgeItem.
            compareValues((b as ChildAgeItem).order, (a as ChildAgeItem).order)
        } else {
            initialResult
        }
    }
}
