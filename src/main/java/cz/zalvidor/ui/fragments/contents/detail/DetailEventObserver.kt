/*
 * Relays each value emitted by an observed LiveData to the wrapped callback.
 */
package cz.zalvidor.ui.fragments.contents.detail

import androidx.lifecycle.Observer

internal class DetailEventObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(id: T) = callback(id)
}
