/*
 * Shows a centred notice popup for a task type whose rules the user must acknowledge. onCreate
 * fills in the title and content and records an exposure through RecordDBManager. It also wires
 * the acknowledge button, which reports the checkbox state to funcation, records acceptance and
 * dismisses the popup. When hasTimer is set, the button stays disabled during an eight-second
 * countdown held in disposable. That countdown is released before a new timer starts and when the
 * popup is destroyed.
 */
package com.dorraria.yuyi.v2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.PopupNoticeBinding
import com.dorraria.yuyi.im.db.RecordDBManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class NoticePopupView(
    val hasTimer: Boolean,
    val title: String,
    val content: String,
    context: Context,
    val funcation: ((needNotPupup:Boolean)->Unit)? = null
) : CenterPopupView(context) {

    var disposable: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        val binding = PopupNoticeBinding.bind(contentView)
        binding.tvContent.clearFocus()
        binding.tvContent.setText(content)
        binding.tvTitle.text = "${title}任务要求"
        RxView.clicks(binding.tvKnow).subscribe {
            funcation?.invoke(binding.checkbox.isChecked)
            saveDB()
            dismiss()
        }
        if (hasTimer){
            binding.groupCheckbox.visibility = View.VISIBLE
            inteverDispose()
            // intervalRange emits 0 to 7 one second apart, starting at once, so the label counts
            // down from 8s to 1s. Completion after the last tick re-enables the button.
            disposable = Observable.intervalRange(0,8,0,1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.tvKnow.alpha = 0.2f
                    binding.tvKnow.text = "我知道了（${8-it}s）"
                    binding.tvKnow.isEnabled = false
                },{},{
                    binding.tvKnow.isEnabled = true
                    binding.tvKnow.alpha = 1f
                    binding.tvKnow.text = "我知道了"
                })
        }else{
            binding.groupCheckbox.visibility = View.GONE
            binding.tvKnow.alpha = 1f
            binding.tvKnow.isEnabled = true
            binding.tvKnow.text = "我知道了"
        }

        // Only checking the box is recorded; unchecking it does nothing.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                checkKnow()
            }
        }

        // The title must match one of three literal task names exactly. Any other title records
        // nothing here, in checkKnow or in saveDB.
        when(title){
            "轻打标" -> {
                RecordDBManager.ruleExposureMark()
            }
            "轻审核" ->{
                RecordDBManager.ruleExposureAudit()
            }
            "轻翻译" -> {
                RecordDBManager.ruleExposurePe()
            }
        }

    }

    private fun checkKnow() {
        when(title){
            "轻打标" -> {
                RecordDBManager.checkKnowMark()
            }
            "轻审核" ->{
                RecordDBManager.checkKnowAudit()
            }
            "轻翻译" -> {
                RecordDBManager.checkKnowPe()
            }
        }
    }

    private fun saveDB() {
        when(title){
            "轻打标" -> {
                RecordDBManager.ruleOkMark()
            }
            "轻审核" ->{
                RecordDBManager.ruleOkAudit()
            }
            "轻翻译" -> {
                RecordDBManager.ruleOkPe()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notice
    }

    override fun getMaxHeight(): Int {
        // Caps the popup height at 440dp, converted to pixels using the current top activity.
        return AutoSizeUtils.dp2px(ActivityUtils.getTopActivity(), 440f)
    }

    override fun onDestroy() {
        super.onDestroy()
        inteverDispose()
    }

    private fun inteverDispose(){
        // disposable is set to null only when it was still active, so the reference to an already
        // finished timer is kept.
        disposable?.run {
            if (isDisposed.not()){
                dispose()
                disposable = null
            }
        }
    }
}
