/*
 * Response type that passes its fields straight to CommonResponse, with data defaulting to a new
 * Any().
 */
package com.dorraria.woordee.orchardmodule.data

class EmptyResponse(code: Int, result: Int? = null, msg: String, time: Long, data: Any = Any()) : CommonResponse<Any>(code, result, msg, time, data)
