/*
 * Passes each LiveData emission directly to the supplied callback function.
 */
package cz.zalvidor.ui.fragments.contents.detail

import androidx.lifecycle.Observer

internal class DetailUpdateObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(data: T) = callback(data)
}
