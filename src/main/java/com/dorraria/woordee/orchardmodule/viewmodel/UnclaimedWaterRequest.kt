/*
 * Fetches unclaimed water items, passing the nullable size to the service without checking or
 * defaulting it.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.WaterItemData

/**
 * 获取可领取的水滴数据
 */
internal suspend fun OrchardHomeViewModel.unclaimedWaterRequest(size: Int?): CommonResponse<List<WaterItemData>> {
    return mService.unclaimedWater(size)
}
