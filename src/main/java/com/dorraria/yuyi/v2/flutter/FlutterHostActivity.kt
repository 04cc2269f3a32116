/*
 * Hosts FlutterBoost pages, tinting the status bar with a fixed color resource on each resume and
 * recording Flutter "event" messages through RecordDBManager.
 */
package com.dorraria.yuyi.v2.flutter

import com.blankj.utilcode.util.ColorUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.db.RecordDBManager

class FlutterHostActivity : FlutterBoostActivity() {
    private lateinit var remover: ListenerRemover

    override fun onPostResume() {
        super.onPostResume()
        window.statusBarColor = ColorUtils.getColor(R.color.green_14BB8C)
        // Removes the previous registration before adding a new one, so repeated resumes keep a
        // single listener.
        if (::remover.isInitialized) {
            remover.remove()
        }
        // Each of the five argument keys must hold a String; a missing or other-typed value makes
        // the cast throw.
        remover = FlutterBoost.instance().addEventListener(
            "event"
        ) { _, arguments ->
            RecordDBManager.saveToDB(
                arguments["scene_code"] as String,
                arguments["scene_params"] as String,
                arguments["event_code"] as String,
                arguments["event_type"] as String,
                arguments["event_params"] as String
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        remover.remove()
    }
}
