/*
 * RxJava predicate that passes a value only when it is false.
 */
package groupie.items.shopping.reservation

import io.reactivex.functions.Predicate

object InvertedBooleanFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
