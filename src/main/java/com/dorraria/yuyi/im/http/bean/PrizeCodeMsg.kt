/*
 * Serializable holder for a code, a message and an integer reward code, all mutable.
 */
package com.dorraria.yuyi.im.http.bean

import java.io.Serializable

data class PrizeCodeMsg(var code: Int,var msg: String,var rewardCode: Int) : Serializable
