package cz.zalvidor.ui.views.shopping

import io.reactivex.functions.Consumer

/** Passes each value to [function] (a Kotlin function as an Rx [Consumer], used by GiftsView). */
class ConsumerFunctionWrapper<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // Exceptions from [function] reach the Rx caller unchanged.
        function(t)
    }
}
