package com.dorraria.yuyi.im.server.request;

/**
 * The answer of the V1 OSS token call (ServiceApi.getOSSToken). Nothing reads its fields yet.
 */
public class OSSTokenResponse {

    public static class ResultEntity {
    }
}
