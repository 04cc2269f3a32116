/*
 * Updates the water list only when the response succeeds and carries non-null data.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.WaterItemData

internal fun OrchardHomeViewModel.unclaimedWaterResponseHandler(it: CommonResponse<List<WaterItemData>>) {
    // A failed response sets no tip and leaves the list unchanged.
    if (it.isSuccess) {
        it.data?.let { backData ->
            _waterList.value = backData
        }
    }
}
