/*
 * Bottom sheet asking the user to accept the service terms and privacy policy. Its text holds two
 * clickable spans that each open WebActivity with a url and title extra. The debounced agree
 * button runs the caller's callback and then closes the sheet. The layout comes from
 * getImplLayoutId and is bound in onCreate before initView wires it.
 */
package com.dorraria.yuyi.v2.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.DialogAgreeBinding
import com.dorraria.yuyi.im.ui.activity.WebActivity
import java.net.URLDecoder

class AgreePopup(context: Context, private val agree: () -> Unit) : BottomPopupView(context) {
    private lateinit var binding: DialogAgreeBinding

    override fun onCreate() {
        super.onCreate()
        // The implementation layout is the container's first child, so binding has to run after
        // super.onCreate and before initView touches any view.
        binding = DialogAgreeBinding.bind(bottomPopupContainer.getChildAt(0))
        initView()
    }

    private fun initView() {
        SpanUtils.with(binding.tvContent)
            .append("《服务条款》")
            .setClickSpan(ColorUtils.getColor(R.color.green_14BB8C), false) {
                // The popup must be built with an Activity context, or this cast throws when the
                // link is tapped.
                ActivityUtils.startActivity(context as Activity, Intent(context, WebActivity::class.java).apply {
                    putExtra("url", URLDecoder.decode("https://docs.example/agreement_m.html"))
                    putExtra("title", "服务条款")
                })
            }
            .append("和")
            .append("《隐私协议》")
            .setClickSpan(ColorUtils.getColor(R.color.green_14BB8C), false) {
                ActivityUtils.startActivity(context as Activity, Intent(context, WebActivity::class.java).apply {
                    putExtra("url", URLDecoder.decode("https://docs.example/privacy.html"))
                    putExtra("title", "隐私协议")
                })
            }
            .create()

        // Debouncing keeps a quick double tap from running agree twice, and the callback runs
        // before the sheet is dismissed.
        ClickUtils.applySingleDebouncing(binding.btnAgree) {
            agree()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agree
    }

}
