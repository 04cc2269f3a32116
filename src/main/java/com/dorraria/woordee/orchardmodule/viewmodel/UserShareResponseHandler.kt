/*
 * Publishes successful share data to its own share result, kept apart from the invite result, or
 * publishes failure messages as tips.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.UserInviteData

internal fun OrchardHomeViewModel.userShareResponseHandler(it: CommonResponse<UserInviteData>) {
    if (it.isSuccess) {
        it.data?.let { backData ->
            _userShareResult.value = backData
        }
    } else {
        _respondTips.value = it.msg
    }
}
