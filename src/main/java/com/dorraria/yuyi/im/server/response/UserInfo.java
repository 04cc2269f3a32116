package com.dorraria.yuyi.im.server.response;

/**
 * The answer of the V1 user info call (ServiceApi.getUserInfo). Nothing reads its fields yet.
 */
public class UserInfo {
}
