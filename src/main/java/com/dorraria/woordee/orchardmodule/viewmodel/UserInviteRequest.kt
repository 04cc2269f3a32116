/*
 * Requests invite data from the service and returns the wrapped response as it is.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.UserInviteData

internal suspend fun OrchardHomeViewModel.userInviteRequest(): CommonResponse<UserInviteData> {
    return mService.userInvite()
}
