package cz.zalvidor.ui.fragments.contents.shopping

import androidx.lifecycle.Observer

/**
 * UpdateObserver forwards each observed value to [callback].
 */
internal class UpdateObserver<T>(private val callback: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(event: T?) {
        callback(event)
    }
}
