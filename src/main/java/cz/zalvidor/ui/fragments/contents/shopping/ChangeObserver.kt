/*
 * Wraps a lambda as a LiveData Observer, handing every value, null included, straight to it.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import androidx.lifecycle.Observer

internal class ChangeObserver<T>(private val callback: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(event: T?) {
        callback(event)
    }
}
