/*
 * Continues the upload chain that getOSSToken begins. A non-null token entity goes to
 * uploadModel.uploadImage, together with the mediaPath, isVideo and imageUrlBean captured at
 * construction, and uploadImage performs the OSS put. A null entity stops the chain with a toast
 * from the im ToastUtil. Network errors and server failures use the appframework2 ToastUtil, named
 * in full, while a listed 10011 or 403 result goes to authenticationFailed instead. onEnd clears
 * the model's loading state.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.server.request.OSSTokenResponse
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.ImageUrlBean

/***
 *  oss token 回调类
 */
class OssTokenSubscriber(private val baseModel: BaseViewModel,
                         private val uploadModel:UploadViewModel,
                         private val mediaPath:String?,
                         private val isVideo:Boolean,
                         private val imageUrlBean: ImageUrlBean?
) : HttpResponseSubscriber<OSSTokenResponse.ResultEntity>() {

    override fun onSuccess(t: OSSTokenResponse.ResultEntity?) {
        // The cast only restates the declared type; a null here still reaches the else branch, and
        // no upload starts.
        val resultEntity = t as OSSTokenResponse.ResultEntity?
        if (resultEntity!=null){
            // This runs on the main thread because of observeOn, which uploadImage needs because
            // it sets showProgress.value directly.
            uploadModel.uploadImage(resultEntity,mediaPath,isVideo,imageUrlBean)
        }else{
            ToastUtil.showMessage("获取oss token失败")
        }



    }


    override fun onError(errorMsg: String?) {
        com.dorraria.appframework2.utils.ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=$errorMsg")
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        var isContainResultCode = false
        // Same ResponseCode field scan as the other subscribers: any public field whose value
        // equals result marks it as known.
        for (field in ResponseCode::class.java.fields) {
            if (field[ResponseCode] == baseResponse.result) {
                isContainResultCode = true
                break
            }
        }
        if (isContainResultCode) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                baseModel.authenticationFailed(baseResponse.result?:baseResponse.code!!)
            } else {
                // fails when the response carries neither result nor code
                baseResponse.result ?: baseResponse.code!!
                com.dorraria.appframework2.utils.ToastUtil.showMessage(
                    if (baseResponse.msg == null) "" else baseResponse.msg!!
                )
            }
        } else {
            // fails when the response carries neither result nor code
            baseResponse.result ?: baseResponse.code!!
            com.dorraria.appframework2.utils.ToastUtil.showMessage(
                if (baseResponse.msg == null) "" else baseResponse.msg!!
            )
        }
    }

    override fun onEnd() {
        super.onEnd()
        baseModel.modelLoading(false)
    }

}
