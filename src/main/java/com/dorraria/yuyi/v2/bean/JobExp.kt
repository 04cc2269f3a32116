/*
 * Serializable work-experience entry whose id alone may be null.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class JobExp(
    var id: String?,
    var companyName: String,
    var startTime: String,
    var endTime: String,
    var workDesc: String
) : Serializable
