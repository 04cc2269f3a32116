/*
 * Mutable Serializable profile: every property is a var, and all except the Int age are nullable
 * Strings, so text fields need null checks.
 */
package com.dorraria.yuyi.v2.bean

import java.io.Serializable

data class PersonBaseInfo(
    var realName: String?, var nickname: String?,
    var sex: String?,
    var age: Int,
    var graduateSchool: String?,
    var education: String?,
    var major: String?,
    var workLife: String?,
    var city: String?,
    var qq: String?,
    var email: String?,
    var auditStatus: String?
):Serializable
