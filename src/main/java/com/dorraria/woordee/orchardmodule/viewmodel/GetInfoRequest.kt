package com.dorraria.woordee.orchardmodule.viewmodel

// 获取果园信息
private suspend fun OrchardHomeViewModel.getInfoRequest() = mService.getInfo()
