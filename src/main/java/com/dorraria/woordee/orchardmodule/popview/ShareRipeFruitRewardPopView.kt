/*
 * A centered popup shown after a ripe-fruit reward is claimed, offering sharing and saving to the
 * album. The caller must set ripeFruitReward and bitmap before the popup is created, because
 * onCreate reads each of them once. The prebuilt image fills the large picture, and the reward's
 * product name, product picture and a QR code built from its share uri fill the preview. Each
 * invite button and the save button call listenerAction with the clicked view's tag string, while
 * close only dismisses.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.databinding.RipeFruitRewardLayoutBinding
import com.dorraria.woordee.orchardmodule.guide.util.QRCodeUtil

/**
 * des: 点击分享，分享领取成功信息弹窗
 */
class ShareRipeFruitRewardPopView(mContext: Context, private val listenerAction: (String) -> Unit) :
    BaseCenterPopup<RipeFruitRewardLayoutBinding>(mContext) {

    /**
     * Read once in loadPreviewRewardView; if it is null, the preview shows no name and Glide falls
     * back to placeholders.
     */
    var ripeFruitReward: Record? = null // 成熟领取奖励信息

    /**
     * If this is still null at creation, the large picture keeps whatever the layout defines.
     */
    var bitmap: Bitmap? = null // 已生成的精美图片，直接显示

    var mContext: Context = mContext


    override fun getImplLayoutId() = R.layout.ripe_fruit_reward_layout
    override fun onCreate() {
        super.onCreate()
        val binding = RipeFruitRewardLayoutBinding.bind(contentView)
        this.binding = binding
        with(binding) {

            loadImageAwardPicture(binding)
            ClickUtils.applySingleDebouncing(imageClose) {
                dismiss()

            }
            // One debounced handler is shared by all four views, so their tags must differ for the
            // caller to tell them apart.
            ClickUtils.applySingleDebouncing(
                arrayOf<View>(
                    tvInvite0,
                    tvInvite1,
                    tvInvite2,
                    tvSaveAlbum
                )
            ) {

                // A view with no tag passes the string "null", because Kotlin's toString on null
                // returns that text.
                listenerAction.invoke(it.tag.toString())

            }

            loadPreviewRewardView()

        }
    }

    /**
     * 加载一张大的精美图片
     */
    private fun loadImageAwardPicture(binding: RipeFruitRewardLayoutBinding) {
        bitmap?.let {
            binding.imageAwardPicture.setImageBitmap(it)
        }
    }

    /**
     * 加载预览领取奖励信息
     */
    private fun loadPreviewRewardView() {
        binding.run {
            previewReward.tvProductName.text = ripeFruitReward?.productName
            val uri = ripeFruitReward?.gardenShareVo?.uri
            // Builds a 96dp QR code from the share uri with the qr_logo drawable, passing 0.3f as
            // the last argument.
            val bitmap = QRCodeUtil.createQRCodeBitmap(
                uri,
                ConvertUtils.dp2px(96f),
                ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.qr_logo)),
                0.3f
            )
            // Glide loads nothing unless context is non-null. The placeholder covers both the
            // loading state and failed or null sources, such as a missing pic.
            context?.let {
                Glide.with(it).load(bitmap)
                    .error(R.drawable.icon_award_placeholder)
                    .placeholder(R.drawable.icon_award_placeholder)
                    .into(previewReward.imageQrCode)
                Glide.with(it).load(ripeFruitReward?.pic)
                    .error(R.drawable.icon_award_placeholder)
                    .placeholder(R.drawable.icon_award_placeholder)
                    .into(previewReward.ivProduct)
            }
        }

    }
}
