package app.feed.filter.viewholders

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
internal class FunctionConsumer<T>(private val action: (T) -> T) : Consumer<T> {
    /**
     * The action's return value is discarded.
     */
    override fun accept(t: T) {
        action(t)
    }

}
