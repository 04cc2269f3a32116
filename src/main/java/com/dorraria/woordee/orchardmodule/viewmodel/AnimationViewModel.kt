/*
 * Builds and starts property animations on a given View and returns the running ObjectAnimator, or
 * null if building or starting throws. Floating and fading loop forever on a fixed 2000 ms linear
 * cycle; floating goes through the private setup helper. The shake plays once, for a duration the
 * caller passes in. No state is kept between calls, so each call creates a new animator and the
 * caller is left to stop it.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.ViewModel

class AnimationViewModel : ViewModel() {

    /**
     * 执行动画
     */
    fun levitationAnimation(view: View): ObjectAnimator? {
        return kotlin.runCatching {
            // The values trace one float cycle in pixels: down 10, back to 0, up 10, back to 0.
            // Over 2000 ms each of the four legs takes 500 ms, and because the cycle ends at 0,
            // RESTART loops without a jump.
            val translationYAnim = ObjectAnimator.ofFloat(
                view, "translationY", 0f, 10f, 0f, -10f, 0f
            )
            //设置动画
            executeAnimation(translationYAnim)
            translationYAnim
        }.getOrNull()
    }

    /**
     * 执行动画
     */
    private fun executeAnimation(downAnim: ObjectAnimator) {
        try {
            downAnim.let {
                // Settings are applied before start(). With INFINITE repeats this animator runs
                // until the caller cancels it. Any exception here is swallowed, so the caller
                // still gets the animator back.
                it.duration = 2000
                //启动一个线性插值器
                it.interpolator = LinearInterpolator()
                //动画重复模式
                it.repeatMode = ObjectAnimator.RESTART
                //动画执行次数(设置成INFINITE为无限循环)
                it.repeatCount = ObjectAnimator.INFINITE
                //动画开始
                it.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 抖动效果实现
     * @param view 执行抖动的View
     * @param scaleSmall 缩小比例
     * @param scaleLarge 放大比例
     * @param shakeDegrees 抖动角度
     * @param duration 抖动一次的时间
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long
    ): ObjectAnimator? {
        return kotlin.runCatching {
            // A null view ends the block early with null, so nothing is built or started.
            view ?: return@runCatching null

            //X轴方向缩放
            val scaleX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f)
            )
            //Y轴方向缩放
            val scaleY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f)
            )
            //角度抖动
            val rotation = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.10f, -shakeDegrees),
                Keyframe.ofFloat(.20f, shakeDegrees),
                Keyframe.ofFloat(.30f, -shakeDegrees),
                Keyframe.ofFloat(.40f, shakeDegrees),
                Keyframe.ofFloat(.50f, -shakeDegrees),
                Keyframe.ofFloat(.60f, shakeDegrees),
                Keyframe.ofFloat(.70f, -shakeDegrees),
                Keyframe.ofFloat(.80f, shakeDegrees),
                Keyframe.ofFloat(.90f, -shakeDegrees),
                Keyframe.ofFloat(1.0f, 0f)
            )
            // Scale dips to scaleSmall at 25%, rises to scaleLarge by 50% and holds until 75%,
            // then returns to 1. Rotation flips sign every 10%, so with a duration of 1000 each
            // swing lasts 100 ms. No repeat count is set, so it plays once.
            ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation).apply {
                this.duration = duration
            }.run {
                start()
                this
            }
        }.getOrNull()
    }

    /**
     * 透明度动画
     */
    fun alphaAnimation(view: View): ObjectAnimator? {
        return kotlin.runCatching {
            // Fades fully out in the first 1000 ms and back in over the next 1000 ms, repeating
            // forever.
            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 1f)
            alphaAnim.apply {
                //启动一个线性插值器
                interpolator = LinearInterpolator()
                duration = 2000
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
            alphaAnim
        }.getOrNull()
    }
}
