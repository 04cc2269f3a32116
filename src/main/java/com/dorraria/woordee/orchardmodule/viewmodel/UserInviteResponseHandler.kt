/*
 * Publishes successful invite data to the invite result, or on failure publishes the response
 * message as a tip.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.UserInviteData

internal fun OrchardHomeViewModel.userInviteResponseHandler(it: CommonResponse<UserInviteData>) {
    if (it.isSuccess) {
        // Null data on success leaves the invite result unchanged.
        it.data?.let { backData ->
            _userInviteResult.value = backData
        }
    } else {
        _respondTips.value = it.msg
    }
}
