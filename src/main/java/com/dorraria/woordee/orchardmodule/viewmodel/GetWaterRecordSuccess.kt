/*
 * Applies a water-record response to the view model: a successful response with data publishes the
 * list to _waterRecordResult, and an unsuccessful one publishes its msg to _respondTips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.WaterRecord

class GetWaterRecordSuccess(private val viewModel: OrchardHomeViewModel) :
    (CommonResponse<List<WaterRecord>>) -> Unit {
    override fun invoke(it: CommonResponse<List<WaterRecord>>) {
        if (it.isSuccess()) {
            // A successful response whose data is null changes neither value.
            it.data?.let { data ->
                viewModel._waterRecordResult.value = data
            }
        } else {
            viewModel._respondTips.value = it.msg
        }
    }
}
