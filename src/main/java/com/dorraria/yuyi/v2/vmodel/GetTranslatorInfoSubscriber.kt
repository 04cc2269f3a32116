/*
 * Spreads a fetched TranslatorInfo across the PersonProduceViewModel LiveData fields, one per
 * profile section. Its failure handling matches the save and delete subscribers. Network errors
 * get a fixed toast. Failed responses go to authentication handling or show the server message.
 * onEnd switches loading off.
 */
package com.dorraria.yuyi.v2.vmodel

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.appframework2.http.HttpResponseSubscriber
import com.dorraria.appframework2.model.ResponseCode
import com.dorraria.appframework2.utils.LogUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.v2.bean.ContractInfo
import com.dorraria.yuyi.v2.bean.MyStyle
import com.dorraria.yuyi.v2.bean.TranslatorInfo

class GetTranslatorInfoSubscriber (private val baseModel: BaseViewModel
                                   , private val viewModel: PersonProduceViewModel):HttpResponseSubscriber<TranslatorInfo>(){
    override fun onSuccess(t: TranslatorInfo?) {
        // translatorInfo is set first, and LiveData setValue notifies active observers at once, so
        // its observers run before the section fields below are updated.
        val mTranslatorInfo = t as TranslatorInfo?
        viewModel.translatorInfo.value = mTranslatorInfo
        viewModel.personBaseInfo.value = mTranslatorInfo?.translatorDto
        // When t is null this still publishes a ContractInfo whose email and qq are null, rather
        // than null itself.
        viewModel.contractInfo.value = ContractInfo(mTranslatorInfo?.translatorDto?.email, mTranslatorInfo?.translatorDto?.qq)
        viewModel.projectExp.value = mTranslatorInfo?.trUserProjectList
        viewModel.jobExp.value = mTranslatorInfo?.trUserWorkList
        // personStyle keeps its previous value on a null body, unlike the fields above, which
        // become null.
        mTranslatorInfo?.let {
            viewModel.personStyle.value = MyStyle(it.introduction, it.mediaUrl, it.trCertificateList)
        }

    }

    override fun onError(errorMsg: String?) {
        ToastUtil.showMessage("网络不可用，请稍后重试！")
        LogUtils.e("errorMsg=${errorMsg}")
    }

    override fun onFailed(baseResponse: BaseResponse<*>) {
        var isHanderError = false
        // Only a result equal to some ResponseCode field can reach the authentication branch
        // below.
        ResponseCode::class.java.fields.apply {
            forEach {
                if (it.get(ResponseCode.Companion) == baseResponse.result) {
                    isHanderError = true
                    return@apply
                }
            }
        }
        val errorCode = baseResponse.result ?: baseResponse.code!!
        if (isHanderError) {
            if (baseResponse.result == 10011 || baseResponse.result == 403) {
                //认证失败
                baseModel.authenticationFailed(errorCode)
            } else {
                ToastUtil.showMessage(baseResponse.msg ?: "")
            }
        } else {
            ToastUtil.showMessage(baseResponse.msg ?: "")
        }
    }

    override fun onEnd() {
        super.onEnd()
        baseModel.modelLoading(false)
    }
}
