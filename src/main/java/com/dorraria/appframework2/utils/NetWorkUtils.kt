/*
 * Reports connectivity: true only when an active network exists and is connected, and false when
 * there is no active network.
 */
package com.dorraria.appframework2.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtils {
    /**
     * Whether the active network is connected.
     */
    fun isConnectedByState(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
