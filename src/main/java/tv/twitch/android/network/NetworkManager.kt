/*
 * Reads the active network's NetworkCapabilities from the system ConnectivityManager on every call
 * and caches nothing, so each answer reflects the connection at that moment. Each check answers
 * false when the service, the active network or its capabilities are missing. getInstance lazily
 * builds an instance from the application context for code that is not injected.
 */
package tv.twitch.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.app.core.ApplicationContext

/**
 * Answers questions about the device's current network connection.
 */
@Singleton
class NetworkManager @Inject constructor(private val context: Context) {

    private val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun capabilities(): NetworkCapabilities? {
        val manager = connectivityManager ?: return null
        // With no active network there are no capabilities, so every check below answers false.
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    fun hasInternetConnection(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isConnectedToWifi(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    fun isConnectedToCellular(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true

    fun isConnectedToEthernet(): Boolean =
        capabilities()?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

    /**
     * "wifi", "cellular", "ethernet", "other" when connected some other way, or "none".
     */
    val networkTypeAsString: String
        get() = when {
            // Checked in this order, so a network that reports both Wi-Fi and cellular transports
            // counts as wifi.
            isConnectedToWifi() -> "wifi"
            isConnectedToCellular() -> "cellular"
            isConnectedToEthernet() -> "ethernet"
            // Connected, but on none of the three transports checked above.
            capabilities() != null -> "other"
            else -> "none"
        }

    companion object {
        @Volatile
        private var instance: NetworkManager? = null

        @JvmStatic
        fun getInstance(): NetworkManager =
            instance ?: synchronized(this) {
                // The volatile field is read again under the lock, so concurrent first calls build
                // only one instance, and the application context is used so that no activity is
                // held.
                instance ?: NetworkManager(ApplicationContext.instance.context.applicationContext).also { instance = it }
            }
    }
}
