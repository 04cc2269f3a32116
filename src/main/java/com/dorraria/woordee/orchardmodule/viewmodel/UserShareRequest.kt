/*
 * Requests share data, typed as invite data, from the service and returns the response unchanged.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.UserInviteData

internal suspend fun OrchardHomeViewModel.userShareRequest(): CommonResponse<UserInviteData> {
    return mService.userShare()
}
