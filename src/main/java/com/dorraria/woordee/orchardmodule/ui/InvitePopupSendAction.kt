/*
 * Passes a prepared WeChat message request to the fragment's API and then finishes the current
 * task. If WeChat is not installed, it shows a centered error tip instead, and the task is not
 * finished.
 */
package com.dorraria.woordee.orchardmodule.ui

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils

class InvitePopupSendAction(private val fragment: OrchardHomeFragment) : (SendMessageToWX.Req) -> Unit {
    override fun invoke(it: SendMessageToWX.Req) {
        if (fragment.wxApi.isWXAppInstalled) {
            fragment.wxApi.sendReq(it)
            fragment.finishCurrentTask()
        } else {
            //未安装微信
            MyToastUtils.showCenterTip(fragment.getString(R.string.error_wx_not_install))
        }
    }
}
