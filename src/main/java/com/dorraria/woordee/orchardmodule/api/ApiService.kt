/*
 * Declares the orchard module's backend calls as a Retrofit interface of suspend functions, each a
 * POST whose response body is converted into a CommonResponse wrapping the payload type. Calls
 * with parameters send them either as form fields (@FormUrlEncoded with @Field) or as one object
 * serialized by the Retrofit converter (@Body). The interface holds no state: Retrofit builds the
 * implementation, and callers run each function inside a coroutine. The calls cover the tree and
 * its water drops, tasks and uploads, shared lookups such as provinces, cities and areas, the gold
 * shop with receiving addresses, and tree reward categories.
 */
package com.dorraria.woordee.orchardmodule.api

import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.AliToken
import com.dorraria.woordee.orchardmodule.data.AwardProductItem
import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.woordee.orchardmodule.data.CorpusDefaultConfig
import com.dorraria.woordee.orchardmodule.data.CorpusUploadPramData
import com.dorraria.woordee.orchardmodule.data.DnaAbilityData
import com.dorraria.woordee.orchardmodule.data.DnaUploadParamData
import com.dorraria.woordee.orchardmodule.data.DnaUploadResultData
import com.dorraria.woordee.orchardmodule.data.ExchangeAward
import com.dorraria.woordee.orchardmodule.data.FinishTask
import com.dorraria.woordee.orchardmodule.data.GoldHistoryItemData
import com.dorraria.woordee.orchardmodule.data.GuideConfig
import com.dorraria.woordee.orchardmodule.data.IndustryData
import com.dorraria.woordee.orchardmodule.data.LagData
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.PlaceData
import com.dorraria.woordee.orchardmodule.data.ReceiveReward
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.data.Reward
import com.dorraria.woordee.orchardmodule.data.RewardCategory
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.data.ShakeData
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop
import com.dorraria.woordee.orchardmodule.data.TreeReward
import com.dorraria.woordee.orchardmodule.data.UpgradeAward
import com.dorraria.woordee.orchardmodule.data.UploadAddressParamData
import com.dorraria.woordee.orchardmodule.data.UserInviteData
import com.dorraria.woordee.orchardmodule.data.WaterItemData
import com.dorraria.woordee.orchardmodule.data.WaterRecord
import com.dorraria.woordee.orchardmodule.data.WateringModel

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    /**
     * 获取果园主页面信息
     */
    @POST("/app/garden/tree/info")
    suspend fun getInfo(): CommonResponse<OrchardHomeInfo>

    /**
     * 初始化果园主页面信息
     *
     * @param categoryId 类目ID
     */
    @FormUrlEncoded
    @POST("/app/garden/tree/initAccount")
    suspend fun initAccount(
        @Field("categoryId") categoryId: String?
    ): CommonResponse<OrchardHomeInfo>

    /**
     * 灌溉
     *
     * @param treeId 树ID
     * @param water 水滴数
     */
    @FormUrlEncoded
    @POST("/app/garden/tree/watering")
    suspend fun watering(
        @Field("treeId") treeId: String?,
        @Field("water") water: Int?,
    ): CommonResponse<WateringModel>

    /**
     * 未领取的水滴列表
     */
    @FormUrlEncoded
    @POST("/app/garden/user/unclaimedWater")
    suspend fun unclaimedWater(
        @Field("size") size: Int?,
    ): CommonResponse<List<WaterItemData>>

    /**
     * 领取水滴
     */
    @FormUrlEncoded
    @POST("/app/garden/user/reviceWater")
    suspend fun reviceWater(
        @Field("recordId") recordId: String
    ): CommonResponse<OrchardHomeInfo>

    /**
     * 贡献记录
     */
    @POST("/app/garden/tree/waterRecord")
    suspend fun getWaterRecord(): CommonResponse<List<WaterRecord>>

    /**
     * 兑浇水种子
     */
    @FormUrlEncoded
    @POST("/app/garden/tree/receiveSeed")
    suspend fun receiveSeed(
        @Field("productId") productId: String?
    ): CommonResponse<OrchardHomeInfo>

    /**
     * 领取任务奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/task/receiveReward")
    suspend fun receiveReward(
        @Field("taskId") taskId: String
    ): CommonResponse<ReceiveReward>

    /**
     * 用户登录信息展示引导
     */
    @POST("/app/garden/tree/guide")
    suspend fun guide(): CommonResponse<String>

    /**
     * 获取任务列表
     */
    @POST("/app/garden/task/list")
    suspend fun taskList(): CommonResponse<List<TaskWaterDrop>>

    /**
     * 获取阿里云Token
     */
    @POST("/app/common/getOssToken")
    suspend fun getOssToken(): CommonResponse<AliToken>

    /**
     * 上传树苗信息
     */
    @POST("/app/garden/task/saveDnaDoc")
    suspend fun saveDnaDoc(@Body request: DnaUploadParamData): CommonResponse<DnaUploadResultData>

    /**
     * DNA进度
     */
    @POST("/app/garden/task/dnaAbility")
    suspend fun dnaAbility(): CommonResponse<DnaAbilityData>

    /**
     * 完成任务
     */
    @FormUrlEncoded
    @POST("/app/garden/task/finish")
    suspend fun taskFinish(
        @Field("taskId") taskId: String
    ): CommonResponse<FinishTask>

    @POST("/app/common/getLanList")
    suspend fun getLanList(): CommonResponse<List<LagData>>

    /**
     * Like getLanList, returns the whole list in one response with no paging fields. exchangeList
     * and goldHistory differ here, since they take page size parameters.
     */
    @POST("/app/common/getIndustryList")
    suspend fun getIndustryList(): CommonResponse<List<IndustryData>>

    /**
     * Top of a three-step place lookup: getCityList takes a provinceCode and getAreaList a
     * cityCode, so a picker calls these in order, each narrowing by a code from the level above.
     * All three return PlaceData lists.
     */
    @POST("/app/common/getProvinceList")
    suspend fun getProvinceList(): CommonResponse<List<PlaceData>>

    /**
     * Unlike the nullable fields elsewhere, provinceCode is a non-null String, so Kotlin rejects
     * null at the call site and the field is always present in the form body.
     */
    @FormUrlEncoded
    @POST("/app/common/getCityList")
    suspend fun getCityList(
        @Field("provinceCode") provinceCode: String
    ): CommonResponse<List<PlaceData>>

    /**
     * Mirrors getCityList one level down, keyed by a cityCode instead of a provinceCode. The field
     * is always sent because its type is non-null.
     */
    @FormUrlEncoded
    @POST("/app/common/getAreaList")
    suspend fun getAreaList(
        @Field("cityCode") cityCode: String
    ): CommonResponse<List<PlaceData>>

    /**
     * 上传语料
     */
    @POST("/app/garden/task/uploadCorpus")
    suspend fun uploadCorpus(@Body request: CorpusUploadPramData): CommonResponse<DnaUploadResultData>

    /**
     * 根据语言，领域查询对应的施肥进度，是否免费
     */
    @POST("/app/garden/task/corpusDefaultConfig")
    suspend fun corpusDefaultConfig(): CommonResponse<CorpusDefaultConfig>

    /**
     * 金币商品列表
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/productList")
    suspend fun getProductList(
        @Field("type") type: String
    ): CommonResponse<List<AwardProductItem>>

    /**
     * 查询兑换商品
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/exchangeList")
    suspend fun exchangeList(
        @Field("pageNum") pageNum: Int?,
        @Field("pageSize") pageSize: Int?
    ): CommonResponse<ExchangeAward>

    /**
     * 金币记录
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/goldHistory")
    suspend fun goldHistory(
        @Field("searchTime") searchTime: Long,
        @Field("pageSize") pageSize: Int,
        @Field("type") type: Int,

        ): CommonResponse<List<GoldHistoryItemData>>


    /**
     * 摇一摇
     */
    @POST("/app/garden/gold/shake")
    suspend fun shake(): CommonResponse<ShakeData>


    /**
     * 新增树苗地址
     */
    @POST("/app/garden/gold/addReceiveAddress")
    suspend fun addReceiveAddress(
        @Body request: UploadAddressParamData,
    ): CommonResponse<String>


    /**
     * 取消默认地址
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/cancelDefaultAddress")
    suspend fun cancelDefaultAddress(
        @Field("id") id: String,
    ): CommonResponse<String>

    /**
     * 删除收发货地址
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/deleteAddress")
    suspend fun deleteAddress(
        @Field("id") id: String,
    ): CommonResponse<String>

    /**
     * 获取收货地址列表
     */
    @POST("/app/garden/gold/getTrAddressList")
    suspend fun getTrAddressList(): CommonResponse<List<AddressInfo>>

    /**
     * 兑换树苗
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/exchangeProduct")
    suspend fun exchangeProduct(
        @Field("productId") productId: String,
        @Field("addressId") addressId: String?
    ): CommonResponse<Record>

    /**
     * 获取默认收货地址
     */
    @POST("/app/garden/gold/queryTrDefaultAddress")
    suspend fun getTrDefaultAddress(): CommonResponse<AddressInfo>

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/setDefaultAddress")
    suspend fun setDefaultAddress(
        @Field("id") id: String,
    ): CommonResponse<String>

    /**
     * 选择果实奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/selectReward")
    suspend fun selectReward(
        @Field("treeId") treeId: String?,
        @Field("productId") productId: String?
    ): CommonResponse<TreeReward>

    /**
     * 修改奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/updateReward")
    suspend fun updateReward(
        @Field("treeId") treeId: String,
        @Field("productId") productId: String
    ): CommonResponse<String>

    /**
     * 升级奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/gold/getRewardList")
    suspend fun getUpgradeAwardProduct(
        @Field("treeId") trId: String
    ): CommonResponse<UpgradeAward>

    /**
     * 选择种树奖励类目
     */
    @FormUrlEncoded
    @POST("/app/garden/reward/selectRewardCategory")
    suspend fun selectRewardCategory(
        @Field("treeId") treeId: String?,
        @Field("categoryId") categoryId: String?
    ): CommonResponse<RewardCategoryItem>

    /**
     * 修改种树奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/reward/updateRewardCategory")
    suspend fun updateRewardCategory(
        @Field("treeId") treeId: String,
        @Field("categoryId") categoryId: String
    ): CommonResponse<String>

    /**
     * 获取种树奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/reward/getCategoryReward")
    suspend fun getCategoryReward(
        @Field("treeId") treeId: String?
    ): CommonResponse<Reward>

    /**
     * 种树商品类目
     */
    @FormUrlEncoded
    @POST("/app/garden/reward/getRewardCategoryList")
    suspend fun getRewardCategoryList(
        @Field("treeId") treeId: String
    ): CommonResponse<RewardCategory>

    /**
     * 领取成熟果实奖励
     */
    @FormUrlEncoded
    @POST("/app/garden/reward/receiveReward")
    suspend fun getRipeFruitReward(
        @Field("treeId") treeId: String?,
        @Field("addressId") addressId: String?
    ): CommonResponse<Record>

    /**
     * 获取公众号二维码
     */
    @POST("/app/common/getMpWechatUrl")
    suspend fun getMpWechatUrl(): CommonResponse<String>

    /**
     * 客服获取
     */
    @POST("/app/common/getEnterpriseWechatUrl")
    suspend fun getEnterpriseWechatUrl(): CommonResponse<String>

    /**
     * 分享统计
     */
    @POST("/app/garden/task/userShare")
    suspend fun userShare(): CommonResponse<UserInviteData>

    /**
     *  邀请统计
     */
    @POST("/app/garden/task/userInvite")
    suspend fun userInvite(): CommonResponse<UserInviteData>

    /**
     * 用户引导配置
     */
    @POST("/app/garden/user/guide")
    suspend fun guideConfig(): CommonResponse<GuideConfig>

}
