/*
 * Shows a centred confirmation popup built from popup_receive_success. Its single button runs
 * funcation and then dismisses the popup.
 */
package com.dorraria.yuyi.v2.widget

import android.annotation.SuppressLint
import android.content.Context

import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.PopupReceiveSuccessBinding

@SuppressLint("ViewConstructor")
class ReceiveSuccessPopup(
    context: Context,
    val funcation: ()->Unit
) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = PopupReceiveSuccessBinding.bind(contentView)
        // funcation runs before dismiss, so the caller's action happens while the popup is still
        // showing.
        RxView.clicks(binding.tvKnow).subscribe {
            funcation.invoke()
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.popup_receive_success
    }
}
