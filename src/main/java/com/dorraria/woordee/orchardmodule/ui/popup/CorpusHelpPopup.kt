/*
 * Shows a centered help dialog with fixed text on corpus-upload rewards, on how valid word counts
 * are found and on file limits, plus a single button that closes it.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.ScrollingMovementMethod

import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.databinding.DialogCorpusHelpBinding

@SuppressLint("ViewConstructor")
class CorpusHelpPopup(context: Context) : BaseCenterPopup<DialogCorpusHelpBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_corpus_help
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCorpusHelpBinding.bind(contentView)
        initView()
    }

    private fun initView() = with(binding) {
        // The scrolling movement method lets the long help text scroll inside the TextView when it
        // is taller than the dialog.
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        // The text is built in code rather than read from string resources, so changing or
        // translating it means editing this literal.
        tvContent.text = "一、语料上传奖励：\n" +
                "1.上传的文档根据原文有效字数每100字起奖励1g，每日上限300g；\n" +
                "2.上传成功无需领取操作，自动发放水滴；\n" +
                "二、什么是有效字数：\n" +
                "系统自动化的完成该过程，通过提取文件中信息来进行初筛检测，将“不成对的数据”“非有效数据”“文件内重复”“与已上传内容重复”等异常数据剔除后的内容，按字数统计为有效字数。\n" +
                "三、其他：\n" +
                "1.原文有效字数低于100字时无法获得奖励；\n" +
                "2.原文和译文单独文件支持word文件，大小10M以内；语料对上传仅支持Excel文件，大小10M以内；\n" +
                "3.文件过大在提交时可能出现过长处理，请耐心等待。"
        // The commit button does nothing but dismiss, and it reports no result to the caller.
        ClickUtils.applySingleDebouncing(btnCommit) {
            dismiss()
        }
    }
}
