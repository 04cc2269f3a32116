/*
 * One reward category, marked Serializable; rewardList may be null and isSelect defaults to false.
 */
package com.dorraria.woordee.orchardmodule.data

import java.io.Serializable

data class RewardCategoryItem(
    var categoryId:String,
    var categoryName:String,
    var categoryPic:String,
    var rewardList: List<Reward>?,
    var isSelect:Boolean = false
) : Serializable
