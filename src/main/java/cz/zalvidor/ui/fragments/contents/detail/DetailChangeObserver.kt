/*
 * Lambda-backed LiveData Observer that hands each emitted change to the callback.
 */
package cz.zalvidor.ui.fragments.contents.detail

import androidx.lifecycle.Observer

internal class DetailChangeObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(change: T) = callback(change)
}
