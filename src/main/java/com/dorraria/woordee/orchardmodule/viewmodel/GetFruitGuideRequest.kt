package com.dorraria.woordee.orchardmodule.viewmodel

// 获取果树攻略
internal suspend fun OrchardHomeViewModel.getFruitGuideRequest() = mService.guide()
