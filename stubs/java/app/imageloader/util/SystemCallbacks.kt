// Stand-in for Coil 2's internal SystemCallbacks (network state), as the copied RequestHelper reads it.
package app.imageloader.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class SystemCallbacks(private val context: Context) {
    val isOnline: Boolean
        get() {
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return true
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
