/*
 * Pairs an item list with a boolean; equality compares list elements in order.
 */
package com.dorraria.yuyi.v2.bean

data class MultiMainBean(
	val mainList: List<MultiMainBeanItem>, val hasAbility: Boolean
)
