/*
 * Shared constants for the module: MIME types for attachment uploads, string keys, event names and
 * watering counts. Within the Excel, Word and PowerPoint groups the older binary type comes first
 * and the Office Open XML type carries the suffix 1. DATA_TYPE_DOCUMENT joins the seven office and
 * PDF types with semicolons and leaves out archives and images.
 */
package com.dorraria.woordee.orchardmodule.common

object Constants {
    //附件上传类型
    //excel
    const val DATA_TYPE_EXCEL =
        "application/vnd.ms-excel"
    /**
     * Lets both the .xls and .xlsx formats be matched.
     */
    const val DATA_TYPE_EXCEL1 =
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"

    // word
    const val DATA_TYPE_WORD = "application/msword"
    const val DATA_TYPE_WORD1 =
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

    // pdf
    const val DATA_TYPE_PDF = "application/pdf"

    // ppt
    const val DATA_TYPE_PPT =
        "application/vnd.ms-powerpoint"
    const val DATA_TYPE_PPT1 =
        "application/vnd.openxmlformats-officedocument.presentationml.presentation"

    //压缩包
    const val DATA_TYPE_ZIP = "application/zip" //zip
    const val DATA_TYPE_ZIP1 = "application/x-zip-compressed" //zip
    const val DATA_TYPE_ZIP2 = "multipart/x-zip" //zip
    const val DATA_TYPE_RAR = "application/x-rar-compressed"
    /**
     * The generic binary type, grouped here with the archive types.
     */
    const val DATA_TYPE_RAR1 = "application/octet-stream"

    //所有的文档
    const val DATA_TYPE_DOCUMENT = "$DATA_TYPE_PPT;$DATA_TYPE_PPT1;$DATA_TYPE_WORD;$DATA_TYPE_WORD1;$DATA_TYPE_PDF;$DATA_TYPE_EXCEL;$DATA_TYPE_EXCEL1"

    //所有图片
    const val DATA_IMAGE = "image/*"

    //帮助跳转页面传递标签
    const val PAGE_SELECTED = "page_selected"
    const val PAGE_CONTENT = "page_content"

    //用户token
    const val USER_TOKEN = "user_token"

    //倍浇次数
    const val MULTIPLE_WATERING = 1 //倍浇
    const val SINGLE_WATERING = 0 //普通浇灌

    //第一次进入果园标识
    const val IS_FIRST_ENTER = "is_first_enter"

    /**
     * From here on the values are string keys naming events, guides, a dialog tag and the
     * platform. The keys with an event_ prefix cover coin and upload events.
     */
    const val API_ERROR = "api_error" //接口出错
    const val FRESH_ADDRESS_LIST = "fresh_address_list" //刷新地址列表

    const val SELECT_ADDRESS = "select_address" //选择地址

    const val USER_DEFAULT_ADDRESS = "user_default_address" //默认地址

    const val COIN_EXCHANGE = "event_coin_exchange_success" //金币兑换

    const val COIN_EXCHANGE_LIST = "event_coin_exchange_list" //刷新兑换记录

    const val COIN_DETAIL = "event_coin_detail" //金币明细

    const val UPLOAD_EXCEL = "event_corpus_excel_upload_success" //语料广场上传Excel成功

    const val UPLOAD_WORD = "event_corpus_word_upload_success" //语料广场上传Word成功

    const val UPLOAD_DNA = "event_dna_upload_success" //我的DNA打标

    /**
     * A value rather than a key: the platform name string.
     */
    const val PLATFORM = "android" //平台标识

    const val WATERING_EVENT = "watering" //果园浇灌事件

    const val SHAKE_AWARD_EVENT = "shake_award" //摇一摇事件

    const val GOLD_EVENT = "gold" //金币事件

    const val MY_HARVEST_EVENT = "my_harvest" //我的收获事件

    const val ORCHARD_RULES_EVENT = "orchard_rules" //果园规则事件

    const val TASK_FINISH = "task_finish" //任务完成事件

    const val SHARE_EVENT = "share" //果园分享事件

    const val FRUIT_REWARD_EVENT = "fruit_reward" //果子奖励事件

    const val WATER_TASK_EVENT = "water_task" //可领取水滴任务事件

    const val RECEIVE_WATER_EVENT = "receive_water" //领取水滴事件

    const val GUIDE_FINISH_EVENT = "guide_finish" //果园引导结束事件

    /**
     * Uses a class name rather than the snake_case form of the keys around it.
     */
    const val UPGRADE_AWARD_TAG = "UpgradeAwardDialogFragment" //升级奖励弹框标签

    const val LEAD_TASK_GUIDE = "lead_task_guide" //引导任务标识

    const val RECEIVE_WATER_GUIDE = "receive_water_guide" //领取果子点击领水滴引导

    const val WATERING_GUIDE = "watering_guide" //进入果园试用新功能，点击浇水引导

    const val WATERING_ANIMATION_GUIDE = "watering_animation_guide" //点击浇水引导

}
