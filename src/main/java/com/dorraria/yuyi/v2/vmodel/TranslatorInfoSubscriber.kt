/*
 * Turns the translator base info fetched by getTranslatorInfo into a MyStyle for
 * uploadModel.personStyle, carrying the stored introduction, media URL and certificate list to
 * observers. Transport errors toast and log, and server failures pass through onFailed. onEnd ends
 * the loading that TranslatorInfoLoadingConsumer began.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.MyStyle
import com.dorraria.yuyi.v2.bean.TranslatorInfo

// 获取译者基础信息回调类
class TranslatorInfoSubscriber(private val baseModel: BaseViewModel,private val uploadModel: UploadViewModel) : HttpResponseSubscriber<TranslatorInfo>() {

    override fun onSuccess(t: TranslatorInfo?) {
        // A null body leaves personStyle unchanged, so observers keep whatever value they last
        // received.
        val translatorInfo = t as TranslatorInfo?
        if(translatorInfo!=null){
            // Only these three fields are carried over, in the order MyStyle's constructor takes
            // them.
            uploadModel.personStyle.value =
                MyStyle(translatorInfo.introduction,translatorInfo.mediaUrl,translatorInfo.trCertificateList)
        }

    }


    override fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=$errorMsg")
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        var isContainResultCode = false
        // Which branch runs depends on whether any public ResponseCode field's value equals
        // result.
        for (field in ResponseCode::class.java.fields) {
            if (field[ResponseCode] == baseResponse.result) {
                isContainResultCode = true
                break
            }
        }
        if (isContainResultCode) {
            // Example: a known 403 calls authenticationFailed(403); an unknown or other code
            // toasts msg, or an empty string.
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                baseModel.authenticationFailed(baseResponse.result?:baseResponse.code!!)
            } else {
                // fails when the response carries neither result nor code
                baseResponse.result ?: baseResponse.code!!
                ToastUtil.showMessage(
                    if (baseResponse.msg == null) "" else baseResponse.msg!!
                )
            }
        } else {
            // fails when the response carries neither result nor code
            baseResponse.result ?: baseResponse.code!!
            ToastUtil.showMessage(
                if (baseResponse.msg == null) "" else baseResponse.msg!!
            )
        }
    }

    override fun onEnd() {
        super.onEnd()
        baseModel.modelLoading(false)
    }

}
