package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop

/**
 * 获取水滴任务列表
 */
internal suspend fun OrchardHomeViewModel.taskWaterDropRequest(): CommonResponse<List<TaskWaterDrop>> =
    mService.taskList()
