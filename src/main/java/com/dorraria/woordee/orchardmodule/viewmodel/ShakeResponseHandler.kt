/*
 * Applies a shake response: success publishes its data as the shake result, and failure publishes
 * the message as a tip.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.ShakeData

internal fun OrchardHomeViewModel.shakeResponseHandler(it: CommonResponse<ShakeData>) {
    if (it.isSuccess) {
        // A success with null data changes nothing.
        it.data?.let { backData -> _shakeResult.value = backData  }
    } else {
        _respondTips.value = it.msg
    }
}
