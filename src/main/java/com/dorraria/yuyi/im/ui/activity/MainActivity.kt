/*
 * Hosts the four-tab main screen: a ViewPager2 that cannot be swiped holds two Flutter pages, the
 * conversation list and the orchard fragment, and bottom-bar clicks switch pages while the
 * page-change callback restyles the tabs and status bar. onCreate wires the views, observers and a
 * download-complete receiver, uploads the push registration id, logs an exposure record, starts
 * unread counting and push-intent handling, and asks for version info. Token results from
 * AccountViewModel drive the IM connection with a bounded retry. Version results may open an
 * update popup, and a download id stored here is later matched to install the package. The unread
 * observer, the receiver and both Flutter listeners are released in onDestroy.
 */
package com.dorraria.yuyi.im.ui.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.woordee.orchardmodule.common.TaskInterface
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.common.utils.setInvisible
import com.dorraria.woordee.orchardmodule.enumerate.TaskWaterDropType
import com.dorraria.woordee.orchardmodule.ui.OrchardHomeFragment
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.ActivityMainV2Binding
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.db.entity.RecordLogEntity
import com.dorraria.yuyi.im.server.broadcast.BroadcastManager
import com.dorraria.yuyi.im.server.response.VersionInfo
import com.dorraria.yuyi.im.server.utils.NToast
import com.dorraria.yuyi.im.server.widget.LoadDialog
import com.dorraria.yuyi.im.ui.adapter.ConversationListAdapterEx
import com.dorraria.yuyi.im.ui.adapter.MainVpAdapter
import com.dorraria.yuyi.im.ui.fragment.CustomConversationListFragment
import com.dorraria.yuyi.im.ui.vmodel.MainViewModel
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.custom.UpdatePopup
import com.dorraria.yuyi.v2.flutter.FlutterHostFragment
import com.dorraria.yuyi.v2.flutter.FlutterLoginActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.main.OrchardTaskActivity
import com.dorraria.yuyi.v2.mytask.receiver.UpdateReceiver
import com.dorraria.yuyi.v2.person.PersonProduceActivity
import com.dorraria.yuyi.v2.setting.AccountSecurityActivity
import com.dorraria.yuyi.v2.vmodel.AccountViewModel
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.rong.imkit.RongIM
import io.rong.imkit.manager.IUnReadMessageObserver
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.ContactNotificationMessage
import android.os.Bundle

/**
 * Intent extra key for the tab to open; onNewIntent reads the same key, written there as a literal
 * string.
 */
const val INITIAL_TAB_INDEX = "initialTabIndex"
const val MESSAGE_RECEIVED_ACTION =
    "com.dorraria.yuyi.im.jpushdemo.MESSAGE_RECEIVED_ACTION"
/**
 * These match pager positions 0 to 2 in initView's adapter map; position 3, the orchard page, has
 * no constant.
 */
const val INDEX_HOME = 0 //首页
const val INDEX_MESSAGE = 1 //工作台
const val INDEX_MINE = 2 //我的

class MainActivity : BaseActivity<MainViewModel>(), TaskInterface, IUnReadMessageObserver {

    /**
     * Both view models come from the viewModels() delegates, which is why createViewModel below is
     * left empty.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()

    override fun createViewModel() {}

    override fun onPageRefresh() {

    }

    /**
     * Assigned only on the first call to initConversationList; the unread-badge drag handler
     * spreads it into getConversationList.
     */
    private lateinit var mConversationsTypes: Array<Conversation.ConversationType>
    private lateinit var mainFragmentFlutter: FlutterBoostFragment
    private lateinit var mineFragmentFlutter: FlutterBoostFragment
    lateinit var binding: ActivityMainV2Binding
    /**
     * Location of the finished package download; set from DownloadManager before an install is
     * attempted.
     */
    private var downLoadUri: Uri? = null
    /**
     * Handles returned by FlutterBoost.addEventListener; onDestroy calls remove() on both so the
     * listeners do not outlive the activity.
     */
    private var remover: ListenerRemover? = null
    private var changePasswordRemover: ListenerRemover? = null
    /**
     * Counts token re-requests after empty results; loginRongIm resets it to 0 on a usable token
     * or once 3 re-requests have been made.
     */
    private var getTokenCount = 0
    lateinit var gardenFragment: OrchardHomeFragment
    lateinit var conversationList: CustomConversationListFragment //消息
    /**
     * Kept so that an older update popup is dismissed before a new one is shown; at most one is on
     * screen.
     */
    var updatePopup: BasePopupView? = null

    /**
     * Order matters: initView must assign conversationList before the observers that use it run,
     * and initObserver must register the token observer before initData may request a token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this activity with the orchard module so its task-jump requests arrive at
        // jumpTaskPage.
        SDKUtil.setTaskInterface(this)

        initView()
        initObserver()
        registerReceiver()
        val trId = ConfigHelper.trId
        val registrationID = JPushInterface.getRegistrationID(this)
        // Sends the trId and the current JPush registration id to the server through
        // MainViewModel.
        upRegistrationID(trId, registrationID)
        savePreviewDB()
        initData()
        // The result is delivered to the vsersionInfo observer set up in initObserver.
        mainViewModel.getVersion()
    }

    private fun initView() {
        // Swiping is off, so pages change only through the bottom-bar clicks and onNewIntent.
        binding.viewpager2.setUserInputEnabled(false)
        binding.layoutBottom.sealSquare.setOnClickListener {
            binding.viewpager2.setCurrentItem(0, false)
        }
        binding.layoutBottom.rlGarden.setOnClickListener {
            binding.viewpager2.setCurrentItem(3, false)
        }
        // Tapping the chat tab while it is already shown counts as a double tap when two taps fall
        // 1 to 800 ms apart, and then focusUnreadItem jumps to an unread conversation.
        binding.layoutBottom.sealChat.setOnClickListener {
            if (binding.viewpager2.currentItem == 1) {
                if (firstClick == 0L) {
                    firstClick = System.currentTimeMillis()
                } else {
                    secondClick = System.currentTimeMillis()
                }

                // Example: first tap at 1000 ms sets firstClick, second at 1500 ms gives 500,
                // which is in range, so the list focuses and both reset. A second tap at 2200 ms
                // gives 1200, so both reset and the next tap starts a new pair. After a single tap
                // secondClick is 0, so the difference is negative and fails the range check.
                if (secondClick - firstClick in 1..800) {
                    conversationList.focusUnreadItem()
                    firstClick = 0L
                    secondClick = 0L
                } else if (firstClick != 0L && secondClick != 0L) {
                    firstClick = 0L
                    secondClick = 0L
                }

            }
            binding.viewpager2.setCurrentItem(1, false)
            // Every chat-tab click logs another conversation exposure record, whether or not the
            // page changes.
            savePreviewDB()
        }
        binding.layoutBottom.sealMe.setOnClickListener {
            binding.viewpager2.setCurrentItem(2, false)
        }
        // Single debouncing drops rapid repeat clicks, so a fast double tap opens only one search
        // screen.
        ClickUtils.applySingleDebouncing(binding.layoutTop.acIvSearch) {
            startActivity(Intent(this, SealSearchActivity::class.java))
        }
        ClickUtils.applySingleDebouncing(binding.layoutTop.ivContact) {
            var intent = Intent(this, ContactsActivity::class.java)
            startActivity(intent)
        }
        // Dragging the unread badge away hides it, shows a toast, then loads every conversation of
        // the listed types and clears the unread status of each one; a load error is ignored.
        binding.layoutBottom.sealNum.setDragListencer {
            binding.layoutBottom.sealNum.setInvisible(true)
            NToast.shortToast(this, getString(R.string.clear_success))
            // mConversationsTypes is assigned by initConversationList later in initView, but this
            // lambda reads it only when the badge is dragged, which happens after initView has
            // finished.
            RongIM.getInstance()
                .getConversationList(object : RongIMClient.ResultCallback<List<Conversation?>?>() {
                    override fun onSuccess(o: List<Conversation?>?) {
                        if (o != null && o.isNotEmpty()) {
                            for (item in o) {
                                RongIM.getInstance().clearMessagesUnreadStatus(
                                    item!!.conversationType,
                                    item.targetId,
                                    null
                                )
                            }
                        }
                    }

                    override fun onError(e: RongIMClient.ErrorCode) {

                    }
                }, *mConversationsTypes)

        }


        val filter = "SHOW_RED"
        val action = ShowRedReceiver(binding)
        // Broadcasts with the "SHOW_RED" action are handed to a ShowRedReceiver that holds the
        // view binding.
        BroadcastManager.getInstance(this).addAction(filter, action)
        val param = java.util.HashMap<String, Any?>()
        param["trId"] = ConfigHelper.trId
        // Both Flutter pages use FlutterBoost's cached engine and receive the current trId as a
        // URL parameter.
        mainFragmentFlutter =
            FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterHostFragment::class.java)
                .url("taskListPage").urlParams(param).build<FlutterBoostFragment>()

        gardenFragment = OrchardHomeFragment()

        conversationList = initConversationList()

        val param2 = java.util.HashMap<String, Any?>()
        param2["trId"] = ConfigHelper.trId
        mineFragmentFlutter =
            FlutterBoostFragment.CachedEngineFragmentBuilder(FlutterHostFragment::class.java)
                .url("minePage").urlParams(param2).build<FlutterBoostFragment>()

        // The map keys are pager positions; the tab click handlers, changeSelectedTabState and
        // jumpTaskPage logic all rely on 0 task list, 1 conversations, 2 mine, 3 orchard.
        binding.viewpager2.setAdapter(
            MainVpAdapter(
                this, mapOf(
                    0 to mainFragmentFlutter,
                    1 to conversationList,
                    2 to mineFragmentFlutter,
                    3 to gardenFragment
                )
            )
        )
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Resets all tabs, highlights the selected one, then posts the position on the
            // "page_selected" LiveEventBus channel for any other listener.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeBottomTvColor()
                changeSelectedTabState(position, false)
                LiveEventBus.get<Int>("page_selected").post(position)

            }
        })
    }


    /**
     * Millisecond timestamps of the pair of chat-tab taps; 0 means not yet set.
     */
    private var firstClick: Long = 0
    private var secondClick: Long = 0

    /**
     * Builds the conversation list only once. Later calls return the existing fragment, so the
     * adapter, URI and mConversationsTypes are set a single time.
     */
    private fun initConversationList(): CustomConversationListFragment {
        if (!this::conversationList.isInitialized) {
            // After a recreation the pager shows the restored list, not a new one.
            conversationList = supportFragmentManager.fragments.filterIsInstance<CustomConversationListFragment>().firstOrNull() ?: CustomConversationListFragment()
            conversationList.setAdapter(ConversationListAdapterEx(this))
            val builder =
                Uri.parse("rong://${applicationInfo.packageName}")
                    .buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(
                        Conversation.ConversationType.PRIVATE.getName(),
                        "false"
                    )
                    .appendQueryParameter(
                        Conversation.ConversationType.GROUP.getName(),
                        "false"
                    )//设置群组会话非聚合显示
                    .appendQueryParameter(
                        Conversation.ConversationType.PUBLIC_SERVICE.getName(),
                        "false"
                    )//设置公共服务号会话非聚合显示
                    .appendQueryParameter(
                        Conversation.ConversationType.APP_PUBLIC_SERVICE
                            .getName(),
                        "false"
                    ) //设置订阅号会话非聚合显示
                    .appendQueryParameter(
                        Conversation.ConversationType.SYSTEM
                            .getName(),
                        "true"
                    ) //设置系统会话聚合显示
                    .build()
            mConversationsTypes = arrayOf(
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP,
                Conversation.ConversationType.PUBLIC_SERVICE,
                Conversation.ConversationType.APP_PUBLIC_SERVICE,
                Conversation.ConversationType.SYSTEM
            )
            conversationList.setUri(builder)
            return conversationList
        } else {
            return conversationList
        }
    }

    /**
     * 更新极光推送id
     * @param trID String
     */
    private fun upRegistrationID(trID: String, registrationID: String) {
        // Hands the pair to MainViewModel, which makes the server call.
        mainViewModel.saveTrRegistration(trID, registrationID)
    }

    /**
     * 注册监听
     */
    private fun initObserver() {
        // Each token result starts a connection attempt or, for an empty token, another request
        // (see loginRongIm).
        accountViewModel.getTokenResult.observe(this) {
            //连接融云云服务器
            loginRongIm(it.token)
        }
        mainViewModel.vsersionInfo.observe(this) {
            // The popup appears only when the installed version code is below maxVersion; for
            // example, 12 against 15 shows it, 15 against 15 does not. It cannot be closed by
            // tapping outside or pressing back.
            if (AppUtils.getAppVersionCode() < it.maxVersion) {
                updatePopup?.dismiss()
                updatePopup = XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(UpdatePopup(this, it, UpdateCallback(this, it)))
                    .show()
            }
        }
        // Only an event whose id equals the downloadId from download() triggers an install; events
        // for other downloads are ignored. DownloadManager gives a null URI when the file is not
        // available, so no install is tried then.
        LiveEventBus.get("update_task", Long::class.java).observe(this, Observer<Long> {
            if (it != null && downloadId == it) {
                downLoadUri = downloadManager.getUriForDownloadedFile(downloadId)
                if (downLoadUri != null) {
                    AppUtils.installApp(downLoadUri)
                }
            }
        })
        LiveEventBus.get("message_update", Int::class.java).observe(this, Observer {
            try {
                // Failures while refreshing the notice are caught and printed, so a bad refresh
                // does not crash the activity.
                conversationList.refreshAppNotice()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        LiveEventBus.get("api_error", String::class.java).observe(this) {
            // Each API error message posted on "api_error" is stored as a "server_exception"
            // record.
            RecordDBManager.exceptionUp("server_exception", it)
        }

        // The Flutter side sends "message" events whose payload map holds the text under
        // "message"; it is shown as a centred toast.
        remover = FlutterBoost.instance().addEventListener("message")
        { _, result ->
            val string: String = result!!["message"] as String
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(string)
        }

        // After a password change on the Flutter side, an "EXIT" broadcast goes out through
        // BroadcastManager.
        changePasswordRemover = FlutterBoost.instance().addEventListener("changePasswordSuccess")
        { _, _ ->
            BroadcastManager.getInstance(this).sendBroadcast("EXIT")
        }


    }

    /**
     * 融云连接
     * @param dataToken String
     */
    private fun loginRongIm(dataToken: String) {
        // A token counts as usable when it is non-empty and not the text "[]". A usable token
        // connects at once and resets the retry counter.
        if ((dataToken.length) > 0 && dataToken != "[]") {
            getTokenCount = 0
            RongIM.connect(dataToken, LoginRongImCallback())
        } else {
            // Each re-request's result returns to loginRongIm through the getTokenResult observer.
            // After the first empty result, three more requests are made (counter 0, 1, 2); the
            // fourth empty result only resets the counter, which ends the chain.
            if (getTokenCount < 3) {
                val trID = ConfigHelper.trId
                accountViewModel.getToken(trID)
                getTokenCount++
            } else {
                getTokenCount = 0
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //消息未读
        val conversationTypes = arrayOf(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE
        )
        // Unread counts across these five types are reported to onCountChanged, which updates the
        // chat-tab badge.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, *conversationTypes)
        // Both push handlers read the launch intent, so a notification that starts this activity
        // is handled here.
        getConversationPush()
        getPushMessage()
        //如果本地有登录token，不调用接口获取
        val trID = ConfigHelper.loginToken
        // A stored login token skips the request. Otherwise the token arrives through
        // getTokenResult and is passed to loginRongIm.
        if (trID.isEmpty()) {
            val trId = ConfigHelper.trId
            accountViewModel.getToken(trId)
        }
    }

    /**
     * 广播接收
     */
    private var completeReceiver: UpdateReceiver? = null

    /**
     * Receives DownloadManager's download-complete broadcasts through UpdateReceiver; the receiver
     * is unregistered in onDestroy.
     */
    private fun registerReceiver() {
        //注册广播接收者，监听下载状态
        completeReceiver = UpdateReceiver()
        registerReceiver(
            completeReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * 关闭页面
     */
    override fun onDestroy() {
        // Each registration made in onCreate and initObserver is undone before the base class
        // tears down.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this)
        unregisterReceiver(completeReceiver)
        remover?.remove()
        changePasswordRemover?.remove()
        super.onDestroy()
    }

    /**
     * 通知栏点击跳转对应会话页面
     */
    private fun getConversationPush() {
        // Runs only when both extras are present. Conversation.ConversationType.valueOf throws for
        // a string that is not a constant name.
        if (intent != null && intent.hasExtra("PUSH_CONVERSATIONTYPE") && intent.hasExtra("PUSH_TARGETID")) {
            val conversationType = intent.getStringExtra("PUSH_CONVERSATIONTYPE")
            val targetId = intent.getStringExtra("PUSH_TARGETID")
            RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType!!),
                targetId,
                object : RongIMClient.ResultCallback<Conversation?>() {
                    override fun onSuccess(conversation: Conversation?) {
                        if (conversation != null) {
                            // A conversation whose latest message is a contact notification opens
                            // the new-friend list instead of a chat.
                            if (conversation.latestMessage is ContactNotificationMessage) {
                                this@MainActivity.startActivity(
                                    Intent(
                                        this@MainActivity,
                                        NewFriendListActivity::class.java
                                    )
                                )
                            } else {
                                val uri = Uri.parse("rong://" + this@MainActivity.applicationInfo.packageName).buildUpon()
                                    .appendPath("conversation")
                                    .appendPath(conversationType)
                                    .appendQueryParameter("targetId", targetId).build()

                                val intent = Intent("android.intent.action.VIEW")
                                intent.data = uri
                                this@MainActivity.startActivity(intent)
                            }
                        }
                    }

                    // Lookup errors are ignored, so nothing opens in that case.
                    override fun onError(e: RongIMClient.ErrorCode) {

                    }
                })
        }
    }

    /**
     * 推送消息打开时：未登录跳转登录，未连接融云则重新连接
     */
    private fun getPushMessage() {
        val intent = intent
        // Acts only on rong-scheme data whose path contains "push_message"; any other launch data
        // is left alone.
        if (intent != null && intent.data != null) {
            if (intent.data!!.scheme == "rong") {
                if (intent.data!!.path!!.contains("push_message")) {
                    // The login token is read from the "FlutterSharedPreferences" file under the
                    // key "token", with "" when absent.
                    val loginToken = getSharedPreferences(
                        "FlutterSharedPreferences",
                        MODE_PRIVATE
                    ).getString("token", "")

                    if (TextUtils.isEmpty(loginToken)) {
                        toFlutterLogin()
                    } else {
                        // Connects only when the IM client is not already CONNECTED. The loading
                        // dialog is dismissed in all three callbacks, so it closes whichever one
                        // fires.
                        if (RongIM.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            LoadDialog.show(this)
                            RongIM.connect(loginToken, object : RongIMClient.ConnectCallback() {
                                override fun onSuccess(s: String) {
                                    LoadDialog.dismiss(this@MainActivity)
                                }

                                override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
                                    LoadDialog.dismiss(this@MainActivity)
                                }

                                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                                    LoadDialog.dismiss(this@MainActivity)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    private fun toFlutterLogin() {
        val params = java.util.HashMap<String, Any?>()
        // Opens the Flutter "loginPage" on the cached engine with an opaque background.
        // destroyEngineWithActivity(false) keeps the engine alive after that activity finishes.
        startActivity(
            FlutterBoostActivity.CachedEngineIntentBuilder(FlutterLoginActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url("loginPage").urlParams(params).build(this)
        )
    }

    /**
     * Assigned from the system service in both download and checkDownloadStatus before use.
     */
    private lateinit var downloadManager: DownloadManager

    /**
     * 下载任务
     */
    internal fun download(url: String) {
        // The file goes into the "cache" folder of the app's external files directory and is named
        // after the text following the last "/". For example, ".../app-2.apk" becomes "app-2.apk",
        // and a URL with no "/" keeps its whole text because lastIndexOf returns -1.
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalFilesDir(
            this,
            "cache",
            url.substring(url.lastIndexOf("/") + 1)
        )
        //设置通知样式
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle(AppUtils.getAppName())
        request.setDescription(getString(R.string.update_version))
        // enqueue returns the id that the "update_task" observer and checkDownloadStatus later
        // compare against.
        downloadId = downloadManager.enqueue(request)

    }

    /**
     * 0 until the first enqueue.
     */
    internal var downloadId: Long = 0


    /**
     * Queries the last enqueued download. A running download only shows a notice, a finished one
     * is installed, and any other status or no matching row starts a new download from
     * info.refUrl. The cursor is closed on every path.
     */
    internal fun checkDownloadStatus(info: VersionInfo) {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val status =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            when (status) {
                DownloadManager.STATUS_RUNNING -> {
                    //正在下载，提示用户
                    ToastUtil.showMessage(getString(R.string.tip_running_download))
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    //完成
                    downLoadUri = downloadManager.getUriForDownloadedFile(downloadId)
                    if (downLoadUri != null) {
                        AppUtils.installApp(downLoadUri)
                    }
                }
                else -> {
                    download(info.refUrl)
                    ToastUtil.showMessage(getString(R.string.tip_start_download))
                }

            }
        } else {
            download(info.refUrl)
            ToastUtil.showMessage(getString(R.string.tip_start_download))
        }
        cursor.close()
    }

    /**
     * 更换底部文字颜色
     */
    private fun changeBottomTvColor() {
        // Stops every tab icon's animation, rewinds it to 0 and greys all four labels, so
        // changeSelectedTabState can then highlight just one tab.
        binding.layoutBottom.tabImgSquare.cancelAnimation()
        binding.layoutBottom.tabImgSquare.progress = 0f
        binding.layoutBottom.tabGarden.cancelAnimation()
        binding.layoutBottom.tabGarden.progress = 0f
        binding.layoutBottom.tabImgChats.cancelAnimation()
        binding.layoutBottom.tabImgChats.progress = 0f
        binding.layoutBottom.tabImgMe.cancelAnimation()
        binding.layoutBottom.tabImgMe.progress = 0f

        binding.layoutBottom.tabTextChats.setTextColor(ColorUtils.getColor(R.color.color_999999))
        binding.layoutBottom.tabTextSquare.setTextColor(ColorUtils.getColor(R.color.color_999999))
        binding.layoutBottom.tabTextGarden.setTextColor(ColorUtils.getColor(R.color.color_999999))
        binding.layoutBottom.tabTextMe.setTextColor(ColorUtils.getColor(R.color.color_999999))
    }

    /**
     * 更换选择状态
     * @param position Int
     * @param change Boolean
     */
    private fun changeSelectedTabState(position: Int, change: Boolean) {
        val imBar = ImmersionBar.with(this)
        // Dark status-bar text on tabs 1 and 2, light on tabs 0 and 3.
        imBar.statusBarDarkFont(position == 1 || position == 2)
        imBar.init()
        // Only tab 1 shows the top bar, with the chat title, the back icon hidden and search
        // visible. Positions outside 0 to 3 change only the status bar and badge.
        when (position) {
            0 -> {
                binding.layoutBottom.tabTextSquare.setTextColor(ColorUtils.getColor(R.color.button_background))
                binding.layoutBottom.tabImgSquare.playAnimation()
                binding.layoutTop.root.setGone(true)

            }
            1 -> {
                binding.layoutBottom.tabTextChats.setTextColor(ColorUtils.getColor(R.color.button_background))
                binding.layoutBottom.tabImgChats.playAnimation()
                binding.layoutTop.root.setGone(false)
                binding.layoutTop.titleTv.text = getString(R.string.chat)
                binding.layoutTop.ivBack.setInvisible(true)
                binding.layoutTop.acIvSearch.setGone(false)
            }
            2 -> {
                binding.layoutBottom.tabTextMe.setTextColor(ColorUtils.getColor(R.color.button_background))
                binding.layoutBottom.tabImgMe.playAnimation()
                binding.layoutTop.root.setGone(true)
            }
            3 -> {
                binding.layoutBottom.tabTextGarden.setTextColor(ColorUtils.getColor(R.color.button_background))
                binding.layoutBottom.tabGarden.playAnimation()
                binding.layoutTop.root.setGone(true)
            }
        }

        // The JPush badge is reset to 0 on each tab selection.
        JPushInterface.setBadgeNumber(this, 0)
    }

    override fun jumpTaskPage(taskId: String, type: String) {
        // Maps the orchard task type to a screen: resume goes to PersonProduceActivity, WeChat
        // binding to AccountSecurityActivity, and the three task types to OrchardTaskActivity with
        // srcType 1 and taskType 3, 4 or 2. Any other type does nothing.
        if (type == TaskWaterDropType.RESUME.value) {
            ActivityUtils.startActivity(this, PersonProduceActivity::class.java)
        } else if (type == TaskWaterDropType.BINDWECHAT.value) {
            ActivityUtils.startActivity(this, AccountSecurityActivity::class.java)
        } else if (type == TaskWaterDropType.WOODEEPETASK.value) {
            val intent = Intent(this, OrchardTaskActivity::class.java)
            intent.putExtra("srcType", 1)
            intent.putExtra("taskType", 3)
            ActivityUtils.startActivity(this, intent)
        } else if (type == TaskWaterDropType.WOODEEAUDITTASK.value) {
            val intent = Intent(this, OrchardTaskActivity::class.java)
            intent.putExtra("srcType", 1)
            intent.putExtra("taskType", 4)
            ActivityUtils.startActivity(this, intent)
        } else if (type == TaskWaterDropType.WOODEEMARKTASK.value) {
            val intent = Intent(this, OrchardTaskActivity::class.java)
            intent.putExtra("srcType", 1)
            intent.putExtra("taskType", 2)
            ActivityUtils.startActivity(this, intent)
        }
    }

    override fun onCountChanged(count: Int) {
        binding.layoutBottom.also {
            // 0 hides the badge, 1 to 99 shows the number, and any other value, such as 150, shows
            // the no_read_message string.
            when (count) {
                0 -> {
                    it.sealNum.setInvisible(true)
                }
                in 1..99 -> {
                    it.sealNum.setInvisible(false)
                    it.sealNum.text = count.toString()
                }
                else -> {
                    it.sealNum.setInvisible(false)
                    it.sealNum.text = getString(R.string.no_read_message)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            if (intent != null) {
                // A true "systemconversation" extra selects tab 0. Otherwise "initialTabIndex"
                // picks the tab; when it is missing the default is -1, so nothing changes.
                val data = intent.getBooleanExtra("systemconversation", false)
                if (data) {
                    binding.viewpager2.setCurrentItem(0, false)
                } else {
                    val index = intent.getIntExtra("initialTabIndex", -1)
                    if (index >= 0) {
                        changeSelectedTabState(index, true)
                        binding.viewpager2.setCurrentItem(index, false)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes one "conversation_exposure" record; it is called from onCreate and from each chat-tab
     * click.
     */
    private fun savePreviewDB() {
        RecordDBManager.insertDb(
            RecordLogEntity(
                "front_message",
                "",
                "conversation_exposure",
                "exposure",
                "",
                "message"
            )
        )
    }

    override fun onResume() {
        super.onResume()
        val millis = System.currentTimeMillis()
        // Measures the time from onResume until the main queue first goes idle; more than 2000 ms,
        // for example 2350, is logged as "slow_rendering" with "2350". Returning false removes the
        // handler after that single run.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            val realTime =  System.currentTimeMillis() - millis
            if (realTime > 2000) {
                RecordDBManager.performance("slow_rendering", realTime.toString())
            }
            return@IdleHandler false
        })
    }
}
