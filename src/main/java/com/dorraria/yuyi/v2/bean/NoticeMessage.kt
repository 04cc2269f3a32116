/*
 * Immutable notice record; createTime is a Long, unlike the string timestamps elsewhere.
 */
package com.dorraria.yuyi.v2.bean

data class NoticeMessage(
	val unreadCount: Int, val title: String,  val content: String, val createTime: Long,
	val show: Boolean
)
