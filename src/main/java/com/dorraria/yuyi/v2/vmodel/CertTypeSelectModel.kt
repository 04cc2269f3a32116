/*
 * Loads the selectable certificate types into certificateType and runs a three-step upload chain
 * whose final reply lands in saveStyle. Each request subscribes on the IO scheduler and delivers
 * on the main thread. A loading consumer switches loading on at subscription, and the matching
 * subscriber clears it in onEnd. The chain runs getOSSToken, then OssTokenResponseSubscriber
 * calling uploadImage, then the upload callback calling saveMyStyle. resultImageUrl keeps the last
 * uploaded address.
 */
package com.dorraria.yuyi.v2.vmodel

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.yuyi.im.App
import com.dorraria.yuyi.im.OSS.CompletedCallback
import com.dorraria.yuyi.im.OSS.ImageFilePut
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.server.request.OSSTokenResponse
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.ImageUrlBean
import com.dorraria.yuyi.v2.bean.SaveMyStyle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *证件类型选择
 */
class CertTypeSelectModel: BaseViewModel() {

    //可选择的证件类型
    var certificateType: MutableLiveData<Map<String, Map<String, ArrayList<String>>>?> = MutableLiveData()
    //上传成功后得到的文件地址
    var resultImageUrl: String = ""

    val saveStyle: MutableLiveData<Any> = MutableLiveData()

    fun getCerType(){
        // Results are observed on the main thread because CerTypeResponseSubscriber assigns
        // certificateType.value, and LiveData only allows that on the main thread.
        RetrofitUtils.api2.getCertificateType()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CerTypeLoadingConsumer(this, true))
            .subscribe(CerTypeResponseSubscriber(this, this))
    }

    /**
     * First step of an upload chain: get an OSS token for trId, then uploadImage, then
     * saveMyStyle. The subscriber takes the file path from mediaPath, else from
     * imageUrlBean.fileUrl, and nothing is uploaded when neither is given.
     */
    fun getOSSToken(trId: String, mediaPath: String?, isVideo: Boolean, imageUrlBean: ImageUrlBean?) {
        RetrofitUtils.api.getOSSToken(trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(OssTokenLoadingConsumer(this, true))
            .subscribe(OssTokenResponseSubscriber(this, imageUrlBean, this, isVideo, mediaPath))
    }

    fun saveMyStyle(style : SaveMyStyle){
        // The style is saved under the trID of the current user held by SealUserInfoManager, not
        // under one passed in by the caller.
        RetrofitUtils.api2.saveStyleInfo(SealUserInfoManager.getInstance().trID, style)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveStyleLoadingConsumer(this,true))
            .subscribe(SaveStyleResponseSubscriber(this,this))
    }

    fun uploadImage(mResult: OSSTokenResponse.ResultEntity?, mediaPath: String?, isVideo: Boolean, imageUrlBean: ImageUrlBean?) {
        if (mResult == null) {
            // Without a token entity this throws instead of uploading. OssTokenResponseSubscriber
            // only calls it with a non-null entity.
            throw RuntimeException("upload parameter is null!")
        } else ImageFilePut.uploadManager(
            App.sInstance,
            mResult,
            { request, currentSize, totalSize ->
                //上传进度
            },
            object : CompletedCallback {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult, url: String) {
                    resultImageUrl = url
                    if (!TextUtils.isEmpty(resultImageUrl)) {
                        // Posting to the main looper puts saveMyStyle, with its loading update and
                        // subscription, on the main thread whichever thread delivers the upload
                        // callback.
                        Handler(Looper.getMainLooper()).post {
                            // A video sends the address as the second SaveMyStyle argument. An
                            // image stores it in imageUrlBean.fileUrl and sends the bean as the
                            // third argument, which is null when no bean was given.
                            if (isVideo) {
                                saveMyStyle(SaveMyStyle(null, resultImageUrl, null))
                            } else {
                                imageUrlBean?.fileUrl = resultImageUrl
                                saveMyStyle(SaveMyStyle(null, null, imageUrlBean))
                            }
                        }
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException
                ) {
                    // A failed upload only shows a toast. No save is attempted, and resultImageUrl
                    // keeps its previous value.
                    ToastUtil.showMessage("上传失败")
                }
            },
            mediaPath
        )
    }
}
