/*
 * Serializable summary holding a count plus nullable total amount and coin strings.
 */
package com.dorraria.yuyi.im.ui.activity.work.model

import java.io.Serializable

data class RewardRemindBean(val count:Int,val totalAmt:String?,val totalCoin:String?):Serializable
