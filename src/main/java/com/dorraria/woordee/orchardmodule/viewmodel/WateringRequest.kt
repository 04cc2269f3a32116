/*
 * Sends a watering call for a tree, forwarding the nullable tree id and water amount to the
 * service unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.WateringModel

/**
 * 浇水
 * @param treeId 果树id
 * @param water 可为空
 */

internal suspend fun OrchardHomeViewModel.wateringRequest(treeId: String?, water: Int?): CommonResponse<WateringModel> {
    return mService.watering(treeId,water)
}
