/*
 * Publishes a successful task list to the task result, or on failure publishes the response
 * message as a tip.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop

internal fun OrchardHomeViewModel.taskWaterDropResponseHandler(it: CommonResponse<List<TaskWaterDrop>>) {
    if (it.isSuccess) {
        // Null data on success leaves the previous list in place.
        it.data?.let { list ->
            _taskWaterDropResult.value = list
        }
    } else {
        _respondTips.value = it.msg
    }
}
