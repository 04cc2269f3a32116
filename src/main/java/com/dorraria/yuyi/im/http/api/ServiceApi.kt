/*
 * Declares the Retrofit endpoints for login, version, user info and OSS token, each returning an
 * RxJava Observable of a BaseResponse around its result type, with the base URL held in the
 * companion object.
 */
package com.dorraria.yuyi.im.http.api

import com.dorraria.appframework2.bean.BaseResponse
import com.dorraria.yuyi.im.server.request.OSSTokenResponse
import com.dorraria.yuyi.im.server.response.LoginResponse
import com.dorraria.yuyi.im.server.response.UserInfo
import com.dorraria.yuyi.im.server.response.VersionInfo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ServiceApi {

    /**
     *登录接口
     */
    @FormUrlEncoded
    @POST("/app/login")
    fun login(@Field("phone") phone: String,
              @Field("password") password: String,
              @Field("lowerCasePassword") lowerCasePassword: String): Observable<BaseResponse<LoginResponse.ResultEntity>>

    /**
     *获取版本信息接口
     */
    @GET("/app/version?type=andriod")
    fun getVersion(): Observable<BaseResponse<VersionInfo>>

    /**
     *获取用户信息接口
     */
    @GET("/user/info")
    fun getUserInfo(@Query("trId") trId: String): Observable<BaseResponse<UserInfo>>

    /**
     *获取ossToken接口
     */
    @FormUrlEncoded
    @POST("/app/ossToken")
    fun getOSSToken(@Field("trId") trId: String): Observable<BaseResponse<OSSTokenResponse.ResultEntity>>


    companion object {
        // Computed once, when the companion object initializes, by calling beginBaseUrl; since
        // every endpoint path starts with "/", Retrofit resolves those paths against the host root
        // of this URL rather than appending them to any path it has.
        val BASE_URL: String = beginBaseUrl();

        private fun beginBaseUrl():String{
            //正式URL
            return "https://talent-app.example"
        }
    }

}
