/*
 * Fetches one exchange-list page from the view model's service.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

internal suspend fun OrchardHomeViewModel.exchangeListRequest(pageNum: Int, pageSize: Int) =
    mService.exchangeList(pageNum, pageSize)
