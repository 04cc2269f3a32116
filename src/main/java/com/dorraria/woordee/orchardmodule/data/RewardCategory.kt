/*
 * Reward category list, which may be null, with the selected category's id.
 */
package com.dorraria.woordee.orchardmodule.data

data class RewardCategory(
    var rewardCategoryList: List<RewardCategoryItem>?,
    var selectedRewardCategoryId: String
)
