/*
 * RxJava predicate that lets a value through only when it is false.
 */
package groupie.items.shopping.reservation

import io.reactivex.functions.Predicate

object BooleanNegationFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
