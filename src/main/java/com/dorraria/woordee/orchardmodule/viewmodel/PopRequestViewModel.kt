/*
 * Wraps the orchard reward, exchange, gold-history, task and address requests, each issued through
 * apiDSL from RequestViewModel using the mService client. Every method pairs an onRequest block
 * that calls the service with an onResponse block that writes results into a private
 * MutableLiveData, which is exposed to observers only through a read-only LiveData getter. How a
 * failed response is handled differs per method: it may be logged, shown as a centred toast, or
 * dropped. The methods share no state and can be called in any order.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.dorraria.woordee.orchardmodule.common.helper.AccountHelper
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.data.ExchangeAward
import com.dorraria.woordee.orchardmodule.data.FinishTask
import com.dorraria.woordee.orchardmodule.data.GoldHistoryItemData
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.data.UpgradeAward

class PopRequestViewModel : RequestViewModel() {

    /**
     * Each backing field below follows the same pattern, so observers cannot push values
     * themselves and only the request callbacks in this class emit.
     */
    private val _awardProduct = MutableLiveData<List<AwardProductItem>>()
    val awardProduct: LiveData<List<AwardProductItem>> get() = _awardProduct

    private val _exchangeResult = MutableLiveData<Record>()
    val exchangeResult: LiveData<Record> get() = _exchangeResult

    private val _exchangeRecordResult = MutableLiveData<ExchangeAward>()
    val exchangeRecordResult: LiveData<ExchangeAward> get() = _exchangeRecordResult

    private val _goldDetailResult = MutableLiveData<List<GoldHistoryItemData>>()
    val goldDetailResult: LiveData<List<GoldHistoryItemData>> get() = _goldDetailResult

    private val _taskFinish = MutableLiveData<Boolean>()
    val taskFinish: LiveData<Boolean> get() = _taskFinish

    private val _upgradeAwardResult = MutableLiveData<UpgradeAward>()
    val upgradeAwardResult: LiveData<UpgradeAward> get() = _upgradeAwardResult

    private val _userDefaultAddress = MutableLiveData<AddressInfo>()
    val userDefaultAddress: LiveData<AddressInfo> get() = _userDefaultAddress


    //兑换奖励商品
    fun getProductList(type: String) {
        // Only this method wraps apiDSL in runCatching, so an exception thrown while building or
        // launching the request is captured and its Result discarded instead of propagating.
        runCatching {
            apiDSL<List<AwardProductItem>> {
                onRequest {
                    mService.getProductList(type)
                }
                onResponse {
                    if (it.isSuccess) {
                        // A successful response with null data emits nothing, so observers keep
                        // whatever list they last received.
                        it.data?.let { it1 -> _awardProduct.value = it1 }
                    } else {
                        LogUtils.e("请求失败code=${it.code}")
                    }
                }
                onError {
                    LogUtils.e(it.message)
                    false
                }
            }
        }

    }

    //兑换记录列表
    fun getExchangeList(pageNum: Int? = null, pageSize: Int? = null) {
        // pageNum and pageSize default to null and are forwarded unchanged, leaving any paging
        // default to the service call.
        apiDSL<ExchangeAward> {
            onRequest {
                mService.exchangeList(pageNum, pageSize)
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { it1 -> _exchangeRecordResult.value = it1 }
                } else {
                    LogUtils.e("请求失败code=${it.code}")
                }
            }
        }
    }

    //兑换奖品
    fun exchangeProduct(productId: String, addressId: String? = null) {
        apiDSL<Record> {
            onRequest {
                mService.exchangeProduct(productId, addressId)
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { it1 -> _exchangeResult.value = it1 }
                } else {
                    // On failure the server's msg is shown as a toast and exchangeResult is not
                    // updated, so observers see no emission for a rejected exchange.
                    MyToastUtils.showCenterTip(it.msg)
                }
            }
        }
    }

    fun goldHistory(searchTime: Long, pageSize: Int, type: Int) {
        apiDSL<List<GoldHistoryItemData>> {
            onRequest {
                mService.goldHistory(searchTime, pageSize, type)
            }
            // Non-success responses are ignored without logging, so a failed page simply produces
            // no new goldDetailResult value.
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { it1 -> _goldDetailResult.value = it1 }
                }
            }
        }
    }

    fun taskFinish(taskId: String) {
        apiDSL<FinishTask> {
            onRequest {
                mService.taskFinish(taskId)
            }
            onResponse {
                // This emits false as well as true, so observers must check the value; the
                // following debug log prints whether or not the call succeeded.
                _taskFinish.value = it.isSuccess
                LogUtils.d("taskFinish:调用成功")
            }
            onError {
                LogUtils.d("taskFinish:调用失败:${it.message}")
                true
            }
        }
    }

    fun getTrDefaultAddress() {
        apiDSL<AddressInfo> {
            onRequest {
                mService.getTrDefaultAddress()
            }
            onResponse {
                if (it.isSuccess) {
                    // Unlike the other methods, data is not null-checked here: a null payload is
                    // passed to AccountHelper and then emitted. AccountHelper is called first, so
                    // it has already received the address before observers are notified.
                    AccountHelper.setUserDefaultAddress(it.data)
                    _userDefaultAddress.value = it.data
                }
            }
        }
    }

    /**
     * The empty-string default is sent as is, so calling without a treeId still hits the service.
     */
    fun getUpgradeAwardProduct(treeId: String = "") {
        apiDSL<UpgradeAward> {
            onRequest {
                mService.getUpgradeAwardProduct(treeId)
            }
            onResponse {
                if (it.isSuccess) {
                    it.data?.let { it1 -> _upgradeAwardResult.value = it1 }
                }
            }
            onError {
                LogUtils.e(it.message)
                false
            }
        }
    }


}
