package com.dorraria.woordee.orchardmodule.common.helper

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.dorraria.woordee.orchardmodule.common.net.Request
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.data.AliToken

import java.io.File
import java.util.UUID

object OssHelper {

    /**
     * 是否初始化
     */
    var isInit = false

    private const val END_POINT = "https://oss-cn-shanghai.aliyuncs.com"

    private const val BUCKET_NAME = "example-bucket"

    private const val URL = "https://filemanager.example"

    /**
     * Set by launchOss. Calling uploadFile before that throws, because this is still
     * uninitialized.
     */
    private lateinit var oss: OSSClient

    /**
     * 初始化
     */
    private fun initOss(token: AliToken) {
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(
            token.accessKeyId, token.accessKeySecret, token.securityToken
        )
        val conf = ClientConfiguration()
        // Timeouts are in milliseconds, 15 s each. At most 5 uploads run at once, and each is
        // retried up to 2 times.
        conf.connectionTimeout = 15000
        conf.socketTimeout = 15000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        // The backend setting, when given, is the endpoint (the stand-in's OSS target).
        oss = OSSClient(Utils.getApp(), Request.backendUrl ?: END_POINT, credentialProvider, conf)
    }

    /**
     * 刷新 token
     */
    private fun updateToken(token: AliToken) {
        // Replaces the credentials on the existing client, which keeps its endpoint and
        // configuration.
        oss.updateCredentialProvider(
            OSSStsTokenCredentialProvider(
                token.accessKeyId, token.accessKeySecret, token.securityToken
            )
        )
    }

    /**
     * 初始化Oss或刷新token
     */
    fun launchOss(token: AliToken) {
        // The first call builds the client. Later calls only swap the STS credentials on that same
        // client.
        if (this::oss.isInitialized) {
            updateToken(token)
        } else {
            initOss(token)
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(
        localFile: File,
        process: ((request: PutObjectRequest, currentSize: Long, totalSize: Long) -> Unit)? = null,
        success: (request: PutObjectRequest?, result: PutObjectResult?, remotePath: String, fileUrl: String) -> Unit,
        failure: (request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) -> Unit
    ) {
        // 文件路径名
        val remotePath =
            "${SDKUtil.configModel.projectName}/${SDKUtil.configModel.environment}/android/${SDKUtil.configModel.trId}/${System.currentTimeMillis()}-${UUID.randomUUID()}.${localFile.extension}"
        // 创建上传请求
        val request = PutObjectRequest(BUCKET_NAME, remotePath, localFile.absolutePath)
        // 设置上传进度回调
        request.progressCallback =
            OSSProgressCallback { request: PutObjectRequest, currentSize: Long, totalSize: Long ->
                process?.invoke(request, currentSize, totalSize)
            }
        // 异步执行上传请求
        oss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                LogUtils.d("上传成功", "$URL/$remotePath")
                // remotePath has the form
                // projectName/environment/android/trId/<millis>-<uuid>.<extension>, for example
                // .../1700000000000-<uuid>.png, and fileUrl is URL + "/" + remotePath. Each upload
                // has its own path, also two in the same millisecond (the DNA's original and
                // translation). A file without an extension ends in a bare dot.
                // The SDK calls back on its own threads; the callers change views and their state,
                // so the callback runs on the main thread, one upload after the other.
                ThreadUtils.runOnUiThread { success.invoke(request, result, remotePath, "$URL/$remotePath") }
            }

            // Either exception may be null, and both are passed on unchanged.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                LogUtils.e("上传失败", clientException, serviceException)
                ThreadUtils.runOnUiThread { failure.invoke(request, clientException, serviceException) }
            }
        })
    }

}
