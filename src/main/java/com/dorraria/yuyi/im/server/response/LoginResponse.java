package com.dorraria.yuyi.im.server.response;

/**
 * The answer of the V1 login (ServiceApi.login). Nothing reads its fields yet.
 */
public class LoginResponse {

    public static class ResultEntity {
    }
}
