package com.dorraria.yuyi.im.server.request;

/**
 * The answer of the V1 OSS token call (ServiceApi.getOSSToken): temporary (STS) credentials for
 * putting files to the OSS bucket, valid until expiration.
 */
public class OSSTokenResponse {

    public static class ResultEntity {
        private String accessKeyId;
        private String accessKeySecret;
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
