package com.dorraria.yuyi.v2.bean

/**
 *  @Description: 银行卡信息
 **/
data class BankCardInfo(
    val bankName: String, //开户银行
    val branchName: String, //支行名称
    val cardNum: String,
    val trId: String,
    var type: Int, //	账号类型：0银行卡，1支付宝，2微信
)
