package com.dorraria.woordee.orchardmodule.common.net

/**
 * A response the server answered with a failure code.
 */
class ApiException(val code: Int?, msg: String?) : Exception(msg)
