/*
 * Maps page names requested from Flutter to native screens and pushes base configuration back to
 * Flutter. The public openPageByUrl asserts a non-null context, then delegates to a private
 * overload. That overload matches the name against the private constants, reads typed values from
 * the argument map, and starts the matching activity through ActivityUtils. File previews go
 * through filePreview, which stores its intent in the shared intentPreView field.
 */
package com.dorraria.yuyi.v2.flutter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.idlefish.flutterboost.FlutterBoost
import com.dorraria.yuyi.im.server.response.TrUserDefineInfo
import com.dorraria.yuyi.im.ui.activity.AccountSettingActivity
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.activity.EditPersonalActivity
import com.dorraria.yuyi.im.ui.activity.work.TaskRewardActivity
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.v2.bean.OperationListInfo
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.mytask.WebViewActivity
import com.dorraria.yuyi.v2.person.PersonProduceActivity
import com.dorraria.yuyi.v2.transreview.TransReviewActivity
import com.dorraria.yuyi.v2.turntable.LuckyDrawActivity
import com.dorraria.yuyi.v2.utils.CommunicateUtil
import com.dorraria.yuyi.v2.utils.UdeskHelper
import java.net.URLEncoder
import java.util.HashMap

object NativeRouter {


    /**
     * A null context throws NullPointerException here, before the private overload's try, so the
     * exception reaches the caller.
     */
    fun openPageByUrl(context: Context?, url: String, params: Map<*, *>?): Boolean {
        return openPageByUrl(context!!, url, params, 0)
    }

    /**
     * Reassigned by each filePreview call, so only the last preview intent is held.
     */
    private lateinit var intentPreView: Intent

    /**
     * Every path returns false, whether the page opened, the name was unmatched or an error was
     * caught, so the result does not say whether a page opened.
     */
    private fun openPageByUrl(
        context: Context,
        url: String,
        params: Map<*, *>?,
        requestCode: Int
    ): Boolean {
        try {
            // Names must match exactly and case-sensitively; an unknown name takes the else
            // branch.
            when (url) {
                GO_TO_CHAT -> {
                    // Routes that read params do nothing when params is null. Here imType must
                    // arrive as an Int and imTargetId as a String, and the same id is passed twice
                    // to goToChat.
                    params?.run {
                        val imType = get("imType") as Int
                        val imTargetId = get("imTargetId") as String
                        CommunicateUtil.goToChat(context, imType, imTargetId, imTargetId)
                    }
                }

                gotoCostumerServer -> {
                    UdeskHelper.jump2Udesk()
                }
                //查看附件
                PREVIEW_FILE -> {
                    params?.run {
                        // fileUrl and fileName must both be Strings; filePreview builds the
                        // preview address from the url.
                        val aliyunFileUrl = get("fileUrl") as String
                        val fileName = get("fileName") as String
                        filePreview(context, aliyunFileUrl, fileName)
                    }
                }
                //编辑性格页面
                gotoPersonStateSetting -> {
                    params?.run {
                        // trUserDefine arrives as a JSON string and is parsed into
                        // TrUserDefineInfo before being passed as a Serializable extra.
                        val trUserDefineInfo = GsonUtils.fromJson<TrUserDefineInfo>(
                            get("trUserDefine") as String,
                            TrUserDefineInfo::class.java
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("trUserDefine", trUserDefineInfo)
                        ActivityUtils.startActivity(bundle, EditPersonalActivity::class.java)
                    }
                }
                //转盘页面
                turntableActivityPage -> {
                    params?.run {
                        // data arrives as a JSON string and is parsed into OperationListInfo for
                        // LuckyDrawActivity.
                        val operationListInfo = GsonUtils.fromJson<OperationListInfo>(
                            get("data") as String,
                            OperationListInfo::class.java
                        )
                        System.out.println(operationListInfo.toString())
                        val bundle = Bundle()
                        bundle.putSerializable("operationListInfo", operationListInfo)
                        ActivityUtils.startActivity(bundle, LuckyDrawActivity::class.java)
                    }
                }
                //主流程的我的，译稿评测跳转页面
                gotoTranslateFeedback -> {
                    ActivityUtils.startActivity(TransReviewActivity::class.java)
                }
                //领奖
                operationActivityPage -> {
                    params?.run {
                        // orderId must be a String; it is passed to TaskRewardActivity under the
                        // same key.
                        val orderId =
                            get("orderId") as String
                        val rewardIntent =
                            Intent(context, TaskRewardActivity::class.java)
                        rewardIntent.putExtra("orderId", orderId)
                        ActivityUtils.startActivity(rewardIntent)


                    }
                }
                GO_TO_DOT -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra(
                        "initialTabIndex",
                        0
                    )
                    ActivityUtils.startActivity(intent)
                }
                WORDS_TASK_EDIT_DETAIL -> {
                    params?.run {
                        val taskNo = get("taskNo") as String
                        val intent =
                            Intent(context, TranslationDetailActivity::class.java)
                        // index is passed as the String "1", and taskNo is sent under the key
                        // taskId.
                        intent.putExtra("index", "1")
                        intent.putExtra("taskId", taskNo)
                        ActivityUtils.startActivity(intent)
                    }
                }
                gotoMySetting -> {
                    ActivityUtils.startActivity(AccountSettingActivity::class.java)
                }
                gotoMyAuditPage -> {
                    ActivityUtils.startActivity(PersonProduceActivity::class.java)
                }
                else -> return false
            }
        } catch (th: Throwable) {

        }
        return false
    }

    /**
     * Builds a WebViewActivity intent whose url is the preview endpoint with fileUrl URL-encoded
     * as UTF-8, so characters such as spaces or & in the file URL survive as one query value;
     * file_name carries the display name.
     */
    private fun filePreview(
        context: Context,
        fileUrl: String,
        fileName: String
    ) {
        intentPreView = Intent(context, WebViewActivity::class.java)
        //先判断是不是pdf格式的文件
        val isPdf = FileUtils.getFileExtension(fileUrl).equals("pdf", ignoreCase = true)
        if (isPdf) {
            intentPreView.putExtra("url", "https://cloud.sample-host.example/file/fileview/preview?fileUrl=${URLEncoder.encode(fileUrl, "UTF-8")}")
            intentPreView.putExtra("file_name", fileName)
            // The logged url uses the raw, unencoded fileUrl.
            LogUtils.e("pdf_url=${"https://cloud.sample-host.example/file/fileview/preview?fileUrl=$fileUrl"}")
        } else {
            intentPreView.putExtra("url", "https://cloud.sample-host.example/file/fileview/preview?fileUrl=${URLEncoder.encode(fileUrl, "UTF-8")}")
            intentPreView.putExtra("file_name", fileName)
            LogUtils.e("url=${"https://cloud.sample-host.example/file/fileview/preview?fileUrl=$fileUrl"}")
        }
        ActivityUtils.startActivity(intentPreView)
    }

    //发送配置到flutter
    fun flutterEvnConfig() {
        LogUtils.e("flutter", "trId=${ConfigHelper.trId}...base_url=https://cloud.sample-host.example/")
        // The map holds baseUrl and the current ConfigHelper.trId, and is sent to Flutter under
        // the appBaseConfig event name.
        val map: HashMap<String, Any> = HashMap()
        map[BASE_URL] = "https://cloud.sample-host.example/"
        map[USERID] = ConfigHelper.trId
        FlutterBoost.instance().sendEventToFlutter(
            SEND_TO_FLUTTER,
            map
        )
    }


    //用户信息和基本配置 通知
    private const val USERID = "trId"
    /**
     * Keys of the map sent by flutterEvnConfig.
     */
    private const val BASE_URL = "baseUrl"

    //配置文件通知
    private const val SEND_TO_FLUTTER = "appBaseConfig"

    //跳转到聊天界面
    private const val GO_TO_CHAT = "gotoChat"
    /**
     * Page name handled by the task-detail branch, which opens TranslationDetailActivity.
     */
    private const val WORDS_TASK_EDIT_DETAIL = "wordsTaskEditDetail"

    //跳转到客服
    private const val gotoCostumerServer = "gotoCostumerServer"

    //查看附件
    private const val PREVIEW_FILE  = "previewFile"

    //微信登陆
    const val WECHAT_LOGIN = "wechatLogin"

    //修改密码页面
    const val MODIFY_PASSWORD_PAGE = "modifyPasswordPage"

    //登陆页面
    const val LOGIN_PAGE = "loginPage"

    //编辑性格页面
    private const val gotoPersonStateSetting = "gotoPersonStateSetting"

    //跳转到设置页面
    private const val gotoMySetting = "gotoMySetting"

    //跳转到我的审核页面
    private const val gotoMyAuditPage = "gotoMyAuditPage"

    //任务菜单列表页，领奖页
    const val MAIN_PAGE = "taskListPage"

    //注册成功
    const val LOGIN_SUCCESS = "loginSuccess"

    //修改成功
    const val CHANGE_PASSWORD = "changePasswordSuccess"

    //惊喜活动
    const val SURPRISE_EVENT = "surpriseEvent"

    //转盘抽奖
    private const val turntableActivityPage = "turntableActivityPage"

    //我的服务页
    const val MINE_PAGE = "minePage"

    //消息推送页
    const val MESSAGE_PUSH_PAGE = "messagePushPage"

    //译员或校对专家译能力测试
    const val ABILITY_TEST_PAGE = "abilityTestPage"

    //专家校对稿子列表（即译文评测中的“译员”tab页）
    const val EDIT_TASK_PAGE = "editTaskPage"

    //专家译稿列表和编辑完所有任务列表刷新
    const val REFRESH_TASK = "refresh_task"

    //task跳批改任务页面
    const val AUDIT_WORK_TASK = "auditWorkTask"

    //pdf和doc编辑任务
    const val NORMAL_TASK_DETAIL = "normalTaskDetailPage"

    //批改作业
    const val MARKING_WORK_PAGE_URL = "markingWorkPage"

    //领奖
    private const val operationActivityPage = "operationActivityPage"

    //跳转到译稿评测
    private const val gotoTranslateFeedback = "gotoTranslateFeedback"

    //跳转到dot主流程
    private const val GO_TO_DOT = "gotoDot://"

}
