/*
 * Event names for login state and the wx code, shared by the code that sends and receives them.
 */
package com.dorraria.yuyi.v2.helper

object EventConst {
    const val LOGIN_STATE = "login_state"

    const val WX_CODE = "wx_code"
}
