/*
 * Pairs a list of award product items with the id string of the selected reward.
 */
package com.dorraria.woordee.orchardmodule.data

data class UpgradeAward(val rewardList:List<AwardProductItem>,val selectedRewardId:String)
