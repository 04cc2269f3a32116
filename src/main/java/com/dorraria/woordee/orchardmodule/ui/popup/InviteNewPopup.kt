/*
 * Shows a bottom sheet for inviting new users. The user can share a web link to a WeChat chat or
 * to Moments through the caller-supplied shareRequest callback, or copy the link to the clipboard.
 * The caller must assign data before the popup is shown, because beforeShow uses it to build one
 * SendMessageToWX.Req. Both share buttons reuse that request and change only its scene. Each of
 * the three invite actions also sends an analytics event tagged with its method number.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseBottomPopup
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.common.utils.getBuildTransaction
import com.dorraria.woordee.orchardmodule.data.UserInviteData
import com.dorraria.woordee.orchardmodule.databinding.DialogInviteNewBinding

/**
 * The view takes extra constructor arguments, so it is built in code rather than inflated from
 * XML, and the lint check for the standard view constructors is silenced.
 */
@SuppressLint("ViewConstructor")
class InviteNewPopup(
    context: Context,
    private val shareRequest: (SendMessageToWX.Req) -> Unit
) : BaseBottomPopup<DialogInviteNewBinding>(context) {

    lateinit var data: UserInviteData
    /**
     * Rebuilt on every show and used only by the share buttons, so their clicks rely on beforeShow
     * having run first.
     */
    private lateinit var req: SendMessageToWX.Req

    override fun onCreate() {
        super.onCreate()

        // Binds to the first child of bottomPopupContainer, which must be the root of
        // dialog_invite_new for the binding to find its views.
        val binding = DialogInviteNewBinding.bind(bottomPopupContainer.getChildAt(0))
        this.binding = binding

        initView()
    }

    override fun beforeShow() {
        super.beforeShow()
        // Runs on each show, so a data value assigned between shows appears in the next share
        // message.
        initData()
    }

    private fun initData() {
        //分享内容
        val webpage = WXWebpageObject()
        webpage.webpageUrl = data.uri
        val msg = WXMediaMessage(webpage)
        msg.title = data.title
        msg.description = data.summary
        // The thumbnail is the app icon resource from the SDK config, turned into a bitmap and
        // then into bytes for the message.
        val bmp = ImageUtils.getBitmap(SDKUtil.configModel.appIconResource)
        val thumbBmp: Bitmap = bmp
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp)

        req = SendMessageToWX.Req()
        req.transaction = getBuildTransaction("webpage")
        req.message = msg
    }

    private fun initView() {
        val binding = this.binding
        binding.layoutTitle.tvTitle.text = StringUtils.getString(R.string.title_invite_new)

        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.tvInvite0) {
            // One req object serves both buttons, so the scene must be set right before each send
            // or the previous choice would carry over.
            req.scene = SendMessageToWX.Req.WXSceneSession
            shareRequest(req)//分享到对话
            setEventBurial("1")
        }

        ClickUtils.applySingleDebouncing(binding.tvInvite1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            shareRequest(req)//分享到朋友圈
            setEventBurial("2")
        }

        ClickUtils.applySingleDebouncing(binding.tvInvite2) {
            // Copies the same link that the share message carries, without building a request.
            ClipboardUtils.copyText(data.uri)
            MyToastUtils.showCenterTip(StringUtils.getString(R.string.text_copy_success))
            setEventBurial("3")
        }

        // Puts the number 1 into the tip in a colored font tag. API 24 and later need the overload
        // that takes flags, while older releases only have the single-argument form.
        binding.tvInviteNew.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                StringUtils.getString(
                    R.string.tip_invite_new,
                    "<font color='#14BB8C'>1</font>"
                ),
                0
            )
        } else {
            Html.fromHtml(
                StringUtils.getString(R.string.tip_invite_new, "<font color='#14BB8C'>1</font>")
            )
        }

        binding.tvGetDrop.text = "50g"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite_new
    }

    /**
     * 邀请有礼 邀请方式埋点
     *  trId：配置中的 trId
     *  num：1：微信对话 2：朋友圈 3：复制链接
     */
    private fun setEventBurial(num: String) {
        val map: MutableMap<String, String> = mutableMapOf(
            "trId" to SDKUtil.configModel.trId,
            "num" to num,
        )
        val builder =
            MANHitBuilders.MANCustomHitBuilder("event_garden_share").setProperties(map)
        MANServiceProvider.getService().manAnalytics.defaultTracker.send(builder.build())
    }
}
