package com.dorraria.yuyi.im.http.api

import com.dorraria.woordee.orchardmodule.data.CommonResponse
import com.dorraria.yuyi.im.http.bean.ActionBean
import com.dorraria.yuyi.im.http.bean.AppLogResult
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.http.bean.IMTokenResultBean
import com.dorraria.yuyi.im.http.bean.LoginResultBean
import com.dorraria.yuyi.im.http.bean.PrizeCodeMsg
import com.dorraria.yuyi.im.http.bean.ResultCodeMsg
import com.dorraria.yuyi.im.ui.activity.work.model.Plan
import com.dorraria.yuyi.im.ui.activity.work.model.RewardRemindBean
import com.dorraria.yuyi.im.ui.fragment.bean.EntryDetailBean
import com.dorraria.yuyi.im.ui.fragment.bean.EntrySentListItem
import com.dorraria.yuyi.im.ui.fragment.bean.LightOrderMaskingItemBean
import com.dorraria.yuyi.im.ui.fragment.bean.MaskingOptionItem
import com.dorraria.yuyi.im.ui.fragment.bean.PeTask
import com.dorraria.yuyi.im.ui.fragment.bean.Remind
import com.dorraria.yuyi.im.ui.fragment.bean.TaskInProgressBean
import com.dorraria.yuyi.im.ui.fragment.bean.UpAnswerBean
import com.dorraria.yuyi.im.ui.fragment.bean.UpdateOrAudioTaskBean
import com.dorraria.yuyi.v2.bean.Ability
import com.dorraria.yuyi.v2.bean.CommitRating
import com.dorraria.yuyi.v2.bean.ContractInfo
import com.dorraria.yuyi.v2.bean.ExampleSentenceBean
import com.dorraria.yuyi.v2.bean.FeedbackBean
import com.dorraria.yuyi.v2.bean.JobExp
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import com.dorraria.yuyi.v2.bean.NoticeMessage
import com.dorraria.yuyi.v2.bean.OperationListInfo
import com.dorraria.yuyi.v2.bean.PersonBaseInfo
import com.dorraria.yuyi.v2.bean.ProjectExp
import com.dorraria.yuyi.v2.bean.RateLabel
import com.dorraria.yuyi.v2.bean.SaveMyStyle
import com.dorraria.yuyi.v2.bean.TranslatorInfo
import com.dorraria.yuyi.v2.bean.TurnTableBean
import com.dorraria.yuyi.v2.mytask.NormalTask

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ServiceApiV2 {
    companion object {
        /**
         * Retrofit requires the base URL to end with a slash and throws on build otherwise. If a
         * path segment is ever added here, the endpoints that start with a slash will drop it
         * while the ones without a slash keep it, so the two groups would reach different paths.
         */
        const val BASE_URL = "https://cloud-service.example/"
    }

    /**获取Im token*/
    @FormUrlEncoded
    @POST("/app/tr/user/imToken")
    fun getImToken(@Field("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<IMTokenResultBean>>

    /**绑定微信*/
    @FormUrlEncoded
    @POST("/app/tr/user/bindingWx")
    fun bindingWx(
        @Field("phone") phone: String,
        @Field("wxId") wxId: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /**解绑或验证微信*/
    @FormUrlEncoded
    @POST("/app/tr/user/validateThird")
    fun validateThirdFlutter(
        @Field("thirdId") thirdId: String,
        @Field("operateType") operateType: String
    ): Observable<BaseResponse<ActionBean>>

    /**查询是否绑定微信*/
    @GET("/app/tr/user/querybindingWx")
    fun querybindingWx(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<Boolean>>

    /**登录--微信*/
    @FormUrlEncoded
    @POST("app/tr/user/login")
    fun loginFlutter(
        @Field("thirdId") thirdId: String,
        @Field("loginType") loginType: String
    ): Observable<BaseResponse<LoginResultBean>>

    /**获取验证码*/
    @FormUrlEncoded
    @POST("/app/tr/user/getVerifyCode")
    fun getVerifyCode(
        @Field("phone") phone: String, @Field("thirdId") thirdId: String,
        @Field("type") type: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ActionBean>>

    /**校验第三方账号*/
    @FormUrlEncoded
    @POST("/app/tr/user/validateThird")
    fun validateThird(
        @Field("thirdId") thirdId: String,
        @Field("operateType") operateType: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ActionBean>>

    /**注销校验：验证码,密码*/
    @FormUrlEncoded
    @POST("/app/tr/user/validateCancel")
    fun validateCancel(
        @Field("phone") phone: String,
        @Field("code") code: String, @Field("password") password: String,
        @Field("lowerCasePassword") lowerCasePassword: String, @Field("thirdId") thirdId: String,
        @Field("cancelType") cancelType: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ActionBean>>

    /**注销*/
    @FormUrlEncoded
    @POST("/app/tr/user/doCancel")
    fun doCancel(
        @Field("phone") phone: String,
        @Field("code") code: String, @Field("password") password: String,
        @Field("lowerCasePassword") lowerCasePassword: String, @Field("thirdId") thirdId: String,
        @Field("cancelType") cancelType: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ActionBean>>

    /**注册*/
    @FormUrlEncoded
    @POST("/app/tr/user/doRegister")
    fun doRegister(
        @Field("phone") phone: String,
        @Field("code") code: String, @Field("password") password: String,
        @Field("thirdId") thirdId: String, @Field("nickname") nickname: String,
        @Field("imgUrl") imgUrl: String, @Field("thirdType") thirdType: String,
        @Field("inCode") inCode: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<LoginResultBean>>

    /**登录*/
    @FormUrlEncoded
    @POST("app/tr/user/login")
    fun login(
        @Field("phone") phone: String,
        @Field("code") code: String, @Field("password") password: String,
        @Field("lowerCasePassword") lowerCasePassword: String, @Field("thirdId") thirdId: String,
        @Field("loginType") loginType: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<LoginResultBean>>

    /**查询活动订单*/
    @GET("/app/operation/queryOperationOrders")
    fun queryOperationOrders(): Observable<com.dorraria.appframework2.bean.BaseResponse<List<String>>>

    /**检查活动*/
    @GET("/app/operation/checkOperation")
    fun checkOperation(@Query("orderId") taskNo: String): Observable<BaseResponse<Boolean>>

    /**待办列表*/
    @GET("/app/task/all/waitList")
    fun waitList(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>

    /**抽奖*/
    @POST("/app/operation/operate/winPrize")
    fun winPrize(
        @Query("trId") trId: String, @Query("packageNo") packageNo: String,
        @Query("taskType") taskType: Int
    ): Observable<BaseResponse<PrizeCodeMsg>>

    /**常规任务待办列表*/
    @GET("/app/task/normal/waitList")
    fun customWaitList(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>


    /**常规任务列表*/
    @GET("/app/task/normal/processList")
    fun routineTasks(
        @Query("trId") trId: String,
        @Query("status") status: String, @Query("lastUpdateTime") lastUpdateTime: Long,
        @Query("limit") limit: Int
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<List<NormalTask>>>

    /* *
     * 常规任务详情
     */
    @GET("/app/task/normal/detail")
    fun routineDetail(
        @Query("trId") trId: String,
        @Query("taskNo") taskNo: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<NormalTask>>

    /**常规任务领取*/
    @FormUrlEncoded
    @POST("/app/task/normal/receive")
    fun receiveCustomOrder(
        @Field("trId") trId: String,
        @Field("taskNo") taskNo: String, @Field("pushId") pushId: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Any?>>

    /**订单池列表*/
    @GET("/app/getTrOrderPool")
    fun getTrOrderPoolMain(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>

    /**订单池列表*/
    @GET("/app/getTrOrderPool")
    fun getTrOrderPool(
        @Query("trId") trId: String
    ): Observable<BaseResponse<TaskInProgressBean>>

    /**领取二校订单*/
    @FormUrlEncoded
    @POST("/app/receiveMarking")
    fun receiveMarkingMain(
        @Field("trId") trId: String,
        @Field("taskId") taskId: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /**领取二校订单*/
    @FormUrlEncoded
    @POST("/app/receiveMarking")
    fun receiveMarking(
        @Field("trId") trId: String,
        @Field("taskId") orderId: String
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**批量领取二校订单*/
    @FormUrlEncoded
    @POST("/app/receiveMarkBatch")
    fun receiveMarkBatch(
        @Field("trId") trId: String,
        @Field("orderId") orderId: String
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**词条任务列表*/
    @GET("/app/entry/entryList")
    fun queryEntryListMain(@QueryMap map: Map<String, Any>): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>

    /**词条任务详情*/
    @GET("/app/entry/entryDetail")
    fun queryEntryDetail(@Query("taskNo") taskNo: String): Observable<BaseResponse<EntryDetailBean>>

    /**提交词条任务*/
    @POST("/app/entry/submitEntryTask")
    fun submitEntryTask(@Body map: Map<String, Any>): Observable<BaseResponse<ResultCodeMsg>>

    /**保存翻译进度*/
    @POST("/app/entry/saveSingleTermTask")
    fun saveEntryData(@Body map: Map<String, Any>): Observable<BaseResponse<ResultCodeMsg>>

    /**领取词条任务*/
    @FormUrlEncoded
    @POST("/app/entry/receiveEntryTask")
    fun receiveEntryTask(
        @Field("trId") trId: String,
        @Field("taskNo") taskNo: String
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**领取词条任务*/
    @FormUrlEncoded
    @POST("/app/entry/receiveEntryTask")
    fun receiveEntryTaskMain(
        @Field("trId") trId: String,
        @Field("taskNo") taskNo: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /**词条句子列表*/
    @GET("/app/entry/entrySentList")
    fun entrySentList(@Query("entryId") entryId: String): Observable<BaseResponse<ArrayList<EntrySentListItem>>>

    /**词条备注*/
    @GET("/app/entry/termRemark")
    fun termRemark(): Observable<BaseResponse<List<String>>>

    /**添加术语*/
    @POST("/app/tr/term/addTerm")
    fun addTerm(@Body map: Map<String, String>): Observable<BaseResponse<Int>>

    /**v2 --- 协程--添加术语*/
    @POST("/app/tr/term/addTerm")
    suspend fun addTermV2(@Body map: Map<String, String>): CommonResponse<Int>


    /**得到配置项*/
    @GET("/app/getConfig")
    fun getConfig(@Query("orderId") orderId: String): Observable<BaseResponse<ArrayList<MaskingOptionItem>>>

    //----------------------------------主：我的任务
    /**得到pe任务列表*/
    @GET("/app/garden/task/peList")
    fun peList(@Query("trId") trId: String, @Query("taskType") taskType: Int): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>

    /**得到pe订单列表*/
    @GET("/app/peTaskList")
    fun getTaskPageList(
        @Query("trId") trId: String,
        @Query("peTab") peTab: Int, @Query("taskId") taskId: String? = null,
        @Query("taskType") taskType: Int, @Query("receiveTime") receiveTime: Long? = null,
        @Query("submitTime") submitTime: Long? = null, @Query("settleTime") settleTime: Long? = null
    ): Observable<BaseResponse<ArrayList<LightOrderMaskingItemBean>>>


    /**弃单*/
    @FormUrlEncoded
    @POST("/app/giveUpPe")
    fun giveUpPe(
        @Field("trId") trId: String,
        @Field("taskId") taskId: String
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**v2 --- 协程--弃单*/
    @FormUrlEncoded
    @POST("/app/giveUpPe")
    suspend fun giveUpPeV2(
        @Field("trId") trId: String?,
        @Field("taskId") taskId: String?
    ): CommonResponse<ResultCodeMsg>?


    /**将pe任务退回任务池*/
    @FormUrlEncoded
    @POST("/app/returnPePool")
    fun returnAuditPool(
        @Field("trId") trId: String, @Field("taskId") taskId: String,
        @Field("returnTag") returnTag: String, @Field("remark") remark: String
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**v2 --- 协程--将pe任务退回任务池*/
    @FormUrlEncoded
    @POST("/app/returnPePool")
    suspend fun returnAuditPoolV2(
        @Field("trId") trId: String,
        @Field("taskId") taskId: String,
        @Field("returnTag") returnTag: String,
        @Field("remark") remark: String
    ): CommonResponse<ResultCodeMsg>


    /**
     * pe任务池信息
     */
    @GET("/app/pePool")
    fun pePool(@Query("trId") trId: String, @Query("taskType") taskType: Int): Observable<BaseResponse<UpdateOrAudioTaskBean>>

    /**
     * pe任务池信息
     */
    @GET("/app/pePool")
    fun pePoolMain(@Query("trId") trId: String, @Query("taskType") taskType: Int): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>

    /**获取pe可以领取的任务列表*/
    @GET("/app/pePoolList")
    fun pePoolList(
        @Query("trId") trId: String, @Query("taskType") taskType: Int,
        @Query("taskId") taskId: String? = null, @Query("orderId") orderId: String? = null
    ): Observable<BaseResponse<ArrayList<PeTask>>>

    /**获取pe可以领取的任务列表*/
    @GET("/app/pePoolList")
    suspend fun pePoolListV2(
        @Query("trId") trId: String,
        @Query("taskType") taskType: Int,
        @Query("taskId") taskId: String? = null,
        @Query("orderId") orderId: String? = null
    ): CommonResponse<List<PeTask>>

    /**领取pe任务*/
    @FormUrlEncoded
    @POST("/app/receivePeTask")
    fun receivePeTask(
        @Field("trId") trId: String, @Field("taskId") taskId: String,
        @Field("taskType") taskType: Int
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**领取pe任务*/
    @FormUrlEncoded
    @POST("/app/receivePeTask")
    fun receivePeTaskMain(
        @Field("trId") trId: String, @Field("taskId") taskId: String,
        @Field("taskType") taskType: Int
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /**获取二校可以领取的任务*/
    @GET("/app/garden/task/markList")
    fun remarkList(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<List<MultiMainBeanItem>>>

    /**领取二校任务*/
    @FormUrlEncoded
    @POST("/app/garden/task/receiveMarking")
    fun receiveOrchardMarking(
        @Field("trId") trId: String,
        @Field("taskId") taskId: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /** * 领取pe任务 */
    @FormUrlEncoded
    @POST("/app/garden/task/receivePeTask")
    fun receiveOrchardPeTask(
        @Field("trId") trId: String, @Field("taskId") taskId: String,
        @Field("taskType") taskType: Int
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /** 保存注册ID */
    @FormUrlEncoded
    @POST("/app/saveTrRegistration")
    fun saveTrRegistration(
        @Field("trId") trId: String,
        @Field("registrationId") registrationId: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<ResultCodeMsg>>

    /** 删除注册ID */
    @FormUrlEncoded
    @POST("/app/deleteTrRegistration")
    fun deleteTrRegistration(
        @Field("trId") trId: String,
        @Field("registrationId") registrationId: String
    ): Observable<BaseResponse<ResultCodeMsg>>

    /**保存pe任务内容*/
    @POST("/app/savePeData")
    fun savePeData(@Body savePeData: RequestBody): Observable<BaseResponse<ResultCodeMsg>>

    /**v2 --- 协程--保存pe任务内容*/
    @POST("/app/savePeData")
    suspend fun savePeDataV2(@Body savePeData: UpAnswerBean): CommonResponse<ResultCodeMsg>

    /**提交pe任务内容*/
    @POST("/app/submitPe")
    fun commitPeData(@Body savePeData: RequestBody): Observable<BaseResponse<ResultCodeMsg>>

    /**
     * Coroutine counterpart of commitPeData on the same submitPe endpoint. Here the body is
     * serialized from UpAnswerBean by the configured converter, while commitPeData takes a
     * RequestBody the caller has already built. Both bodies must produce the same JSON shape for
     * the server to accept either call. The reply comes back directly as a CommonResponse, and a
     * failed request surfaces as an exception at the call site.
     */
    @POST("/app/submitPe")
    suspend fun commitPeDataV2(@Body savePeData: UpAnswerBean): CommonResponse<ResultCodeMsg>


    /**组合校对*/
    @POST("/app/submitPeAudit")
    fun submitPeAudit(@Body savePeData: RequestBody): Observable<BaseResponse<ResultCodeMsg>>

    /**组合校对(协程)*/
    @POST("/app/submitPeAudit")
    suspend fun submitPeAuditV2(@Body savePeData: UpAnswerBean): CommonResponse<ResultCodeMsg>

    /**组合质检*/
    @POST("/app/auditModifyPe")
    fun auditModifyPe(@Body savePeData: RequestBody): Observable<BaseResponse<ResultCodeMsg>>

    /**组合质检(协程)*/
    @POST("/app/auditModifyPe")
    suspend fun auditModifyPeV2(@Body savePeData: UpAnswerBean): CommonResponse<ResultCodeMsg>


    /**未读消息条数*/
    @GET("/app/tr/message/unreadNoticeCount")
    fun unreadNoticeCount(): Observable<BaseResponse<NoticeMessage>>

    /**进行中的活动总览*/
    @GET("/app/operation/goingOperationOverall")
    fun getOperationInfo(): Observable<BaseResponse<OperationListInfo>>

    /**奖励提醒*/
    @GET("/app/operation/rewardRemind")
    fun rewardRemind(@Query("trId") trId:String): Observable<BaseResponse<RewardRemindBean>>

    /**转转盘*/
    @GET("/app/operation/trOperationPlanRewardOverall")
    fun trOperationPlan(
        @Query("planId") planId: String, @Query("trId") trId: String,
        @Query("planType") planType: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<TurnTableBean>>

    /**抽奖*/
    @POST("/app/operation/operate/luckDraw")
    fun luckDraw(
        @Query("trId") trId: String,
        @Query("operationId") operationId: String
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<PrizeCodeMsg>>

    /**计划详情*/
    @GET("/app/operation/planDetail")
    fun planDetail(@Query("orderId") taskNo: String): Observable<com.dorraria.appframework2.bean.BaseResponse<ArrayList<Plan>>>

    /**红点--计数器*/
    @GET("/app/queryFirstDot")
    fun queryFirstDot(@Query("trId") trId: String): Observable<BaseResponse<Int>>

    /**计划备注*/
    @GET("/app/operation/planRemark")
    fun planRemark(): Observable<BaseResponse<String>>

    /**获取引导plan*/
    @GET("/app/getNoRemind")
    @Deprecated("")
    fun getNoRemind(
        @Query("trId") trId: String,
        @Query("orderId") orderId: String, @Query("orderFlow") orderFlow: Int
    ): Observable<BaseResponse<Remind>>

    /*
    * @description  获取引导plan
    * @param        [trId , orderId , orderFlow]
    */
    @GET("/app/getNoRemind")
    suspend fun getNoRemindV2(
        @Query("trId") trId: String,
        @Query("orderId") orderId: String,
        @Query("orderFlow") orderFlow: Int
    ): CommonResponse<Remind>?

    /*
    * @description  获取引导plan
    */
    @GET("/app/getNoRemind")
    fun getNoRemindMain(
        @Query("trId") trId: String,
        @Query("orderId") orderId: String, @Query("orderFlow") orderFlow: Int
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Remind>>

    /**保存不再提醒*/
    @FormUrlEncoded
    @POST("/app/saveNoRemind")
    fun saveNoRemind(
        @Field("trId") trId: String,
        @Field("orderId") orderId: String, @Field("orderFlow") orderFlow: Int
    ): Observable<BaseResponse<Remind>>

    /**今日预估*/
    @GET("/app/trPredictToday")
    fun queryPredictToday(@Query("trId") trId: String): Observable<BaseResponse<Double>>

    /**多能力标签*/
    @GET("/app/tr/user/ability")
    fun mainAbilitys(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<List<Ability>>>


    //--------------------------------------------我的
    /**个人基础信息查询*/
    @GET("/app/tr/resume/{trId}")
    fun getPersonBaseInfo(@Path("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<TranslatorInfo>>

    /**保存基础信息*/
    @POST("/app/tr/resume/detail")
    fun saveBaseInfo(
        @Query("trId") trId: String,
        @Body personBaseInfo: PersonBaseInfo
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**保存联系人*/
    @POST("/app/tr/resume/contact")
    fun saveContractInfo(
        @Query("trId") trId: String,
        @Body contractInfo: ContractInfo
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**保存风格*/
    @POST("/app/tr/resume/mien")
    fun saveStyleInfo(
        @Query("trId") trId: String,
        @Body saveMyStyle: SaveMyStyle
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**保存工作经历*/
    @POST("/app/tr/resume/work")
    fun saveWorkInfo(
        @Query("trId") trId: String,
        @Body jobExp: JobExp
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**保存项目经历*/
    @POST("/app/tr/resume/project")
    fun saveProjectInfo(
        @Query("trId") trId: String,
        @Body projectExp: ProjectExp
    ): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**获取证书类型*/
    @GET("/app/tr/resume/certificateType")
    fun getCertificateType(): Observable<com.dorraria.appframework2.bean.BaseResponse<Map<String, Map<String, ArrayList<String>>>>>

    /**删除项目经历*/
    @DELETE("/app/tr/resume/project")
    fun deleteProjectInfo(@Query("id") id: String): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**删除工作经历*/
    @DELETE("/app/tr/resume/work")
    fun deleteWorkInfo(@Query("id") id: String): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    /**删除证书*/
    @DELETE("/app/tr/resume/trCertificate")
    fun deleteCertificate(@Query("id") id: String): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>


    /**取消关联媒体*/
    @DELETE("/app/tr/resume/media")
    fun deleteMediaInfo(@Query("trId") trId: String): Observable<com.dorraria.appframework2.bean.BaseResponse<Any>>

    //评分反馈列表
    @GET("app/sentExample/trSentFeedbackPage")
    suspend fun feedBackList(@Query("trId")trId:String,@Query("size")size:Int,@Query("status")status:Int?,@Query("id")id:String? = null):CommonResponse<List<FeedbackBean>>

    //评分标签
    @GET("app/sentExample/rateLabel")
    suspend fun rateLabel():CommonResponse<RateLabel>

    //评分上传
    @FormUrlEncoded
    @POST("app/sentExample/saveSentFeedbackEvaluate")
    suspend fun saveSentFeedbackEvaluate(@Field("id")id:String,@Field("orderId")orderId:String,@Field("rateStar")rateStar:Int,
                                         @Field("remark")remark:String,@Field("rateLabel")rateLabel:String):CommonResponse<Any>

    //已评分信息
    @GET("app/sentExample/sentFeedbackEvaluate")
    suspend fun sentFeedbackEvaluate(@Query("id")id:String?):CommonResponse<CommitRating>

    //例句列表
    @GET("app/sentExample/sentExampleList")
    suspend fun getExampleList(@Query("orderId")orderId:String,@Query("sentId")sentId:String):CommonResponse<List<ExampleSentenceBean>>

    /// 上传log文件
    @POST("/track/tr/appLog")
    fun submitAppLog(@Body body: Map<String, List<String>>): Observable<BaseResponse<AppLogResult>>
}
