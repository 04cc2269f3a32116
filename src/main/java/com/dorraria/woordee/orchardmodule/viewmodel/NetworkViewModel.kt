/*
 * Turns the utility library's connect and disconnect callbacks into a Boolean LiveData, true on
 * connect and false on disconnect. The listener's registration is tied to this ViewModel's
 * lifetime: registerNetworkListener installs it and onCleared removes it.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel

class NetworkViewModel : RequestViewModel() {

    private val _networkStatusChanged = MutableLiveData<Boolean>()
    val networkStatusChanged: LiveData<Boolean> = _networkStatusChanged

    private var networkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * 注册网络监听器
     */
    fun registerNetworkListener() {
        // Dropping any earlier listener first means repeated calls leave exactly one listener
        // registered.
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                ToastUtils.showShort(StringUtils.getString(R.string.tv_disconnected_network))
                _networkStatusChanged.value = false
            }

            // The network type is ignored; only connectivity is reported.
            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                _networkStatusChanged.value = true
            }
        }
        networkListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here stops the utility from keeping a reference, through the listener, to
        // this ViewModel's LiveData after it is cleared.
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkListener = null
    }

}
