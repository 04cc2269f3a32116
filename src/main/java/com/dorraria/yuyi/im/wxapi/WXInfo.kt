package com.dorraria.yuyi.im.wxapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The WeChat user a WeChat login found: the openid, the nickname and the head image URL that
 * WeChat's user info gives. It goes to the binding screen to open an account for that user.
 */
@Parcelize
data class WXInfo(val openid: String, val nikeName: String, val headImg: String) : Parcelable
