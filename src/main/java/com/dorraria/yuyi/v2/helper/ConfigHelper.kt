/*
 * Stores the signed-in user's credentials, profile, token and app flags in one private preference
 * file through a shared SPUtils instance. Each property reads its key on every get and writes it
 * on every set, so no cached copy needs syncing. Unset strings read as empty, exit as false,
 * loginType as the code login value and remoteVersion as 3.
 */
package com.dorraria.yuyi.v2.helper

import com.blankj.utilcode.util.SPUtils
import com.dorraria.yuyi.v2.login.LoginType

object ConfigHelper {
    /**
     * Mode 0 is Context.MODE_PRIVATE, and every property below shares this one file.
     */
    private val spUtils = SPUtils.getInstance("FlutterSharedPreferences", 0)

    var loginPhone: String
        get() {
            return spUtils.getString("phone", "")
        }
        set(value) {
            spUtils.put("phone", value)
        }

    var loginPassword: String
        get() {
            return spUtils.getString("password", "")
        }
        set(value) {
            spUtils.put("password", value)
        }

    var loginId: String
        get() {
            return spUtils.getString("loginid", "")
        }
        set(value) {
            spUtils.put("loginid", value)
        }

    /**
     * Property names and stored keys differ here and below (username, avatar, maxVersion), so
     * changing a key string orphans values already saved.
     */
    var nikeName: String
        get() {
            return spUtils.getString("username", "")
        }
        set(value) {
            spUtils.put("username", value)
        }

    var trId: String
        get() {
            return spUtils.getString("trId", "")
        }
        set(value) {
            spUtils.put("trId", value)
        }

    var wxId: String
        get() {
            return spUtils.getString("wxId", "")
        }
        set(value) {
            spUtils.put("wxId", value)
        }

    var portraitUri: String
        get() {
            return spUtils.getString("avatar", "")
        }
        set(value) {
            spUtils.put("avatar", value)
        }

    var exit: Boolean
        get() {
            return spUtils.getBoolean("exit", false)
        }
        set(value) {
            spUtils.put("exit", value)
        }

    var loginToken: String
        get() {
            return spUtils.getString("token", "")
        }
        set(value) {
            spUtils.put("token", value)
        }

    var loginType: String
        get() {
            return spUtils.getString("loginType", LoginType.CODE.value)
        }
        set(value) {
            spUtils.put("loginType", value)
        }

    var remoteVersion: Int
        get() {
            return spUtils.getInt("maxVersion", 3)
        }
        set(value) {
            spUtils.put("maxVersion", value)
        }

    fun clearConfig() {
        // Removes every key in this file only, so GuideHelper's flags in their own file survive a
        // clear.
        spUtils.clear()
    }
}
