/*
 * Builds two service clients through ServiceFactory, each created once on first access by lazy,
 * which is synchronized by default. api adds no parameters or headers, while api2 adds an
 * sdkAccessToken header to its requests.
 */
package com.dorraria.yuyi.im.utils

import com.dorraria.yuyi.im.http.IPublicParams
import com.dorraria.yuyi.im.http.ServiceFactory
import com.dorraria.yuyi.im.http.api.ServiceApi
import com.dorraria.yuyi.im.http.api.ServiceApiV2
import com.dorraria.yuyi.v2.helper.ConfigHelper

object RetrofitUtils {

    val api: ServiceApi by lazy {
        ServiceFactory.getInstance().createService(ServiceApi::class.java, object : IPublicParams {
            override fun fillParams(params: HashMap<String, String>?) {
            }

            override fun fillHeaders(params: HashMap<String, String>?) {
            }
        })
    }


    val api2: ServiceApiV2 by lazy {
        ServiceFactory.getInstance().createService(ServiceApiV2::class.java, object : IPublicParams {
            override fun fillParams(params: HashMap<String, String>?) {
            }

            override fun fillHeaders(params: HashMap<String, String>?) {
                // ConfigHelper.trId is read each time fillHeaders runs, not when api2 is created;
                // a null map adds nothing.
                params?.put("sdkAccessToken", ConfigHelper.trId)
            }
        })
    }


}
