/*
 * Defines one row of the recordLog tracking table: the caller supplies the scene and event codes
 * and params, while the time, device, network, screen and user fields fill themselves in when the
 * object is constructed. Room stores each of these public var properties as a column.
 */
package com.dorraria.yuyi.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorraria.yuyi.im.App
import com.dorraria.yuyi.im.SealUserInfoManager

/**
 * @Description sqlite 建表语句
 */
@Entity(tableName = "recordLog")
class RecordLogEntity   //埋点打点 没有  ref_url
(scene_code: String, scene_params: String, event_code: String, event_type: String, event_params: String, scene_type: String = "dot")
    {
    // Left at 0 so that Room assigns the next id on insert.
    @PrimaryKey(autoGenerate = true)
     var id: Long = 0
     var cookie: String = ""
     var city: String = ""
     var province: String = ""
     var browser: String = ""
     var url: String = ""
     var ref_url: String = ""
     var lan: String = ""
     // Captured when the object is constructed, not when it is inserted, so it records when the
     // event was created.
     var time: Long = System.currentTimeMillis()

     var os: String = "android"
     var session_id: String = ""
     // Each constructed entity runs these initializers, calling device, network, app and user
     // lookups.
     var device_id: String = DeviceUtils.getUniqueDeviceId()
     var app_version: String = "2.2.3"
     var screen_size: String = App.sInstance.screenSize
     var ip: String = NetworkUtils.getIPAddress(true)
     var u_id: String = SealUserInfoManager.getInstance().trID

     var scene_code: String = scene_code
     var scene_type: String = scene_type
     var scene_params: String = scene_params
     var event_code: String = event_code
     var event_type: String = event_type
     var event_params: String = event_params


    // Prints only the caller-supplied fields, leaving out id and scene_type.
    override fun toString(): String {
        return "RecordLogEntity{" +
                "scene_code: " + scene_code +
                ", scene_params: " + scene_params +
                ", event_code: " + event_code +
                ", event_type: " + event_type +
                ", event_params: " + event_params + "}"
    }
}
