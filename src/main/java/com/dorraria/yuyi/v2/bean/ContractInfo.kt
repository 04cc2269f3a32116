package com.dorraria.yuyi.v2.bean

import java.io.Serializable

/**
 *  @Description: 合同相关联系方式信息
 **/
data class ContractInfo(
    var email: String?, var qq: String?
) : Serializable
