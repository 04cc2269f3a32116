/*
 * Plays a Lottie watering animation in a full-screen popup and reports its progress to the caller.
 * Each animator update passes the current fraction to lottieProgress. When the fraction reaches
 * exactly 1, the popup dismisses itself and then calls lottieAnimation.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseFullScreenPopupView
import com.dorraria.woordee.orchardmodule.databinding.WateringAnimationViewBinding

/**
 * 属于全屏的弹窗
 *
 * 浇水动画
 */
class WateringAnimationView(
    var mContext: Context,
    private val lottieAnimation: ()->Unit,
    private val lottieProgress: (progress: Float)->Unit
) : BaseFullScreenPopupView<WateringAnimationViewBinding>(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.watering_animation_view
    }

    override fun onCreate() {
        super.onCreate()
        val wateringAnimationViewBinding = WateringAnimationViewBinding.bind(contentView)
        binding = wateringAnimationViewBinding
        binding?.apply {
            lottieAnimationView.addAnimatorUpdateListener {
                // Receives the fraction on every update, including the final one, before the
                // completion check.
                lottieProgress(it.animatedFraction)
                // Exact comparison: the completion path runs only on an update whose fraction
                // equals 1f.
                if (it.animatedFraction == 1f) {
                    dismiss()
                    lottieAnimation()
                }
            }
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        LogUtils.e("WateringAnimationView:dismiss")
    }
}
