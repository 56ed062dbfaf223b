/*
 * Wraps a lambda as a LiveData Observer that passes each emitted value straight to it.
 */
package cz.zalvidor.ui.fragments.contents.category

import androidx.lifecycle.Observer

internal class CategoryChangeObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(change: T) = callback(change)
}
