/*
 * Sends named custom events to the default tracker of Alibaba's mobile analytics service.
 */
package com.dorraria.woordee.orchardmodule.common.helper

import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil

object StatisticsHelp {
    /**
     * 上报阿里云埋点
     */
    fun setEvent(event: String) {
        // The single-argument form always attaches the trId from SDKUtil's config as the only
        // property.
        val map = mutableMapOf("trId" to SDKUtil.configModel.trId)
        val builder = MANHitBuilders.MANCustomHitBuilder(event).setProperties(map)
        MANServiceProvider.getService().manAnalytics.defaultTracker.send(builder.build())
    }

    /**
     * This form sends only the given map and does not add trId.
     */
    fun setEvent(event: String,map: Map<String, String>) {
        val builder = MANHitBuilders.MANCustomHitBuilder(event).setProperties(map)
        MANServiceProvider.getService().manAnalytics.defaultTracker.send(builder.build())
    }

}
