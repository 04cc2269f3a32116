package com.dorraria.yuyi.im.OSS;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * How ImageFilePut tells the end of an upload: the file's URL on success; on failure both
 * exceptions, never null (the one that did not happen describes the same failure).
 */
public interface CompletedCallback {

    void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

    void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);
}
