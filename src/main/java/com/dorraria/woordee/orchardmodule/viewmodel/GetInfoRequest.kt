package com.dorraria.woordee.orchardmodule.viewmodel

// 获取果园信息
internal suspend fun OrchardHomeViewModel.getInfoRequest() = mService.getInfo()
