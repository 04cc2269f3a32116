/*
 * Wraps five reward service calls in one view model, each publishing its result through its own
 * pair of a private mutable holder and a read-only LiveData for observers. Every method follows
 * the same path: apiDSL sends the mService request, and onResponse checks isSuccess. On success it
 * writes non-null data to that method's own holder; on failure it writes the message to
 * respondTips, which all five methods share. No method reads another's state, so the caller may
 * run them in any order.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.Reward
import com.dorraria.woordee.orchardmodule.data.RewardCategory
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.data.TreeReward

class PrizeViewModel : RequestViewModel() {
    private val _updateRewardCategoryResult = MutableLiveData<String>()
    val updateRewardCategoryResult: LiveData<String> = _updateRewardCategoryResult
    private val _selectRewardResult = MutableLiveData<TreeReward>()
    val selectRewardResult: LiveData<TreeReward> = _selectRewardResult
    /**
     * Every failure branch writes here, so an observer sees only the latest message and cannot
     * tell which request produced it.
     */
    private val _respondTips = MutableLiveData<String>()
    val respondTips: LiveData<String> = _respondTips

    private val _rewardCategory = MutableLiveData<RewardCategory>()
    val rewardCategory: LiveData<RewardCategory> = _rewardCategory
    private val _selectRewardCategoryResult = MutableLiveData<RewardCategoryItem>()
    val selectRewardCategoryResult: LiveData<RewardCategoryItem> = _selectRewardCategoryResult
    private val _categoryRewardResult = MutableLiveData<Reward>()
    val categoryRewardResult: LiveData<Reward> = _categoryRewardResult

    fun selectReward(treeId: String?, productId: String?) {
        // runCatching's Result is discarded, so any exception thrown while apiDSL sets up the call
        // is dropped instead of reaching the caller.
        runCatching {
            apiDSL<CommonResponse<TreeReward>> {
                onRequest {
                    mService.selectReward(treeId, productId)
                }
                onResponse {
                    if (it.isSuccess()) {
                        // A successful response with null data emits nothing, so observers keep
                        // whatever TreeReward was held before.
                        it.data?.let { TreeReward ->
                            _selectRewardResult.value = TreeReward
                    }
                    } else { //当页显示失败提示
                        // Assigning value rather than calling postValue means this callback must
                        // run on the main thread.
                        _respondTips.value = it.msg
                    }
                }
                onError {
                    LogUtils.e(it.message)
                    // After logging, false is the lambda's result handed back to apiDSL.
                    false
                }
            }
        }
    }
    fun selectRewardCategory(treeId: String?, categoryId: String?) {
        runCatching {
            apiDSL<CommonResponse<RewardCategoryItem>> {
                onRequest {
                    mService.selectRewardCategory(treeId, categoryId)
                }
                onResponse {
                    if (it.isSuccess()) {
                        // As in selectReward, null data on success leaves the previous
                        // RewardCategoryItem in place.
                        it.data?.let { SelectRewardCategory ->
                        _selectRewardCategoryResult.value = SelectRewardCategory
                    }
                    } else { //当页显示失败提示
                        _respondTips.value = it.msg
                    }
                }
                onError {
                    LogUtils.e(it.message)
                    false
                }
            }
        }
    }
    /**
     * The empty-string default sends "" as treeId, never null, unlike selectReward and
     * getCategoryReward, which pass a nullable treeId through.
     */
    fun loadWardCategoryList(treeId: String="") {
        runCatching {
            apiDSL<CommonResponse<RewardCategory>> {
                onRequest {
                    mService.getRewardCategoryList(treeId)
                }
                onResponse {
                    if (it.isSuccess()) {
                        it.data?.let { RewardCategory ->
                        _rewardCategory.value = RewardCategory
                    }
                    } else { //当页显示失败提示
                        _respondTips.value = it.msg
                    }
                }
                onError {
                    // Unlike the other four methods, this error handler does not log; it only
                    // returns false.
                    false
                }
            }
        }
    }
    fun updateRewardCategory(treeId:String,categoryId:String) {
        runCatching {
            apiDSL<CommonResponse<String>> {
                onRequest {
                    mService.updateRewardCategory(treeId,categoryId)
                }
                onResponse {
                    if (it.isSuccess()) {
                        // The String payload is published as it is. A success with null data
                        // leaves updateRewardCategoryResult unchanged, so this LiveData alone
                        // cannot confirm every successful update.
                        it.data?.let { updateRewardCategory ->
                            _updateRewardCategoryResult.value = updateRewardCategory
                        }
                    } else { //当页显示失败提示
                        _respondTips.value = it.msg
                    }
                }
                onError {
                    LogUtils.e(it.message)
                    false
                }
            }
        }
    }
    /**
     * treeId may be null and is handed to the service unchanged.
     */
    fun getCategoryReward(treeId:String?) {
        runCatching {
            apiDSL<CommonResponse<Reward>> {
                onRequest {
                    mService.getCategoryReward(treeId)
                }
                onResponse {
                    if (it.isSuccess()) {
                        // A new observer of categoryRewardResult receives the last Reward stored
                        // here, even if it came from an earlier call.
                        it.data?.let { Reward ->
                            _categoryRewardResult.value = Reward
                        }
                    } else { //当页显示失败提示
                        _respondTips.value = it.msg
                    }
                }
                onError {
                    LogUtils.e(it.message)
                    false
                }
            }
        }
    }
}
