/*
 * Runs the shake call on the view model's service and returns its wrapped response without
 * inspecting it.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.ShakeData

/**
 * 摇一摇
 */
internal suspend fun OrchardHomeViewModel.shakeRequest(): CommonResponse<ShakeData> {
    return mService.shake()
}
