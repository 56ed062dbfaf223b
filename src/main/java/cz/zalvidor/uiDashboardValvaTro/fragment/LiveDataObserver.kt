/*
 * Adapts a lambda to a LiveData Observer, passing every value, including null, to it.
 */
package cz.zalvidor.uiDashboardValvaTro.fragment

import androidx.lifecycle.Observer

private class LiveDataObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        callback(data)
    }
}
