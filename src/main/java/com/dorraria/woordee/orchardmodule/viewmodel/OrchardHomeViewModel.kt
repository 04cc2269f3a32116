/*
 * Drives the orchard home screen's server calls and analytics. Each request method starts one call
 * through apiDSL from RequestViewModel, giving it a request step, a response step and usually an
 * error step. Steps are either objects built with this view model and then invoked, or functions
 * called directly with the response or exception. getInfo also starts an unclaimedWater query, and
 * receiveWater stores its click time in shared state before sending. setEventBurial does no
 * networking: it builds a property map and sends a custom analytics hit.
 */
package com.dorraria.woordee.orchardmodule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.blankj.utilcode.util.LogUtils
import com.dorraria.woordee.orchardmodule.common.net.RequestViewModel
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.ExchangeAward
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.ReceiveReward
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.data.ShakeData
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop
import com.dorraria.woordee.orchardmodule.data.UserInviteData
import com.dorraria.woordee.orchardmodule.data.WaterItemData
import com.dorraria.woordee.orchardmodule.data.WaterRecord
import com.dorraria.woordee.orchardmodule.data.WateringModel
import com.ut.mini.UTHitBuilders

class OrchardHomeViewModel : RequestViewModel() {
    /**
     * Each state is a pair: an internal MutableLiveData that code in this module can set, and a
     * public LiveData view of the same object that observers can read but cannot set.
     */
    internal val _orchardHomeInfoResult = MutableLiveData<OrchardHomeInfo>()
    val orchardHomeInfoResult: LiveData<OrchardHomeInfo> = _orchardHomeInfoResult
    internal val _waterRecordResult = MutableLiveData<List<WaterRecord>>()
    val waterRecordResult: LiveData<List<WaterRecord>> = _waterRecordResult
    internal val _wateringResult = MutableLiveData<WateringModel>()
    val wateringResult: LiveData<WateringModel> = _wateringResult
    internal val _userInviteResult = MutableLiveData<UserInviteData>()
    val userInviteResult: LiveData<UserInviteData> = _userInviteResult
    /**
     * Has the same type as userInviteResult and maxLevelShareInfo but is its own stream, so an
     * observer of one is not triggered by the others.
     */
    internal val _userShareResult = MutableLiveData<UserInviteData>()
    val userShareResult: LiveData<UserInviteData> = _userShareResult
    internal val _shakeResult = MutableLiveData<ShakeData>()
    val shakeResult: LiveData<ShakeData> = _shakeResult
    internal val _taskWaterDropResult = MutableLiveData<List<TaskWaterDrop>>()
    val taskWaterDropResult: LiveData<List<TaskWaterDrop>> = _taskWaterDropResult
    internal val _receiveRewardResult = MutableLiveData<ReceiveReward>()
    val receiveRewardResult: LiveData<ReceiveReward> = _receiveRewardResult
    internal val _exchangeResult = MutableLiveData<ExchangeAward>()
    val exchangeResult: LiveData<ExchangeAward> = _exchangeResult
    internal val _ripeFruitRewardResult = MutableLiveData<Record>()
    val ripeFruitRewardResult: LiveData<Record> = _ripeFruitRewardResult
    internal val _guideResult = MutableLiveData<String>()
    val guideResult: LiveData<String> = _guideResult
    internal val _maxLevelShareInfo = MutableLiveData<UserInviteData>()
    val maxLevelShareInfo: LiveData<UserInviteData> = _maxLevelShareInfo
    /**
     * Holds an Exception rather than a result, so failures of the info call are observed apart
     * from the info data itself.
     */
    internal val _orchardInfoError = MutableLiveData<Exception>()
    val orchardInfoError: LiveData<Exception> = _orchardInfoError

    internal val _respondTips = MutableLiveData<String>()
    val respondTips: LiveData<String> = _respondTips

    /**
     * Has the same type as orchardHomeInfoResult but is a separate stream, so an account-init
     * reply and a seed reply can be told apart from a plain info refresh.
     */
    internal val _initAccountResult = MutableLiveData<OrchardHomeInfo>()
    val initAccountResult: LiveData<OrchardHomeInfo> = _initAccountResult
    internal val _receiveSeedResult = MutableLiveData<OrchardHomeInfo>()
    val receiveSeedResult: LiveData<OrchardHomeInfo> = _receiveSeedResult
    internal val _waterList = MutableLiveData<List<WaterItemData>>()
    val waterList: LiveData<List<WaterItemData>> = _waterList

    /**
     * Stores the last clickTime passed to receiveWater. It starts at 0 and every call overwrites
     * it, so with overlapping requests it holds only the newest value.
     */
    internal var currentClickTime: Long = 0

    fun getInfo() {
        // The Result of runCatching is thrown away. An exception raised while setting up the
        // request, or by unclaimedWater, is therefore swallowed, and if apiDSL throws,
        // unclaimedWater is skipped.
        runCatching {
            apiDSL<CommonResponse<OrchardHomeInfo>> {
                onRequest {
                    getInfoRequest()
                }

                onResponse {
                    GetInfoOnSuccess(this@OrchardHomeViewModel)(it)
                }

                onError {
                    GetInfoOnError(this@OrchardHomeViewModel)(it)
                }
            }
            // Starts the unclaimed-water query with size 5 once apiDSL has returned. It does not
            // use the info response.
            unclaimedWater(5)
        }
    }

    fun getWaterRecord() {
        // As in getInfo, setup failures are caught and dropped. The error step here is a function
        // taking the exception, not an object built with this view model.
        runCatching {
            apiDSL<CommonResponse<List<WaterRecord>>> {
                onRequest {
                    GetWaterRecordRequest(this@OrchardHomeViewModel)()
                }

                onResponse {
                    GetWaterRecordSuccess(this@OrchardHomeViewModel)(it)
                }

                onError {
                    GetWaterRecordFailure(it)
                }
            }
        }
    }

    fun watering(treeId: String?, water: Int?) {
        // treeId and water go to wateringRequest unchanged, nulls included. Only the success step
        // is built with this view model.
        runCatching {
            apiDSL<CommonResponse<WateringModel>> {
                onRequest {
                    wateringRequest(treeId, water)
                }

                onResponse {
                    WateringResponseHandler(this@OrchardHomeViewModel)(it)
                }

                onError {
                    WateringErrorLogger(it)
                }
            }
        }
    }

    /**
     * No runCatching wraps this call, so an exception thrown during setup reaches the caller. The
     * same holds for every later request method.
     */
    fun userInvite() {
        apiDSL<CommonResponse<UserInviteData>> {
            onRequest {
                userInviteRequest()
            }

            onResponse {
                userInviteResponseHandler(it)
            }

            onError {
                userInviteErrorHandler(it)
            }
        }
    }

    fun userShare() {
        apiDSL<CommonResponse<UserInviteData>> {
            onRequest {
                userShareRequest()
            }

            onResponse {
                userShareResponseHandler(it)
            }

            onError {
                userShareErrorHandler(it)
            }
        }
    }

    fun shake() {
        apiDSL<CommonResponse<ShakeData>> {
            onRequest {
                shakeRequest()
            }

            onResponse {
                shakeResponseHandler(it)
            }

            onError {
                shakeErrorHandler(it)
            }
        }
    }

    fun taskWaterDrop() {
        apiDSL<CommonResponse<List<TaskWaterDrop>>> {
            onRequest {
                taskWaterDropRequest()
            }

            onResponse {
                taskWaterDropResponseHandler(it)
            }

            onError {
                taskWaterDropErrorHandler(it)
            }
        }
    }

    /**
     * taskId is bound into the request object together with this view model before that object is
     * invoked.
     */
    fun receiveReward(taskId: String) {
        apiDSL<CommonResponse<ReceiveReward>> {
            onRequest {
                ReceiveRewardRequest(this@OrchardHomeViewModel, taskId)()
            }

            onResponse {
                ReceiveRewardSuccess(this@OrchardHomeViewModel)(it)
            }

            onError {
                ReceiveRewardFailure(it)
            }
        }
    }

    /**
     * pageNum and pageSize are forwarded to exchangeListRequest with no bounds check here.
     */
    fun exchangeList(pageNum: Int, pageSize: Int) {
        apiDSL<CommonResponse<ExchangeAward>> {
            onRequest {
                exchangeListRequest(pageNum, pageSize)
            }

            onResponse {
                ExchangeListOnSuccess(this@OrchardHomeViewModel)(it)
            }

            onError {
                exchangeListOnError(it)
            }
        }
    }

    /**
     * Both ids are nullable and are forwarded unchecked.
     */
    fun getRipeFruitReward(treeId: String?, addressId: String?) {
        apiDSL<CommonResponse<Record>> {
            onRequest {
                getRipeFruitRewardRequest(treeId, addressId)
            }

            onResponse {
                GetRipeFruitRewardOnSuccess(this@OrchardHomeViewModel)(it)
            }

            onError {
                getRipeFruitRewardOnError(it)
            }
        }
    }

    fun getFruitGuide() {
        apiDSL<CommonResponse<String>> {
            onRequest {
                getFruitGuideRequest()
            }

            onResponse {
                GetFruitGuideOnSuccess(this@OrchardHomeViewModel)(it)
            }

            onError {
                getFruitGuideOnError(it)
            }
        }
    }

    /**
     * 获取最高级别分享信息
     */
    fun getMaxLevelShareInfo(type: String) {
        // type is not sent with the request. The closure captures it, and only the success step
        // receives it.
        apiDSL<CommonResponse<UserInviteData>> {
            onRequest {
                getMaxLevelShareInfoRequest()
            }

            onResponse {
                GetMaxLevelShareInfoOnSuccess(this@OrchardHomeViewModel, type)(it)
            }

            onError {
                getMaxLevelShareInfoOnError(it)
            }
        }
    }

    /**
     * 领取基础游戏账号
     */
    fun initAccount(categoryId: String?) {
        apiDSL<CommonResponse<OrchardHomeInfo>> {
            onRequest {
                InitAccountRequest(this@OrchardHomeViewModel, categoryId)()
            }

            onResponse {
                InitAccountSuccess(this@OrchardHomeViewModel)(it)
            }

            onError {
                InitAccountFailure(it)
            }
        }
    }

    /**
     * 领取种子
     */
    fun receiveSeed(productId: String?) {
        apiDSL<CommonResponse<OrchardHomeInfo>> {
            onRequest {
                ReceiveSeedRequest(this@OrchardHomeViewModel, productId)()
            }

            onResponse {
                ReceiveSeedSuccess(this@OrchardHomeViewModel)(it)
            }

            onError {
                ReceiveSeedFailure(it)
            }
        }
    }

    /**
     * Holds the properties built by the last call. A clickType not listed in the when below sets an
     * empty map. Reading the map before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var map:Map<String, String?>
    /**
     * Picks property keys by clickType and sends a custom hit named event. For example, clickType
     * watering with result 10 gives trId and waterNum 10. water_task with taskNo t1 and result 3
     * gives trId, taskId t1 and num 3. taskNo is read only for water_task.
     */
    fun setEventBurial(clickType:String,event: String, taskNo: String?, result: String?) {
        LogUtils.d("clickType="+clickType+"...event="+event+"...taskNo="+taskNo+"...result="+result)
        // Every branch, else included, assigns map, so the lateinit field is set before it is read
        // below. A null result or taskNo is stored as a null entry, not dropped.
        when (clickType) {
            "guide_finish" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId
            )
            "my_harvest" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "type" to result
            )

            "gold" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "type" to result
            )

            "share" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "type" to result
            )

            "watering" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "waterNum" to result
            )

            "shake_award" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "award" to result
            )

            "fruit_reward" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "award" to result
            )

            "orchard_rules" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "type" to result
            )

            "receive_water" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "type" to result
            )

            "water_task" -> map = mutableMapOf(
                "trId" to SDKUtil.configModel.trId,
                "taskId" to taskNo,
                "num" to result
            )
            else -> map = mutableMapOf()
        }
        // The map becomes the hit's properties. An unlisted clickType still sends the hit, just
        // with no properties.
        val reeHitBuilder: UTHitBuilders.UTHitBuilder =
            MANHitBuilders.MANCustomHitBuilder(event).setProperties(
                map
            )
        // The default tracker is looked up from the MAN analytics service on each call; nothing is
        // kept in a field.
        val tracker = MANServiceProvider.getService().manAnalytics.defaultTracker
        tracker.send(reeHitBuilder.build())
    }

    /**
     * 查询未领取水滴列表
     */
    fun unclaimedWater(size: Int? = null) {
        // No onError step is given, so a failure gets only apiDSL's own handling. size defaults to
        // null and is forwarded as is.
        apiDSL<CommonResponse<List<WaterItemData>>> {
            onRequest {
                unclaimedWaterRequest(size)
            }

            onResponse {
                unclaimedWaterResponseHandler(it)

            }
        }
    }

    /**
     * 领取水滴
     */
    fun receiveWater(receiveWaterId: String, clickTime: Long, needRefresh: Boolean) {
        // Written before the request starts, so it reflects this click even when the request
        // fails.
        currentClickTime = clickTime
        apiDSL<CommonResponse<OrchardHomeInfo>> {
            onRequest {
                ReceiveWaterRequest(this@OrchardHomeViewModel, receiveWaterId)()
            }

            onResponse {
                // The success step receives this call's clickTime and needRefresh from the
                // closure. A later click that overwrites currentClickTime does not change the
                // values this step gets.
                ReceiveWaterSuccess(
                    this@OrchardHomeViewModel,
                    clickTime,
                    needRefresh
                )(it)
            }

            onError {
                // Unlike most error steps, the failure handler is built with this view model.
                ReceiveWaterFailure(this@OrchardHomeViewModel)(it)
            }
        }
    }
}
