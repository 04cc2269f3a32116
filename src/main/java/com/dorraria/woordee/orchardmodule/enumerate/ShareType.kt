package com.dorraria.woordee.orchardmodule.enumerate

/**
 * 满级奖品分享方式；value 与 ripe_fruit_reward_layout 中各按钮的 tag 相同
 */
enum class ShareType(val value: String) {
    WE_CHAT("0"), // 微信好友
    CIRCLE_FRIEND("1"), // 朋友圈
    APP_LINK("2"), // 复制链接
    SAVE_TO_ALBUM("3") // 保存到相册
}
