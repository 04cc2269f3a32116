package com.dorraria.woordee.orchardmodule.viewmodel

// 领取果树奖励
internal suspend fun OrchardHomeViewModel.getRipeFruitRewardRequest(
    treeId: String?,
    addressId: String?
) = mService.getRipeFruitReward(treeId, addressId)
