/*
 * Names the Int values 0 and 1 through the value property.
 */
package com.dorraria.woordee.orchardmodule.enumerate

/**
 * 果园账号是否初始化（OrchardHomeInfo.isInit）：未初始化时走新手引导
 */
enum class GuidePages(val value: Int) {
    UN_INITIALIZE(0),
    INITIALIZE(1)
}
