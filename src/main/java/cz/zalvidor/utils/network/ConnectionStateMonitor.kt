/*
 * Exposes whether the device has a usable network connection as a LiveData of Boolean. When the
 * first observer becomes active, the current state is posted from the active network info, and
 * then a callback is registered. On API 24 and above that callback follows the default network; on
 * older versions it follows any cellular or Wi-Fi network. The callback is unregistered when the
 * last observer leaves, so onActive and onInactive must alternate.
 */
package cz.zalvidor.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

internal class ConnectionStateMonitor(context: Context) : LiveData<Boolean>() {
    private val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One callback instance is reused for every register and unregister call, so unregistering
     * removes exactly the callback that was registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback = NetworkCallback(this)

    override fun onActive() {
        super.onActive()
        // Seeds the value before any callback fires, so observers get a state even when no network
        // event arrives.
        updateConnection()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else {
            // Adding both transports makes the request match a network that has either one, not
            // only the default network.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
            connectivityManager?.registerNetworkCallback(request, networkCallback)
        }
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * postValue delivers on the main thread later. A null manager posts nothing, and a missing
     * active network posts false.
     */
    private fun updateConnection() {
        connectivityManager?.let { manager ->
            manager.activeNetworkInfo?.let {
                if (it.isConnectedOrConnecting) {
                    postValue(true)
                } else {
                    postValue(false)
                }
            } ?: postValue(false)
        }
    }

    inner class NetworkCallback(private val mConnectionStateMonitor: ConnectionStateMonitor) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            network?.let {
                mConnectionStateMonitor.postValue(true)
            }
        }

        override fun onLost(network: Network) {
            // Losing one network does not mean the device is offline, so the state is re-read
            // instead of posting false.
            mConnectionStateMonitor.updateConnection()

        }
    }
}
