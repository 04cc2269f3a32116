/*
 * Runs single high-accuracy location fixes through the AMap SDK and passes the result to caller
 * callbacks. The init block records privacy consent before any client is built. setOnceLocation
 * stores the callbacks in shared fields, builds the client, listener and options only when none is
 * live, and then starts locating. destroyClient stops and destroys the client and marks it to be
 * rebuilt on the next call.
 */
package com.dorraria.woordee.orchardmodule.common.helper

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

object MapHelper {

    /**
     * 初始化
     */
    init {
        AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true)
        AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true)
    }

    /**
     * 定位客户端
     */
    private lateinit var mLocationClient: AMapLocationClient

    /**
     * 定位参数
     */
    private lateinit var mLocalOption: AMapLocationClientOption

    /**
     * 是否销毁定位对象
     */
    private var isDestroy = true

    /**
     * 当前定位回调
     */
    private var mSuccess: ((province: String, city: String, district: String, address: String) -> Unit)? = null

    /**
     * Called when a fix comes back with any error code other than LOCATION_SUCCESS, after the code
     * is logged.
     */
    private var mFailure: (() -> Unit)? = null

    /**
     * 定位回调
     */
    fun setOnceLocation(
        success: (province: String, city: String, district: String, address: String) -> Unit,
        failure: () -> Unit
    ) {
        mSuccess = success
        mFailure = failure
        // 仅在定位对象已销毁时重新创建
        if (isDestroy) {
            mLocationClient = AMapLocationClient(Utils.getApp())
            // The listener is bound only when a client is created. Later calls reuse it, and it
            // invokes the success and failure from the most recent call.
            mLocationClient.setLocationListener { aMapLocation ->
                if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    // The fourth value, passed as address, is the street and not a full address
                    // line.
                    mSuccess?.invoke(
                        aMapLocation.province,
                        aMapLocation.city,
                        aMapLocation.district,
                        aMapLocation.street
                    )
                } else {
                    LogUtils.e(aMapLocation.errorCode)
                    mFailure?.invoke()
                }
            }
            mLocalOption = AMapLocationClientOption()
            mLocalOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Because isOnceLocation is set, each setOnceLocation call asks for a new single fix
            // through startLocation.
            mLocalOption.isOnceLocation = true
            mLocationClient.setLocationOption(mLocalOption)
            isDestroy = false
        }
        mLocationClient.startLocation()
    }

    /**
     * 销毁定位对象
     */
    fun destroyClient() {
        // This check lets destroyClient run before any setOnceLocation call without touching the
        // uninitialised lateinit field.
        if (this::mLocationClient.isInitialized) {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
            isDestroy = true
        }
    }

}
