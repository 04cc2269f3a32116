/*
 * Receives the OSS token for the upload chain started by getOSSToken. On success it hands the
 * token, with the stored path, video flag and bean, to CertTypeSelectModel.uploadImage. The
 * constructor captures these per-request arguments, so each getOSSToken call builds its own
 * instance. Errors toast a network message, server failures go through the same result-code check
 * as the other subscribers, and onEnd clears the loading state.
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

class OssTokenResponseSubscriber(private val baseModel: BaseViewModel, private val imageUrlBean: ImageUrlBean?, private val certTypeSelectModel:CertTypeSelectModel,private val isVideo: Boolean, private val mediaPath: String?) :
    HttpResponseSubscriber<OSSTokenResponse.ResultEntity>() {

    /**
     * A null token shows a toast. With neither mediaPath nor imageUrlBean the upload is skipped with
     * no message. The path handed to uploadImage is mediaPath, else imageUrlBean.fileUrl.
     */
    override fun onSuccess(t: OSSTokenResponse.ResultEntity?) {
        val resultEntity = t as OSSTokenResponse.ResultEntity?
        if (resultEntity != null) {
            (mediaPath ?: imageUrlBean?.fileUrl)?.let {
                // Example: with mediaPath null and imageUrlBean.fileUrl set, the upload reads from
                // fileUrl, and uploadImage later overwrites fileUrl with the uploaded address.
                certTypeSelectModel.uploadImage(resultEntity, it, isVideo, imageUrlBean)
            }
        } else {
            ToastUtil.showMessage("获取oss token失败")
        }
    }

    override fun onError(errorMsg: String?) {
        com.dorraria.appframework2.utils.ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=$errorMsg")
    }

    /**
     * 返回失败处理, 失败的类型
     *
     * @param baseResponse
     */
    override fun onFailed(baseResponse: BaseResponse<*>) {
        // Only a result that matches a public ResponseCode field value and also equals 10011 or
        // 403 reaches authenticationFailed. Otherwise msg is toasted, or an empty string when msg
        // is null.
        if (ResponseCode::class.java.fields.any { it.get(ResponseCode.Companion) == baseResponse.result }) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                baseModel.authenticationFailed(baseResponse.result?:baseResponse.code!!)
            } else {
                val key = baseResponse.result?:baseResponse.code!!
                com.dorraria.appframework2.utils.ToastUtil.showMessage(baseResponse.msg?:"")
            }
        } else {
            val key = baseResponse.result?:baseResponse.code!!
            com.dorraria.appframework2.utils.ToastUtil.showMessage(baseResponse.msg?:"")
        }
    }

    override fun onEnd() {
        super.onEnd()
        baseModel.modelLoading(false)
    }
}
