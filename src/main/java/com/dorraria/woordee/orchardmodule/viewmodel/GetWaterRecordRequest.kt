/*
 * Wraps the water-record fetch as a suspend function object that calls the view model's mService
 * and returns its CommonResponse unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.WaterRecord

class GetWaterRecordRequest(private val viewModel: OrchardHomeViewModel) :
    suspend () -> CommonResponse<List<WaterRecord>> {
    override suspend fun invoke(): CommonResponse<List<WaterRecord>> {
        return viewModel.mService.getWaterRecord()
    }
}
