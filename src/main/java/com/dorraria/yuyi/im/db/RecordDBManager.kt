/*
 * Records user-interaction and diagnostic events as rows in a local Room database and uploads them
 * to a server in batches. Every public event method builds a scene code, scene parameter string,
 * event code, event type and an optional JSON parameter string, then passes them to saveToDB,
 * which wraps them in a RecordLogEntity and hands it to insertDb. After each insert, insertDb
 * reads every stored row, and once at least 50 are present it turns them into LogBean JSON strings
 * and posts them through RetrofitUtils.api2. The volatile uploading flag lets only one batch be in
 * flight, and stored rows are deleted only after the server reports success.
 */
package com.dorraria.yuyi.im.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.gson.GsonBuilder
import com.dorraria.yuyi.im.App
import com.dorraria.yuyi.im.db.entity.RecordLogEntity
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.AppLogResult
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.utils.LogUtils
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.bean.LogBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

object RecordDBManager {

    /**
     * Built lazily on first access, so the database is not opened until the first event is
     * recorded or db is read; it uses the application context from App.sInstance, which must
     * already be set by then.
     */
    val db: RecordDatabase by lazy {
        Room.databaseBuilder(
            App.sInstance.applicationContext,
            RecordDatabase::class.java, DB_NAME
        ).addCallback(CreatedCallBack).build()
    }

    /**
     * File name Room uses for the database on disk; changing it makes Room open a new, empty
     * database and leaves the old rows unread.
     */
    private const val DB_NAME = "recordLog"

    /**
     * Set on the main thread when an upload starts, but cleared either on the main thread or on an
     * io thread after the delete, so writes must be visible across threads; while true, new
     * inserts still store rows but start no further upload.
     */
    @Volatile
    private var uploading = false


    /**
     * Room invokes onCreate only when the database file is first created, not on later opens; this
     * override adds nothing beyond the base behaviour.
     */
    private object CreatedCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
        }
    }

    /**
     * 创建标注页-标注提示信息点击
     */
    fun taskClickMark() {
        // The five task-page clicks share scene code "dot_task" and leave both parameter strings
        // empty, so only the event code tells them apart in the uploaded data.
        saveToDB(
            "dot_task",
            "",
            "remark_click",
            "click",
            ""
        )
    }

    /**
     * PE页-查看标注提示信息点击
     */
    fun taskClickPe() {
        saveToDB(
            "dot_task",
            "",
            "pe_click",
            "click",
            ""
        )
    }

    /**
     * 审核页-查看标注PE提示信息点击
     */
    fun taskClickAudit() {
        saveToDB(
            "dot_task",
            "",
            "audit_click",
            "click",
            ""
        )
    }

    /**
     * 术语页-术语提示信息点击
     */
    fun taskClickTerm() {
        saveToDB(
            "dot_task",
            "",
            "term_click",
            "click",
            ""
        )
    }

    /**
     * 常规页-我的任务提示信息点击
     */
    fun taskClickNormal() {
        saveToDB(
            "dot_task",
            "",
            "normal_click",
            "click",
            ""
        )
    }

    /**
     * 创建标注页-刷新按钮
     */
    fun markClickRefresh() {
        // The three refresh clicks share event code "refresh_click"; the scene code alone
        // identifies which page the button was on.
        saveToDB(
            "dot_marking_task",
            "",
            "refresh_click",
            "click",
            ""
        )
    }

    /**
     * PE页-刷新按钮点击
     */
    fun peClickRefresh() {
        saveToDB(
            "dot_pe_task",
            "",
            "refresh_click",
            "click",
            ""
        )
    }

    /**
     * 审核页-刷新按钮点击
     */
    fun auditClickRefresh() {
        saveToDB(
            "dot_audit_task",
            "",
            "refresh_click",
            "click",
            ""
        )
    }

    /**
     * 标注页-客观题选择
     */
    fun markChoose(taskId: String, orderId: String, packageNo: String, sentenceId: String, markResult: Int) {
        // JSONObject.put returns the same object, which allows chaining; markResult is stored as a
        // number, so toString gives e.g.
        // {"task_id":"t1","order_id":"o1","package_no":"p1","sentence_id":"s1","mark_result":2}.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)
            .put("mark_result", markResult)

        // The scene parameter is passed through as this literal text; saveToDB and insertDb never
        // parse it, and it is copied into LogBean.scene_params unchanged.
        saveToDB(
            "dot_marking_task",
            "{'scene_task_status':'0'}",
            "marking_choose_click",
            "click",
            params.toString()
        )
    }

    /**
     * 查看详情-点击页签
     */
    fun ruleViewClick(sceneCode: String, text: String) {
        // The scene code comes from the caller, so the same event code can be recorded under any
        // page's scene.
        val params = JSONObject().put("text", text)

        saveToDB(
            sceneCode,
            "{'scene_task_status':'0'}",
            "rule_view_click",
            "click",
            params.toString()
        )
    }

    /**
     * 提示页内容曝光（首次弹出）-标注页
     */
    fun ruleExposureMark() {
        // Exposure events pass "expoure" as the event type, the same spelling used by every
        // exposure, performance and exception event in this object, so all such rows share one
        // event type value.
        saveToDB(
            "dot_marking_task",
            "{'scene_task_status':'0'}",
            "rule_view_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 提示页内容曝光（首次弹出）-PE页
     */
    fun ruleExposurePe() {
        saveToDB(
            "dot_pe_task",
            "{'scene_task_status':'0'}",
            "rule_view_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 提示页内容曝光（首次弹出）-审核页
     */
    fun ruleExposureAudit() {
        saveToDB(
            "dot_audit_task",
            "{'scene_task_status':'0'}",
            "rule_view_exposure",
            "expoure",
            ""
        )
    }


    /**
     * 全局机会可见性曝光-标注页
     */
    fun mainExposureMark() {
        // Global-visibility exposures reuse event code "dot_task_exposure" across pages, with the
        // scene code naming the page; the term page is the exception and uses
        // "term_task_exposure".
        saveToDB(
            "dot_marking_task",
            "{'scene_task_status':'0'}",
            "dot_task_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 全局机会可见性曝光-PE页
     */
    fun mainExposurePe() {
        saveToDB(
            "dot_pe_task",
            "{'scene_task_status':'0'}",
            "dot_task_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 全局机会可见性曝光-审核页
     */
    fun mainExposureAudit() {
        saveToDB(
            "dot_audit_task",
            "{'scene_task_status':'0'}",
            "dot_task_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 全局机会可见性曝光-术语
     */
    fun mainExposureTerm() {
        saveToDB(
            "dot_term_task",
            "{'scene_task_status':'0'}",
            "term_task_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 全局机会可见性曝光-常规
     */
    fun mainExposureOrder() {
        // Uses scene code "trans_order" with the same event code and scene parameter as the other
        // page exposures.
        saveToDB(
            "trans_order",
            "{'scene_task_status':'0'}",
            "dot_task_exposure",
            "expoure",
            ""
        )
    }

    /**
     * 提示页-我知道了按钮
     */
    fun ruleOkMark() {
        // Acknowledge-button clicks carry no scene or event parameters; the scene code alone names
        // the page.
        saveToDB(
            "dot_marking_task",
            "",
            "rule_view_ok_button_click",
            "click",
            ""
        )
    }

    /**
     * 提示页-我知道了按钮-PE
     */
    fun ruleOkPe() {
        saveToDB(
            "dot_pe_task",
            "",
            "rule_view_ok_button_click",
            "click",
            ""
        )
    }

    /**
     * 提示页-我知道了按钮-审核
     */
    fun ruleOkAudit() {
        saveToDB(
            "dot_audit_task",
            "",
            "rule_view_ok_button_click",
            "click",
            ""
        )
    }

    /**
     * 提示页-不再提醒勾选项
     */
    fun checkKnowMark() {
        // Records only that the checkbox was clicked; no parameter records whether it ended up
        // checked or unchecked.
        saveToDB(
            "dot_marking_task",
            "",
            "rule_view_no_remin_click",
            "click",
            ""
        )
    }

    /**
     * 提示页-不再提醒勾选项-PE
     */
    fun checkKnowPe() {
        saveToDB(
            "dot_pe_task",
            "",
            "rule_view_no_remin_click",
            "click",
            ""
        )
    }

    /**
     * 提示页-不再提醒勾选项-审核
     */
    fun checkKnowAudit() {
        saveToDB(
            "dot_audit_task",
            "",
            "rule_view_no_remin_click",
            "click",
            ""
        )
    }

    /**
     * 任务页-领取按钮
     */
    fun markingReceive(taskId: String, orderId: String, packageNo: String) {
        // Receive, enter, progress, previous and next clicks all record the same three identifiers
        // (task, order, package) without a sentence id.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_marking_task",
            "",
            "receive_click",
            "click",
            params.toString()
        )
    }

    /**
     * 任务页-进入标注按钮
     */
    fun markEntryClick(taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_marking_task",
            "",
            "enter_click",
            "click",
            params.toString()
        )
    }

    /**
     * PE页-进入按钮
     */
    fun peEntryClick(taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_pe_task",
            "",
            "enter_click",
            "click",
            params.toString()
        )
    }

    /**
     * 审核页-进入审核按钮
     */
    fun auditEntryClick(taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_audit_task",
            "",
            "enter_click",
            "click",
            params.toString()
        )
    }

    /**
     * 标注页-进度按钮
     */
    fun progressClick(taskId: String, orderId: String, packageNo: String) {
        // Overload fixed to scene "dot_marking_task" with no sentence id; the five-argument
        // progressClick further down takes the scene code from the caller and adds sentence_id,
        // and both record the same event code.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_marking_task",
            "",
            "progress_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 标注页-上一条
     */
    fun previousClick(taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_marking_task",
            "",
            "previous_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 标注页-下一条
     */
    fun nextClick(taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            "dot_marking_task",
            "",
            "next_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 标注页-上下文
     */
    fun contextClick(taskId: String, orderId: String, packageNo: String, sentenceId: String) {
        // Adds sentence_id to the three task identifiers, since the context view refers to a
        // single sentence.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)

        saveToDB(
            "dot_marking_task",
            "",
            "context_display_click",
            "click",
            params.toString()
        )
    }

    /**
     * 术语页面开关-点击开
     */
    fun termSwitchOn(code: String, taskId: String, orderId: String, packageNo: String) {
        // On and off are recorded as two separate event codes rather than as a parameter, so the
        // switch state can be read from the event code alone.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            code,
            "",
            "term_switch_on",
            "click",
            params.toString()
        )
    }

    /**
     * 术语页面开关-点击关
     */
    fun termSwitchOff(code: String, taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            code,
            "",
            "term_switch_off",
            "click",
            params.toString()
        )
    }

    /**
     * qa消息-点击
     */
    fun qaMessageClick(code: String, taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            code,
            "",
            "qa_message_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 消息按钮-点击
     */
    fun messageClick(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)

        saveToDB(
            code,
            "",
            "message_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 发送消息按钮-点击
     */
    fun sendMessage(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String, text: String) {
        // The message text goes into the JSON as a string value; toString escapes any quotes or
        // backslashes it contains, so the stored event_params remains parseable JSON.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)
            .put("text", text)

        saveToDB(
            code,
            "",
            "send_message_click",
            "click",
            params.toString()
        )
    }

    /**
     * 时钟按钮-点击
     */
    fun clockClick(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)

        saveToDB(
            code,
            "",
            "clock_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 术语按钮-点击
     */
    fun termRecordClick(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)

        saveToDB(
            code,
            "",
            "termRecord_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 进度按钮-点击
     */
    fun progressClick(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String) {
        // Caller-scoped variant of progressClick; see the three-argument overload above for the
        // fixed-scene form.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)

        saveToDB(
            code,
            "",
            "progress_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 增加术语-点击
     */
    fun newTermAdd(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)

        saveToDB(
            code,
            "",
            "newTerm_btn_click",
            "click",
            params.toString()
        )
    }

    /**
     * 新增术语确认按钮-点击
     */
    fun newTermConfirm(code: String, taskId: String, orderId: String, packageNo: String, sentenceId: String, srcText: String, peText: String) {
        // Stores the source and edited term texts with the identifiers, so this row carries free
        // text entered in the new-term form.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)
            .put("sentence_id", sentenceId)
            .put("src_text", srcText)
            .put("pe_text", peText)

        saveToDB(
            code,
            "",
            "newTerm_confirm_click",
            "click",
            params.toString()
        )
    }

    /**
     * 检错确认按钮-点击
     */
    fun mistakeConfirm(code: String, taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            code,
            "",
            "mistake_confirm_click",
            "click",
            params.toString()
        )
    }

    /**
     * 检错页-取消按钮-点击
     */
    fun mistakeCancel(code: String, taskId: String, orderId: String, packageNo: String) {
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            code,
            "",
            "mistake_cancel_click",
            "click",
            params.toString()
        )
    }

    /**
     * 超时曝光
     */
    fun timeoutExposure(code: String, taskId: String, orderId: String, packageNo: String) {
        // Recorded as an exposure with the caller's scene code and the three task identifiers.
        val params = JSONObject()
            .put("task_id", taskId)
            .put("order_id", orderId)
            .put("package_no", packageNo)

        saveToDB(
            code,
            "",
            "time_out_exposure",
            "expoure",
            params.toString()
        )
    }

    /**
     * 性能日志
     */
    fun performance(eventCode: String, desc: String) {
        // Performance rows use the fixed scene "performance", and the caller's eventCode names the
        // measurement; desc holds the free-form detail.
        val params = JSONObject()
            .put("desc", desc)

        saveToDB(
            "performance",
            "",
            eventCode,
            "expoure",
            params.toString()
        )
    }

    /**
     * 异常捕获
     */
    fun exceptionUp(eventCode: String, desc: String) {
        // Produces rows of exactly the same shape as performance(), under the same scene and event
        // type, so exceptions are told apart from performance entries only by the eventCode the
        // caller supplies.
        val params = JSONObject()
            .put("desc", desc)

        saveToDB(
            "performance",
            "",
            eventCode,
            "expoure",
            params.toString()
        )
    }

    /**
     * Common sink for every event method above; also public, so callers can record arbitrary scene
     * and event codes directly.
     */
    fun saveToDB(sceneCode: String, sceneParam: String, eventCode: String, eventType: String, eventParams: String) {
        // The five arguments are passed in this order; the other fields later read in insertDb
        // (id, cookie, time, device_id and the rest) hold whatever values RecordLogEntity gives
        // them.
        val entity = RecordLogEntity(sceneCode, sceneParam, eventCode, eventType, eventParams)
        // Every recorded row is written to the debug log before it is stored.
        LogUtils.d(entity)
        insertDb(entity)
    }

    /**
     * 插入日志；累计达到50条后批量上报，上报成功后删除已上报的记录
     */
    fun insertDb(recordLogEntity: RecordLogEntity) {
        // Covers only exceptions thrown while setting up the chain, such as opening the database;
        // exceptions inside the per-row conversion below are handled by their own try.
        try {
            // The insert runs on an io thread, and the full table is read only after it finishes,
            // so the count checked below includes the row just added.
            db.recordLogDao.insert(recordLogEntity).subscribeOn(Schedulers.io()).subscribe {
                db.recordLogDao.getAll().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list ->
                        if (list.size >= 50 && !uploading) {
                            // Set before the batch is built so that any result delivered while
                            // this upload is still in progress sees the flag and skips sending.
                            uploading = true
                            val originParams: MutableList<String> = ArrayList()
                            // A row whose event_params fails to parse is skipped and left out of
                            // the upload. It is still removed with the batch once the upload succeeds.
                            list.forEach {
                                try {
                                    // A non-empty event_params string is parsed with fastjson into
                                    // a map, e.g. {"text":"abc"} becomes a one-entry map; an empty
                                    // string gives null, so LogBean.event_params is null for
                                    // events recorded without parameters.
                                    val paramMap: MutableMap<String, String>? = if (it.event_params.isNotEmpty()) com.alibaba.fastjson.JSONObject.parseObject(it.event_params, MutableMap::class.java) as MutableMap<String, String> else null
                                    // Copies every column of the row into LogBean but replaces the
                                    // stored event_params string with the parsed map, so the
                                    // parameters serialize as a nested JSON object rather than as
                                    // an escaped string.
                                    val logBean = LogBean(it.id, it.cookie, it.city, it.province, it.browser, it.url, it.ref_url, it.lan, it.time, it.os, it.session_id, it.device_id,
                                        app_version = it.app_version, screen_size = it.screen_size, ip = it.ip, u_id = it.u_id, scene_code = it.scene_code, scene_type = it.scene_type,
                                        scene_params = it.scene_params, event_code = it.event_code, event_type = it.event_type, event_params = paramMap)
                                    val json = GsonBuilder().disableHtmlEscaping().create().toJson(logBean)
                                    originParams.add(json)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // The request body is a single key "param" whose value is a list of
                            // JSON strings, one per converted row, rather than a list of nested
                            // objects.
                            val params = mapOf("param" to originParams)
                            // The network call runs on an io thread and its callbacks arrive on
                            // the main thread, the same thread that set uploading to true.
                            RetrofitUtils.api2.submitAppLog(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : HttpResponseSubscriber<AppLogResult>() {
                                    // Holds the outcome for onEnd; it becomes true only through
                                    // onSuccess, and the delete decision depends on onEnd being
                                    // called after onSuccess.
                                    var sent = false

                                    override fun onSuccess(t: AppLogResult) {
                                        sent = true
                                    }

                                    // Leaves sent false, so on a server-reported failure the rows
                                    // stay stored and go out with a later batch.
                                    override fun onFailed(baseResponse: BaseResponse<*>) {
                                    }

                                    // super.onEnd() runs before the batch is removed.
                                    override fun onEnd() {
                                        super.onEnd()
                                        // Only the rows of this batch are removed, and only after a
                                        // confirmed delivery: a failed batch and rows added during
                                        // the upload stay for the next one.
                                        if (sent) {
                                            // The flag is cleared on both the success and the
                                            // error path of the delete, so a failed delete does
                                            // not stop later uploads; in that case the same rows
                                            // are still stored and are sent again with the next
                                            // batch.
                                            db.recordLogDao.delete(list)
                                                .subscribeOn(Schedulers.io()).subscribe({ uploading = false }, { uploading = false })
                                        } else {
                                            // No confirmed delivery, so nothing is deleted and the
                                            // next insert that finds 50 or more rows tries again.
                                            uploading = false
                                        }
                                    }

                                    // Leaves sent false, so a transport error keeps the batch in
                                    // the database just as a server-reported failure does.
                                    override fun onError(errorMsg: String?) {
                                    }
                                })
                        }
                    }
            }
        } catch (e: Exception) {
            // Setup failures are only printed; the event being recorded is not stored and no error
            // reaches the caller.
            e.printStackTrace()
        }

    }
}
