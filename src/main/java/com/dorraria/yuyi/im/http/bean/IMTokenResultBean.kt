package com.dorraria.yuyi.im.http.bean

/**
 * The IM token of the signed-in translator, which the IM connection is opened with.
 */
data class IMTokenResultBean(val token: String)
