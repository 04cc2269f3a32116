/*
 * Shows a prize result as a popup with a card-flip animation. onCreate binds the receive button,
 * then fills the title, the amount or content text and the front image from rewardCode. After
 * layout it starts the flip: the back face turns edge-on, then the front face turns in from the
 * other side. Only when that ends does the receive button appear, and clicking it dismisses the
 * popup. The two animators are chained through their end listeners, so only the first half is
 * started directly.
 */
package com.dorraria.yuyi.v2.turntable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.PositionPopupView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.http.bean.PrizeCodeMsg
import kotlinx.android.synthetic.main.popup_surprise.view.*

class SurprisePopup(context: Context, var prizeCodeMsg: PrizeCodeMsg) : PositionPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_surprise
    }

    override fun onCreate() {
        super.onCreate()

        // The button only becomes visible once the flip ends, so this dismiss can happen only
        // after the animation.
        RxView.clicks(tv_receive_surprise).subscribe {
            dismiss()
        }

        // Codes 1 and 2 show msg in the amount row, with the unit label only for 1. Codes 3 to 5
        // hide that row and show msg followed by a suffix instead. Any other code leaves the
        // layout's defaults, but the flip still runs.
        when(prizeCodeMsg.rewardCode){
            1->{
                tv_title.text="恭喜获得现金"
                tv_content.visibility=View.GONE
                ll_cash.visibility=View.VISIBLE
                tv_unit.visibility=View.VISIBLE
                tv_cash.text=prizeCodeMsg.msg
                iv_rotate_front.setImageResource(R.drawable.bg_surprise_cash)
            }
            2->{
                tv_title.text="恭喜获得翼币"
                tv_content.visibility=View.GONE
                ll_cash.visibility=View.VISIBLE
                tv_unit.visibility=View.GONE
                tv_cash.text=prizeCodeMsg.msg
                iv_rotate_front.setImageResource(R.drawable.bg_surprise_yibi)
            }
            3->{
                tv_title.text="恭喜获得【铁卡】"
                tv_content.visibility=View.VISIBLE
                ll_cash.visibility=View.GONE
                tv_content.text=prizeCodeMsg.msg+"翼卡"
                iv_rotate_front.setImageResource(R.drawable.bg_surprise_iron)
            }
            4->{
                tv_title.text="恭喜获得【银卡】"
                tv_content.visibility=View.VISIBLE
                ll_cash.visibility=View.GONE
                tv_content.text=prizeCodeMsg.msg+"翼卡"
                iv_rotate_front.setImageResource(R.drawable.bg_surprise_silver)
            }
            5->{
                tv_title.text="恭喜获得【金卡】"
                tv_content.visibility=View.VISIBLE
                ll_cash.visibility=View.GONE
                tv_content.text=prizeCodeMsg.msg+"翼卡"
                iv_rotate_front.setImageResource(R.drawable.bg_surprise_gold)
            }
        }

        // Posting delays the flip until the view has been laid out, so the rotations start from
        // the views' real size and state.
        iv_rotate_back.post {
            setObjectAnimatorOfFloat(view1 = rl_rotate_front, -90f, 600, view2 = iv_rotate_back, 90f, 600)
        }
    }

    // view2 turns from 0 to finalValue2 first. When it ends, view1 is made visible and turns from
    // finalValue1 back to 0. With the values passed above, the back card turns to 90 degrees in
    // 600 ms, then the front turns from -90 to 0 in 600 ms, so the two faces hand over while
    // edge-on.
    private fun setObjectAnimatorOfFloat(view1: View, finalValue1: Float, time1: Long,view2: View, finalValue2: Float, time2: Long) {
        val objectAnimator1: ObjectAnimator = ObjectAnimator.ofFloat(view1, "rotationY", finalValue1, 0f)
        val objectAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(view2, "rotationY", 0f, finalValue2)
        // A large camera distance, scaled by screen density, keeps the Y rotation from looking
        // stretched or clipped near 90 degrees.
        view1.cameraDistance = 10000 * resources.displayMetrics.density
        view2.cameraDistance = 10000 * resources.displayMetrics.density
        objectAnimator1.duration = time1
        // The first half accelerates and the second decelerates, so the two halves read as one
        // continuous turn.
        objectAnimator1.interpolator = DecelerateInterpolator()
        objectAnimator2.duration = time2
        objectAnimator2.interpolator = AccelerateInterpolator()
        objectAnimator1.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                tv_receive_surprise.visibility=View.VISIBLE
            }

        })

        objectAnimator2.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The front face becomes visible only here, right before its half starts, so it
                // does not show while the back is still turning.
                rl_rotate_front.visibility = View.VISIBLE
                objectAnimator1.start()
            }
        })
        objectAnimator2.start()
    }
}
