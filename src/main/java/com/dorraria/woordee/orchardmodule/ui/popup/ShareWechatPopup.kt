/*
 * Shows a centered dialog with a title, a hint text and a QR code image loaded from qrCodeUrl, and
 * lets the user save part of the dialog to the photo album. qrCodeUrl must be set before showing,
 * because beforeShow loads it into the image on every show. After a successful save, the dialog
 * closes, shows a toast and then calls saveListener.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.helper.img.ImageLoader
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.databinding.DialogShareWechatBinding

@SuppressLint("ViewConstructor")
class ShareWechatPopup(
    context: Context,
    private val title: String,
    private val content: String,
    private val saveListener: () -> Unit
) : BaseCenterPopup<DialogShareWechatBinding>(context) {

    lateinit var qrCodeUrl: String

    override fun onCreate() {
        super.onCreate()

        val binding = DialogShareWechatBinding.bind(contentView)
        this.binding = binding

        initView()
    }

    override fun beforeShow() {
        super.beforeShow()
        ImageLoader.load(binding.ivQrCode, qrCodeUrl)
    }

    private fun initView() {
        val binding = this.binding

        binding.layoutTitle.root.setBackgroundResource(R.drawable.bg_dialog_title_1)
        binding.layoutTitle.tvTitle.text = title
        binding.tvContent.text = StringUtils.getString(R.string.text_tip_save_qr_code, content)

        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.btnSave) {
            // Captures the whole dialog view as currently drawn, then crops a fixed rectangle
            // given in dp, starting at the left edge, for the saved image.
            val bitmap = ImageUtils.view2Bitmap(contentView)

            val bitmap1 = ImageUtils.clip(
                bitmap,
                0,
                getDp(56),
                getDp(343),
                getDp(295)
            )

            val file = ImageUtils.save2Album(
                bitmap1,
                Bitmap.CompressFormat.PNG,
            )

            // save2Album returns null on failure, and in that case the dialog stays open with no
            // toast and no callback.
            if (file != null && file.exists()) {
                dismiss()
                MyToastUtils.showCenterTip(StringUtils.getString(R.string.text_save_success))
                saveListener()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_wechat
    }
}
