/*
 * Keeps the user's token and default address in the private "user" SharedPreferences file, with
 * the address stored as Gson JSON. Changing the token through updateToken also calls
 * HeaderInterceptor's update, which setUserToken alone does not do; logout wipes every key in the
 * file.
 */
package com.dorraria.woordee.orchardmodule.common.helper

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dorraria.woordee.orchardmodule.common.net.HeaderInterceptor
import com.dorraria.woordee.orchardmodule.data.AddressInfo

object AccountHelper {

    private val spUtils: SPUtils = SPUtils.getInstance("user", Context.MODE_PRIVATE)

    /**
     * 更新用户token
     */
    fun updateToken(token: String) {
        setUserToken(token)
        HeaderInterceptor.getInstance().update()
    }

    /**
     * 获取用户token
     */
    fun getUserToken(): String {
        // Returns an empty string when no token has been stored, including after logout.
        return spUtils.getString("user_token", "")
    }

    /**
     * 设置用户token
     */
    fun setUserToken(value: String) {
        spUtils.put("user_token", value)
    }

    /**
     * 获取用户定位地址
     */
    fun getUserDefaultAddress(): AddressInfo? {
        return GsonUtils.fromJson(
            spUtils.getString("user_default_address"),
            AddressInfo::class.java
        )
    }

    /**
     * 设置用户定位地址
     */
    fun setUserDefaultAddress(addressInfo: AddressInfo?) {
        spUtils.put("user_default_address", GsonUtils.toJson(addressInfo))
    }

    /**
     * 清除用户信息
     */
    fun logout() {
        spUtils.clear()
    }

}
