package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.veltania.parallax.freewallpaper.MainApplication

/**
 * Whether the device has a network with internet access.
 */
object NetworkUtils {
    fun isConnected(context: Context = MainApplication.instance): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkAvailable() = isConnected()

    fun isOnline() = isConnected()
}
