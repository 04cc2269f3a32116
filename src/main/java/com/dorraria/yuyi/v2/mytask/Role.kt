/*
 * Defines the task roles, pairing each numeric role code with its display text.
 */
package com.dorraria.yuyi.v2.mytask

/**
 * Codes are sparse and out of declaration order, so ROLE_20 has ordinal 7; look roles up by role,
 * not by ordinal.
 */
enum class Role(val role: Int, val roleText: String) {
    ROLE_10(10, "翻译"),
    ROLE_11(11, "人工翻译"),
    ROLE_12(12, "译后编辑,"),
    ROLE_13(13, "PR(Proofreading)"),
    ROLE_91(91, "词条翻译"),
    ROLE_92(92, "术语提取&翻译,"),
    ROLE_93(93, "质检"),
    ROLE_20(20, "排版,"),
    ROLE_21(21, "译前排版"),
    ROLE_22(22, "译后排版"),
    ROLE_30(30, " 媒体"),
    ROLE_40(40, "审校"),
    ROLE_50(50, "项目经理"),
    ROLE_70(70, "网游"),
    ROLE_80(80, "口译"),
    ROLE_90(90, "术语提取"),
    ROLE_990(990, "listing优化"),
    ROLE_991(991, "listing撰写"),
    ROLE_980(980, "增值服务")

}
