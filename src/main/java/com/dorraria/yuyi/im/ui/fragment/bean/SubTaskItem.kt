/*
 * Serializable record of one sentence in a subtask, holding its source and translation texts,
 * check status, marking result, term pairs and a change flag.
 */
package com.dorraria.yuyi.im.ui.fragment.bean

import java.io.Serializable

/**
 * Data-class equality compares every constructor field, including the mutable isChange flag, so a
 * modified copy no longer equals its original.
 */
data class SubTaskItem(
    /**
     * 纠错状态
     */
    var checkStatus: Int,
    /**
     * AI纠错
     */
    var markingResult: String,
    /**
     * ID
     */
    var id: String,
    /**
     * 解释语言key
     */
    var remark: String?,
    /**
     * 其他自定义key
     */
    var remarkJson: String?,
    var sentenceId: String,
    /**
     * 句子
     */
    var sentenceText: String,
    /**
     * 原文
     */
    var srcText: String,
    /**
     * 字数
     */
    var termCount: Int,
    /**
     * 格式化词错误对
     */
    var terms: HashMap<String, String>?,
    /**
     * 译文
     */
    var tranText: String,

    /**
     * 记忆库 base返回字段，为了方便使用，将自定义的字段放到最下面
     */
    var mtText: String,
    /**
     * 是否修改过
     */
    var isChange: Int
) : Serializable
