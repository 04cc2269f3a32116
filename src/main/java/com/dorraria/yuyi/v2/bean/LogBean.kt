/*
 * Holds one tracking event record made of scene and event codes plus device, network, user and
 * time details. The secondary constructor takes only the event fields and leaves the rest to
 * defaults.
 */
package com.dorraria.yuyi.v2.bean

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorraria.yuyi.im.App
import com.dorraria.yuyi.im.SealUserInfoManager

/**
 * Default expressions run on every construction, so time, device ID, IP and user ID are read when
 * each instance is made.
 */
data class LogBean(
        var id: Long = 0L,
        var cookie: String = "",
        var city: String = "",
        var province: String = "",
        var browser: String = "",
        var url: String = "",
        var ref_url: String = "",
        var lan: String = "",
        var time: Long = System.currentTimeMillis(),
        var os: String = "android",
        var session_id: String = "",
        var device_id: String = DeviceUtils.getUniqueDeviceId(),
        var device_model: String = DeviceUtils.getModel(),
        var app_version: String = "2.2.3",
        var screen_size: String = App.sInstance.screenSize,
        var ip: String = NetworkUtils.getIPAddress(true),
        var u_id: String = SealUserInfoManager.getInstance().trID,
        var scene_code: String = "",
        var scene_type: String = "dot",
        var scene_params: String = "",
        var event_code: String = "",
        var event_type: String = "",
        var event_params: Map<*, *>? = null
)
{
    /**
     * Passes id as 0 and the given fields by name, so the primary constructor fills the remaining
     * properties from their defaults.
     */
    constructor(scene_code: String, scene_params: String, event_code: String, event_type: String,
                event_params: Map<*, *>?, scene_type: String = "dot")
            : this(
            0,
            scene_code = scene_code,
            scene_params = scene_params,
            event_code = event_code,
            event_type = event_type,
            event_params = event_params,
            scene_type = scene_type
    )
}
