/*
 * Reports whether a network is usable by reading the active network's capabilities from
 * ConnectivityManager and looking for Wi-Fi, cellular or Ethernet transport. The two other methods
 * forward to that check with the application as context.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.veltania.parallax.freewallpaper.MainApplication

/**
 * Whether the device's active network runs over Wi-Fi, mobile data or Ethernet.
 */
object NetworkUtils {
    private val transports = listOf(
        NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET
    )

    fun isConnected(context: Context = MainApplication.instance): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null capabilities result, as when no network is active, ends the check with false.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return transports.any { capabilities.hasTransport(it) }
    }

    fun isNetworkAvailable() = isConnected()

    fun isOnline() = isConnected()
}
