/*
 * Reads the app's own version code and name from PackageManager, and reads a stored download URL
 * from the shared preferences file named FlutterSharedPreferences.
 */
package com.dorraria.yuyi.im.utils

import android.content.Context
import android.content.pm.PackageManager
import com.dorraria.yuyi.im.App

object VersionHelper {
    /**
     * return version code & version name
     * @return array of 2 String, [versionCode,versionName]
     */
    val versionInfo: Array<String?>
        get() {
            // Both entries stay null if the package lookup fails; versionName can also be null on
            // its own.
            val versionInfo = arrayOfNulls<String>(2)
            val packageManager = App.sInstance.packageManager
            try {
                val packageInfo = packageManager.getPackageInfo(App.sInstance.packageName, 0)
                versionInfo[0] = packageInfo.versionCode.toString()
                versionInfo[1] = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionInfo
        }


    fun  updateUrl() :String?{
        val preferences =  App.sInstance.getSharedPreferences("FlutterSharedPreferences",
            Context.MODE_PRIVATE
        )
        // Returns an empty string when nothing is stored under downloading_url.
        val downloadingUrl = preferences.getString("downloading_url", "")
        return downloadingUrl
    }
}
