/*
 * Runs the network work for a translator's style data. Each request method builds a Retrofit call
 * keyed by the current trID or by a certificate id, runs it on the io scheduler and observes on
 * the main thread. A doOnSubscribe consumer raises loading, and a subscriber writes one of the
 * LiveData fields below. Media upload is a chain: getOSSToken, then OssTokenSubscriber calls
 * uploadImage, which puts the file to OSS through ImageFilePut. On success it calls saveMyStyle
 * with the returned URL, and that reply lands in saveStyle.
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
import com.dorraria.yuyi.v2.bean.MyStyle
import com.dorraria.yuyi.v2.bean.SaveMyStyle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadViewModel:BaseViewModel() {

    /**
     * Introduction text sent with the URL when a video upload succeeds; it must be set before the
     * upload completes to be included.
     */
    var selfStyle=""
    var videoUrl: String? = ""
    /**
     * URL of the latest successful OSS upload, overwritten by each success and read by the
     * runnable posted right after it.
     */
    var resultImageUrl = ""
    /**
     * Upload fraction between 0 and 1, updated only for video uploads.
     */
    var progress:MutableLiveData<Float> = MutableLiveData()
    /**
     * Set true when any upload starts; only video uploads set it back to false, on success or on
     * failure.
     */
    var showProgress = MutableLiveData<Boolean>()

    /**
     * SaveMyStyleSubscriber writes the raw saveMyStyle reply here, including saves that an upload
     * triggers.
     */
    val saveStyle= MutableLiveData<Any>()
    val deleteVideo = MutableLiveData<Any>()
    val deletePic = MutableLiveData<Any>()
    val personStyle = MutableLiveData<MyStyle>()

    /**
     *  保存我的风格
     */
    fun saveMyStyle(saveMyStyle: SaveMyStyle)
    {
        // Loading rises on subscribe; SaveMyStyleSubscriber then both reports to saveStyle and
        // clears loading.
        RetrofitUtils.api2
            .saveStyleInfo(SealUserInfoManager.getInstance().trID,saveMyStyle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveMyStyleLoadingConsumer(this,true))
            .subscribe(SaveMyStyleSubscriber(this,this))
    }

    /**
     *  保存我的风格 文字
     */
    fun saveMyStyleText(saveMyStyle: SaveMyStyle)
    {
        // Same endpoint as saveMyStyle, but its subscriber writes no LiveData, so a text save does
        // not notify saveStyle observers.
        RetrofitUtils.api2
            .saveStyleInfo(SealUserInfoManager.getInstance().trID,saveMyStyle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(SaveMyStyleTextLoadingConsumer(this,true))
            .subscribe(SaveMyStyleTextSubscriber(this))
    }

    /***
     *  删除视频
     */
    fun deleteVideo()
    {
        RetrofitUtils.api2
            .deleteMediaInfo(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DeleteVideoLoadingConsumer(this,true))
            .subscribe(DeleteVideoSubscriber(this,this))
    }

    /**
     *  删除证书
     */
    fun deletePic(id:String)
    {
        // Keyed by the certificate id argument rather than trID; the reply goes to deletePic.
        RetrofitUtils.api2
            .deleteCertificate(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DeletePicLoadingConsumer(this,true))
            .subscribe(DeletePicSubscriber(this,this))
    }

    /**
     *  获取译者基础信息
     */
    fun getTranslatorInfo()
    {
        RetrofitUtils.api2
            .getPersonBaseInfo(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(TranslatorInfoLoadingConsumer(this,true))
            .subscribe(TranslatorInfoSubscriber(this,this))
    }

    /**
     * 上传资源到oss 服务器 ----
     */
    fun getOSSToken(trId:String,mediaPath:String?,isVideo:Boolean,imageUrlBean: ImageUrlBean?)
    {
        // Uses RetrofitUtils.api rather than api2 and passes false to OssTokenLoadingConsumer; the
        // token reply continues into uploadImage with the same media arguments.
        RetrofitUtils.api
            .getOSSToken(trId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(OssTokenLoadingConsumer(this,false))
            .subscribe(OssTokenSubscriber(this,this,mediaPath,isVideo,imageUrlBean))
    }

    /**
     *  图片上传oss
     */
    fun uploadImage(
        mResult: OSSTokenResponse.ResultEntity?,
        mediaPath: String?,
        isVideo:Boolean,
        imageUrlBean: ImageUrlBean?
    ) {

        // Throws only when a token is present and mediaPath is null or empty; a null token with an
        // empty path is not rejected here.
        if (mResult != null && TextUtils.isEmpty(mediaPath)) {
            throw  RuntimeException("upload parameter is null!")
        }
        // Needs the main thread, which holds when this is called from
        // OssTokenSubscriber.onSuccess.
        showProgress.value = true
        ImageFilePut.uploadManager(
            App.sInstance,
            mResult,
            { request, currentSize, totalSize ->
                run {
                    if (isVideo){
                        // Posting to the main looper lets setValue run on the main thread,
                        // whatever thread reports the progress.
                        Handler(Looper.getMainLooper()).post {
                            // Example: 512 of 2048 bytes gives 0.25; because the division is in
                            // Float, a totalSize of 0 gives NaN or Infinity instead of throwing.
                            progress.setValue(java.lang.Float.valueOf(currentSize.toFloat()).div(java.lang.Float.valueOf(totalSize.toFloat())))

                        }
                    }

                }
            },
            object : CompletedCallback {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult,
                    url: String
                ) {
                    resultImageUrl = url

                    if (isVideo){
                        Handler(Looper.getMainLooper()).post {
                            showProgress.value=false
                        }
                    }

                    // An empty URL ends here: no save request is sent, and for images imageUrlBean
                    // is left unchanged.
                    if (!TextUtils.isEmpty(resultImageUrl)){
                        Handler(Looper.getMainLooper()).post {
                            if (isVideo)
                            {
                                // Video: sends selfStyle and the uploaded URL with a null bean.
                                saveMyStyle(
                                    SaveMyStyle(
                                        selfStyle,
                                        resultImageUrl,
                                        null
                                    )
                                )
                            }
                            else{
                                // Image: the URL is written into the caller's imageUrlBean, which
                                // is then sent alone; a null bean sends all three fields as null.
                                imageUrlBean?.fileUrl=resultImageUrl
                                saveMyStyle(
                                    SaveMyStyle(
                                        null,
                                        null,
                                        imageUrlBean
                                    )
                                )
                            }

                        }
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException
                ) {
                    // Hides progress only for video, matching the success path.
                    if (isVideo){
                        Handler(Looper.getMainLooper()).post {
                            showProgress.value=false
                        }
                    }
                    ToastUtil.showMessage("上传失败")
                }

            },
            mediaPath
        )
    }
}
