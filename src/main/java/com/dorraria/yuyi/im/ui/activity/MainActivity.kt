package com.dorraria.yuyi.im.ui.activity

const val INITIAL_TAB_INDEX = "initialTabIndex"
const val MESSAGE_RECEIVED_ACTION =
    "com.dorraria.yuyi.im.jpushdemo.MESSAGE_RECEIVED_ACTION"
/**
 * Zero-based tab positions, with home first and mine last.
 */
const val INDEX_HOME = 0 //首页
const val INDEX_MESSAGE = 1 //工作台
const val INDEX_MINE = 2 //我的
