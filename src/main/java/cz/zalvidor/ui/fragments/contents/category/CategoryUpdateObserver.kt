/*
 * Forwards each value a LiveData emits to the wrapped callback, unchanged.
 */
package cz.zalvidor.ui.fragments.contents.category

import androidx.lifecycle.Observer

internal class CategoryUpdateObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(categories: T) = callback(categories)
}
