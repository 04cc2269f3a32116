package com.dorraria.yuyi.im.OSS

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dorraria.woordee.orchardmodule.common.helper.OssHelper
import com.dorraria.woordee.orchardmodule.data.AliToken
import com.dorraria.yuyi.im.server.request.OSSTokenResponse
import java.io.File

/**
 * Puts a local file (an image or a video of the resume) to the OSS bucket with the orchard's
 * OssHelper, which does the same work: the token's credentials are given to its client first.
 */
object ImageFilePut {

    /**
     * A null token leaves the client's credentials as they are. The callback gets the file's URL,
     * or the failure.
     */
    @JvmStatic
    fun uploadManager(
        context: Context,
        token: OSSTokenResponse.ResultEntity?,
        progress: (request: PutObjectRequest, currentSize: Long, totalSize: Long) -> Unit,
        callback: CompletedCallback,
        mediaPath: String?
    ) {
        token?.let {
            OssHelper.launchOss(AliToken(it.accessKeyId, it.accessKeySecret, it.expiration, it.securityToken))
        }
        OssHelper.uploadFile(File(mediaPath ?: ""), progress, { request, result, _, fileUrl ->
            callback.onSuccess(request!!, result!!, fileUrl)
        }, { request, clientException, serviceException ->
            callback.onFailure(
                request!!,
                clientException ?: ClientException(serviceException?.message),
                serviceException ?: ServiceException(-1, clientException?.message, "ClientError", "", "", "")
            )
        })
    }
}
