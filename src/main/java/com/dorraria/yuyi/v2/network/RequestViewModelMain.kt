/*
 * A base view model that gives subclasses two API service clients, each created through
 * Request.apiService on first access and reused after that.
 */
package com.dorraria.yuyi.v2.network

import com.dorraria.woordee.orchardmodule.common.net.Request
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.yuyi.im.http.api.ServiceApi
import com.dorraria.yuyi.im.http.api.ServiceApiV2

open class RequestViewModelMain : RequestViewModel() {

    val serviceV1: ServiceApi by lazy { Request.apiService(ServiceApi::class.java) }


    val serviceV2: ServiceApiV2 by lazy { Request.apiService(ServiceApiV2::class.java) }


}
