/*
 * Builds a multipart form body that uploads each non-empty path as an image part; the constructor
 * fills the shared builder, and each read of requestBody builds a new body from it.
 */
package com.dorraria.yuyi.im.http

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

//文件上传的请求实体
class UploadMultiFileRequest {

    /**
     * 封装的数据参数
     */
    var builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)

    /**
     * RequestBody
     * @return
     */
    val requestBody: RequestBody
        get() = builder.build()

    /**
     * param pathList
     */
    constructor( pathList: List<String>) {
        try {
            var i = 0

            for (s in pathList) {
                if (s.isNotEmpty()) {
                    val file = File(s)
                    val fileBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
                    builder.addFormDataPart("image" + i, file.name, fileBody)
                }
                // i advances even for skipped empty paths, so part names keep list positions:
                // ["a.jpg", "", "b.jpg"] gives image0 and image2.
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
