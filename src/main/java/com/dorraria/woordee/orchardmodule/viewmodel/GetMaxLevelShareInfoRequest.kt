package com.dorraria.woordee.orchardmodule.viewmodel

// 获取等级最高的分享邀请
internal suspend fun OrchardHomeViewModel.getMaxLevelShareInfoRequest() = mService.userInvite()
