/*
 * Routes an invite response into the view model, stamping the constructor's type on successful
 * data before publishing it, otherwise sending the message to shared tips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.UserInviteData

internal class GetMaxLevelShareInfoOnSuccess(
    private val model: OrchardHomeViewModel,
    private val type: String
) :
    (CommonResponse<UserInviteData>) -> Unit {

    override fun invoke(it: CommonResponse<UserInviteData>) {
        if (it.isSuccess()) {
            it.data?.let { data ->
                data.type = type
                // Type is assigned first, so the published object already carries it.
                model._maxLevelShareInfo.value = data
            }
        } else {
            model._respondTips.value = it.msg
        }
    }
}
