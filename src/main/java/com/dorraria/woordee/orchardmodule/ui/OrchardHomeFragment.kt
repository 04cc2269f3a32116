/*
 * Runs the orchard game screen: it loads the account and tree state through OrchardHomeViewModel,
 * shows water, gold, level and progress, and lets the user water once or in bulk, shake for
 * rewards, collect droplets from tasks and claim prizes once the tree reaches its top level. Click
 * handlers set up in clickEvent send requests to the view models, and the LiveData observers set
 * up in initObserver take the results. Those observers write shared fields such as
 * orchardHomeInfo, treeInfo, WATERING_TYPE and awardMultipleList, and chain pop-ups through the
 * listener objects. An account that is not yet initialised goes through a newbie-guide sequence
 * driven by guideConfigData and the target marker. Sharing uses the WeChat SDK through wxApi,
 * which onCreate creates, and isNeedsRefreshed defers a reload to the next onResume after the user
 * opens another page or dialog.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.ReceiveWaterDropletPopAdapter
import com.dorraria.woordee.orchardmodule.base.BaseFragment
import com.dorraria.woordee.orchardmodule.common.PageSignal
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.common.utils.SDKUtil
import com.dorraria.woordee.orchardmodule.common.utils.UIUtils
import com.dorraria.woordee.orchardmodule.data.AddressInfo
import com.dorraria.woordee.orchardmodule.data.Award
import com.dorraria.woordee.orchardmodule.data.GuideConfig
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.data.Reward
import com.dorraria.woordee.orchardmodule.data.RewardCategoryItem
import com.dorraria.woordee.orchardmodule.data.ShakeData
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop
import com.dorraria.woordee.orchardmodule.data.Tree
import com.dorraria.woordee.orchardmodule.data.UserInviteData
import com.dorraria.woordee.orchardmodule.data.WateringModel
import com.dorraria.woordee.orchardmodule.databinding.FragmentOrchardHomeLayoutBinding
import com.dorraria.woordee.orchardmodule.databinding.FullLevelRewardPictureLayoutBinding
import com.dorraria.woordee.orchardmodule.dialog.BlindBoxRewardDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.ChangeAwardDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.MyHarvestDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.OrchardRulesDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.RipeFruitRewardDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.UpgradePrizeCategoryDialog
import com.dorraria.woordee.orchardmodule.dialog.WaterDropletDialogFragment
import com.dorraria.woordee.orchardmodule.dialog.WaterUsageRecordDialogFragment
import com.dorraria.woordee.orchardmodule.enumerate.DropletTaskStatus
import com.dorraria.woordee.orchardmodule.enumerate.GuidePages
import com.dorraria.woordee.orchardmodule.enumerate.ShareType
import com.dorraria.woordee.orchardmodule.enumerate.TaskWaterDropType
import com.dorraria.woordee.orchardmodule.guide.util.CustomToast
import com.dorraria.woordee.orchardmodule.guide.util.QRCodeUtil
import com.dorraria.woordee.orchardmodule.popview.GoldRewardPopView
import com.dorraria.woordee.orchardmodule.popview.LevelUpPopView
import com.dorraria.woordee.orchardmodule.popview.LoadingPopView
import com.dorraria.woordee.orchardmodule.popview.ReceiveSeedPopView
import com.dorraria.woordee.orchardmodule.popview.SelectPrizePopView
import com.dorraria.woordee.orchardmodule.popview.ShakeRewardPopView
import com.dorraria.woordee.orchardmodule.popview.ShareRipeFruitRewardPopView
import com.dorraria.woordee.orchardmodule.popview.WateringAnimationView
import com.dorraria.woordee.orchardmodule.ui.popup.InviteNewPopup
import com.dorraria.woordee.orchardmodule.ui.popup.ShareWechatPopup
import com.dorraria.woordee.orchardmodule.viewmodel.AnimationViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.ConfigViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.NetworkViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.NewbieGuideViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.OrchardHomeViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.PopRequestViewModel
import com.dorraria.woordee.orchardmodule.viewmodel.PopViewModel

import java.text.SimpleDateFormat
import java.util.Random
import java.util.TimeZone

import com.dorraria.woordee.orchardmodule.common.utils.getEventGardenTask
import com.dorraria.woordee.orchardmodule.common.utils.getFormatGoldNumber
import com.dorraria.woordee.orchardmodule.common.utils.getLevel
import com.dorraria.woordee.orchardmodule.common.utils.getLevel_tips
import com.dorraria.woordee.orchardmodule.common.utils.getLevelTreeIocn
import com.dorraria.woordee.orchardmodule.common.utils.getMaxLevel
import com.dorraria.woordee.orchardmodule.common.utils.getAccountInit
import com.dorraria.woordee.orchardmodule.common.utils.getBuildTransaction
import com.dorraria.woordee.orchardmodule.common.utils.getMultipleTips
import com.dorraria.woordee.orchardmodule.common.utils.isReceive
import com.dorraria.woordee.orchardmodule.common.utils.isReceivedPrize
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.common.utils.setInvisible
import com.dorraria.woordee.orchardmodule.common.utils.typeface

/**
 * 果园首页
 */
class OrchardHomeFragment : BaseFragment<FragmentOrchardHomeLayoutBinding>() {
    /**
     * Rebuilt by setShareReq and sharePictureToWX right before each sendReq, so it only ever holds
     * the most recent share request.
     */
    private lateinit var req: SendMessageToWX.Req
    /**
     * Copied from the isShake flag of the award being shown; both level-up listeners branch on it,
     * where 1 opens the shake pop-up and any other value opens the gold pop-up.
     */
    private var isShake_ = 0 // 是否是摇一摇奖励，1为是
    /**
     * Level of the award currently shown in the bulk-watering chain; goldRewardListener removes
     * the awards for this level from awardMultipleList before showing the next one.
     */
    private var upgradeToLevel: Int? = null // 果树升级到不同的等级
    /**
     * Gold amount handed to updateGoldReward when the gold pop-up opens; it comes from the current
     * award, or from guideConfigData while the guide runs.
     */
    private var goldAward: Int = 0 // 奖励的金币数
    /**
     * Copied from the account's isDailyWateringLimit on every info load and every watering result.
     */
    private var dailyWateringLimit: Int = 0 // 每日浇水限制

    /**
     * Filled by the mpWechatUrl observer; when the matching droplet task opens, it is set as the
     * QR code URL of shareWechatPopup1, and only if it has already loaded.
     */
    private var weChatPublicAccount: String? = null // 微信公众号链接
    /**
     * Filled by the enterpriseWechatUrl observer and fed to shareWechatPopup0 in the same way when
     * the enterprise task opens.
     */
    private var enterprisePublicAccount: String? = null // 企业微信公众号链接
    /**
     * Last shake response; shakeDismiss reads its goldReward to decide how much gold the follow-up
     * pop-up shows.
     */
    private var shakeResult: ShakeData? = null //摇一摇
    /**
     * The shake pop-up that is currently open; each new shake result is forwarded to it through
     * onShakeResult.
     */
    private var showShakeReward: ShakeRewardPopView? = null

    /**
     * Filled from taskWaterDropResult and used as the list in the guide's copy of the droplet
     * dialog.
     */
    private var taskWaterDrops: List<TaskWaterDrop>? = null // 收取水滴数据

    /**
     * Remaining shake count from the last info load; the countdown timer starts only while it is
     * above zero.
     */
    private var shakeTimes = 0 //摇一摇活动次数
    /**
     * Tree level taken from the last info load, exposed through getCurrentLevel and
     * setCurrentLevel.
     */
    private var currentLevel = 0 //果树当前等级
    /**
     * 0 means single watering and 1 means bulk watering; it is set when a watering request is sent
     * and read later by wateringType to pick the reward flow.
     */
    private var WATERING_TYPE = 0 //浇水类型
    /**
     * Adapter for the droplet task list shown inside the guide mask; it is created anew each time
     * loadRlvGuidePage runs.
     */
    private var dropletPopAdapter: ReceiveWaterDropletPopAdapter? = null // 领取水滴

    /**
     * Last tip toast shown by tapping the tree; it is hidden whenever the page_selected event
     * fires.
     */
    private var toast: CustomToast? = null

    /**
     * Replaced by every info result and every watering result, and read by most click handlers and
     * listeners as the current account state.
     */
    private var orchardHomeInfo: OrchardHomeInfo? = null // 果园首页数据模型
    /**
     * Always the first element of the account's trees list at the time of the last update.
     */
    private var treeInfo: Tree? = null   // 果树信息

    /**
     * Each animation reference is cancelled in releaseAnimation and restarted in startAnimation;
     * it stays null if creating it in initView threw.
     */
    private var shakeAnimation: ObjectAnimator? = null // 礼盒动画变量
    private var treasureChestAnimation: ObjectAnimator? = null // 宝箱动画变量
    private var cloudsAnimation: ObjectAnimator? = null // 祥云动画变量
    private var alphaAnimation: ObjectAnimator? = null // 树苗透明度动画变量
    private var shakeByPropertyAnim: ObjectAnimator? = null // 点击动画

    /**
     * Off-screen layout inflated in initView and filled by initSharePicture; it is rendered to a
     * bitmap for the album save and for the WeChat image share.
     */
    private lateinit var pictureBinding: FullLevelRewardPictureLayoutBinding // 分享收获图片模板

    /**
     * Set before leaving for another page or dialog, so that onResume reloads quietly once and
     * then clears it.
     */
    private var isNeedsRefreshed = false // 返回页面时是否需要刷新
    /**
     * Becomes true the first time the animations are cancelled and is never reset, so every later
     * onResume restarts them.
     */
    private var isCancelAnimation = false // 是否需要停止动画
    /**
     * Task type chosen by goToGarden; once info shows an initialised account, it is opened through
     * jumpTaskPage, and DEFAULT means no jump.
     */
    private var orchardHome = TaskWaterDropType.DEFAULT // 进入果园后跳转的任务类型
    /**
     * Every view model here comes from viewModels(), so it is scoped to this fragment and shared
     * by all the observers and handlers below.
     */
    private val animationViewModel: AnimationViewModel by viewModels()
    private val popViewModel: PopViewModel by viewModels()
    internal val orchardHomeViewModel: OrchardHomeViewModel by viewModels()
    private val popRequestViewModel: PopRequestViewModel by viewModels()
    private val networkViewModel: NetworkViewModel by viewModels()
    private val newbieGuideViewModel: NewbieGuideViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Prize category picked in the upgrade dialog; when the lead-task guide closes it is passed to
     * initAccount.
     */
    private var categoryId: String? = null // 奖品类别id
    /**
     * Guide figures from getGuideConfig_2; loadLottieAnimation uses them for the water, gold,
     * progress and level shown while the guide runs.
     */
    private var guideConfigData: GuideConfig? = null // 种摇钱树引导页面配置数据
    /**
     * The single running shake countdown; cancelTimers clears it before a new one starts and again
     * in onDestroy.
     */
    private var shakeDownTimer: CountDownTimer? = null //摇一摇定时器
    /**
     * True while the info observer sees an uninitialised account; toOrchardTask jumps to a task
     * only while this is true.
     */
    private var isLoadGuidePage = false //是否加载种树页面

    /**
     * Queue of per-level awards from one bulk watering, taken from the front as each level-up
     * pop-up closes.
     */
    private var awardMultipleList: ArrayList<Award> = arrayListOf()

    /**
     * Guide step marker: the info observer sets "1" for an uninitialised account, and
     * loadLottieAnimation moves it from "1" to "2" and then handles step "2".
     */
    private var target: String? = null

    /**
     * Set when a droplet task is opened, so that the next onResume also sends refresh_task_water
     * to the droplet list.
     */
    private var isOperateDropletTask = false  // 是否操作了水滴任务

    /**
     * goToGarden sets it and the info observer clears it after jumping, which limits the jump to
     * one per goToGarden call.
     */
    public var srcMain: Boolean = true
    /**
     * Id of the droplet task opened last; finishCurrentTask reports it, and it is an empty string
     * until a task has been opened.
     */
    private var currentTaskId: String = ""

    /**
     * Set only when regToWX runs; onDestroy unregisters it from the activity.
     */
    private var wxRefreshReceiver: BroadcastReceiver? = null

    fun getCurrentLevel(): Int {
        return currentLevel
    }


    fun setCurrentLevel(currentLevel: Int) {
        this.currentLevel = currentLevel
    }

    fun getShakeResult(): ShakeData? {
        return shakeResult
    }

    fun setShakeResult(shakeResult: ShakeData?) {
        this.shakeResult = shakeResult
    }

    /**
     * Maps an outside type code to a task type: 2 is the mark task, 3 the PE task, 4 the audit
     * task, and any other value DEFAULT, which means no jump. For example, goToGarden(3) stores
     * WOODEEPETASK, and the next info result opens that task page.
     */
    fun goToGarden(type: Int) {
        srcMain = true
        isNeedsRefreshed = true
        orchardHome = when (type) {
            2 -> TaskWaterDropType.WOODEEMARKTASK
            3 -> TaskWaterDropType.WOODEEPETASK
            4 -> TaskWaterDropType.WOODEEAUDITTASK
            else -> TaskWaterDropType.DEFAULT
        }
        // While the fragment is resumed, the reload runs now with the loader; otherwise
        // isNeedsRefreshed makes onResume reload without the loader.
        if (isResumed) {
            loadOrchardData(true)
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrchardHomeLayoutBinding {
        // attachToParent is false because the fragment attaches the returned root itself.
        return FragmentOrchardHomeLayoutBinding.inflate(inflater, container, false)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * Lazy because requireContext needs an attached fragment; the popup builds the share request
     * and this callback only sends it through wxApi.
     */
    private val invitePopup by lazy {
        InviteNewPopup(requireContext()) { shareReq ->
            wxApi.sendReq(shareReq)
        }
    }

    /**
     * Popup for the enterprise WeChat task; confirming it reports currentTaskId as finished.
     */
    private val shareWechatPopup0: ShareWechatPopup by lazy {
        ShareWechatPopup(
            requireContext(),
            getString(R.string.title_dialog_share_0),
            getString(R.string.text_name_platform_0)
        ) {
            finishCurrentTask()
        }
    }

    /**
     * Popup for the public-account task; it uses the same finish-task callback as
     * shareWechatPopup0.
     */
    private val shareWechatPopup1: ShareWechatPopup by lazy {
        ShareWechatPopup(
            requireContext(),
            getString(R.string.title_dialog_share_1),
            getString(R.string.text_name_platform_1)
        ) {
            finishCurrentTask()
        }
    }

    // 单次浇水升级弹框回调
    private var levelUpListener = object : LevelUpPopView.LevelUpListener {
        // Follows a single-watering level-up: isShake_ decides whether the shake pop-up or the
        // gold pop-up opens next, and the gold pop-up gets goldAward; the level argument is not
        // read.
        override fun levelUpReward(level: Int) {
            activity?.let {
                if (isShake_ == 1) {
                    showShakeReward = popViewModel.showShakeReward(it, shakeRewardListener)
                } else {
                    popViewModel.showGoldReward(it, goldRewardListener).updateGoldReward(goldAward)
                }
            }
        }
    }

    // 叠加浇水升级弹框回调，依次展示每一级的奖励
    private var multipleLevelUpListener = object : LevelUpPopView.LevelUpListener {
        // Moves the bulk-watering queue forward. For example, with awards for levels 3 and 4,
        // closing the level-3 pop-up removes that award and opens the level-4 pop-up with its gold
        // and shake values. Closing the level-4 pop-up empties the list and opens the gold pop-up
        // with level 4's gold. When isShake_ is 1 the list is left as it is and the shake pop-up
        // opens.
        override fun levelUpReward(level: Int) {
            activity?.let {
                if (isShake_ != 1) {
                    awardMultipleList.removeAll(awardMultipleList.filter { award ->
                        award.upgradeToLevel == level
                    }.toSet())
                    if (awardMultipleList.isNotEmpty()) {
                        goldAward = awardMultipleList[0].goldReward
                        isShake_ = awardMultipleList[0].isShake
                        upgradeToLevel = awardMultipleList[0].upgradeToLevel
                        LogUtils.e("upgradeToLevel=${upgradeToLevel}")
                        // upgradeToLevel was assigned from the head of the non-empty list on the
                        // line before, so it is not null here.
                        showMultipleLevelPopView(upgradeToLevel!!)
                    } else {
                        popViewModel.showGoldReward(it, goldRewardListener).updateGoldReward(goldAward)
                    }
                } else {
                    showShakeReward = popViewModel.showShakeReward(it, shakeRewardListener)
                }
            }
        }
    }

    // 金币奖励弹框回调
    private var goldRewardListener = object : GoldRewardPopView.GoldRewardListener {
        // While the account is uninitialised, closing the gold pop-up moves the guide on to the
        // receive-water step. Otherwise it reloads info, and after bulk watering it removes the
        // award just shown and opens the next queued level-up pop-up.
        override fun goldReward() {
            orchardHomeInfo?.let { info ->
                if (info.isInit == GuidePages.UN_INITIALIZE.value) {
                    activity?.let {
                        newbieGuideViewModel.showReceiveWaterNewbieGuide(it)
                    }
                } else {
                    orchardHomeViewModel.getInfo()
                    if (WATERING_TYPE == 1) {
                        awardMultipleList.removeAll(awardMultipleList.filter { award ->
                            award.upgradeToLevel == upgradeToLevel
                        }.toSet())
                        // The context check stops a new pop-up from opening after the fragment has
                        // detached.
                        if (awardMultipleList.isNotEmpty() && context != null) {
                            upgradeToLevel = awardMultipleList[0].upgradeToLevel
                            goldAward = awardMultipleList[0].goldReward
                            isShake_ = awardMultipleList[0].isShake
                            showMultipleLevelPopView(awardMultipleList[0].upgradeToLevel)
                        }
                    }
                }
            }
        }
    }

    // 摇一摇弹框回调
    private var shakeRewardListener = object : ShakeRewardPopView.ShakeRewardListener {
        // Sends the shake request only while attached; the reply comes back through the
        // shakeResult observer, which forwards it to the open pop-up.
        override fun shake() {
            if (context != null) {
                orchardHomeViewModel.shake()
            }
        }

        // When the shake pop-up closes, the gold won in the last shake opens the gold pop-up and
        // is logged; nothing happens if no shake result has arrived.
        override fun shakeDismiss() {
            context?.let { context ->
                shakeResult?.let { result ->
                    val goldReward = result.goldReward
                    popViewModel.showGoldReward(context, goldRewardListener).updateGoldReward(goldReward)
                    orchardHomeViewModel.setEventBurial("shake_award", "event_garden_shake", null, goldReward.toString())
                }
            }
        }
    }

    // 领水滴弹框回调
    private var receiveWaterListener = object : WaterDropletDialogFragment.ReceiveWaterDropletListener {
        override fun usageRecord() {
            WaterUsageRecordDialogFragment().show(parentFragmentManager)
        }

        // Records the task id and sets both refresh flags, so that returning to this page reloads
        // info and the droplet list. A TO_COMPLETE task opens its destination by type, a
        // WAIT_RECEIVE task claims its reward, and any other status only sets the flags.
        override fun toCompleteDropletTask(view: View, taskWaterDrop: TaskWaterDrop) {
            val status = taskWaterDrop.status
            val id = taskWaterDrop.id
            currentTaskId = id
            isOperateDropletTask = true
            isNeedsRefreshed = true
            if (status == DropletTaskStatus.TO_COMPLETE.status) {
                orchardHomeViewModel.setEventBurial("water_task", taskWaterDrop.type.getEventGardenTask().toString(), id, null)
                when (taskWaterDrop.type) {
                    TaskWaterDropType.INVITE.value -> {
                        // The invite data comes back through userInviteResult, which opens
                        // invitePopup.
                        orchardHomeViewModel.userInvite()
                    }
                    TaskWaterDropType.DNA.value -> {
                        // Content pages open in ContentActivity, which picks the page from the
                        // page_content extra.
                        ActivityUtils.startActivity(Bundle().apply {
                            putString("page_content", PageSignal.DNA.value)
                        }, ContentActivity::class.java)
                    }
                    TaskWaterDropType.CORPUS.value -> {
                        ActivityUtils.startActivity(Bundle().apply {
                            putString("page_content", PageSignal.CORPUS.value)
                        }, ContentActivity::class.java)
                    }
                    TaskWaterDropType.ENTERPRISEWECHAT.value -> {
                        // Nothing is shown when the task has no icon; the QR URL is replaced only
                        // once the config URL has loaded.
                        if (taskWaterDrop.icon != null) {
                            enterprisePublicAccount?.let { shareWechatPopup0.qrCodeUrl = it }
                            XPopup.Builder(requireContext()).asCustom(shareWechatPopup0).show()
                        }
                    }
                    TaskWaterDropType.MPWECHAT.value -> {
                        if (taskWaterDrop.icon != null) {
                            weChatPublicAccount?.let { shareWechatPopup1.qrCodeUrl = it }
                            XPopup.Builder(requireContext()).asCustom(shareWechatPopup1).show()
                        }
                    }
                    TaskWaterDropType.SHARE.value -> {
                        // userShareResult then builds the WeChat webpage request and reports the
                        // task finished.
                        if (wxApi.isWXAppInstalled) {
                            orchardHomeViewModel.userShare()
                        } else {
                            MyToastUtils.showTip(getString(R.string.error_wx_not_install))
                        }
                    }
                    TaskWaterDropType.ADDRESS.value -> {
                        ActivityUtils.startActivity(Bundle().apply {
                            putString("page_content", PageSignal.ADDRESS.value)
                        }, ContentActivity::class.java)
                    }
                    // These task types are handled outside this module, so the task id and type
                    // are passed to the SDK task interface.
                    TaskWaterDropType.WOODEEPETASK.value,
                    TaskWaterDropType.WOODEEMARKTASK.value,
                    TaskWaterDropType.WOODEEAUDITTASK.value,
                    TaskWaterDropType.BINDWECHAT.value,
                    TaskWaterDropType.RESUME.value -> {
                        SDKUtil.taskInterface.jumpTaskPage(id, taskWaterDrop.type)
                    }
                }
            } else if (status == DropletTaskStatus.WAIT_RECEIVE.status) {
                // The receiveRewardResult observer shows the tip, refreshes the lists and logs the
                // claim.
                orchardHomeViewModel.receiveReward(id)
            }
        }

        override fun dismiss() {
            // Closing the droplet dialog reloads info quietly, because claims made inside it
            // change water and badges.
            orchardHomeViewModel.getInfo()
        }
    }

    /**
     * Confirming asks for the seed for the current tree; receiveSeedResult then opens the prize
     * selection pop-up.
     */
    private val receiveSeedPopView: ReceiveSeedPopView by lazy {
        ReceiveSeedPopView(requireContext()) {
            orchardHomeViewModel.receiveSeed(treeInfo?.id)
        }
    }

    private val selectPrizePopView: SelectPrizePopView by lazy {
        // Confirming the prize runs fruitTreeMaxLevel again, which moves on to the next step for
        // the tree's new flags.
        SelectPrizePopView(requireContext()) {
            fruitTreeMaxLevel()
        }
    }

    /**
     * The first access fixes the value: a null context at that moment gives null, and later show
     * and dismiss calls then do nothing.
     */
    private val loadingPopView: LoadingPopView? by lazy {
        context?.let { popViewModel.loadingPopView(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers for network changes before any view exists; the WeChat API object is created
        // here so that every share path and the invite popup can use wxApi.
        super.onCreate(savedInstanceState)
        networkViewModel.registerNetworkListener()
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(requireContext(), SDKUtil.configModel.wxAppId)
        // Registration with WeChat is set up only when the config says the app id is not yet
        // registered.
        if (!SDKUtil.configModel.hasRegisterWx) {
            // 将该app注册到微信分享
            regToWX()
        }
    }

    /**
     * Applies the number typeface to the water and level labels, wires the click and droplet
     * handlers, builds the float animations, listens for tab changes and inflates the share
     * picture.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {

            activity?.let {
                tvNumberWaterDroplets.typeface(it) // 设置浇水按钮滴个数字体
                tvReceiveWaterDroplets.typeface(it) // 设置领水滴按钮滴个数字体
                tvFruitTreeGrade.typeface(it)
            }
            // 果园界面点击事件
            clickEvent(binding)
            // 初始化动画
            try {
                // If an animation builder throws, the exception is printed and the remaining
                // fields stay null, so their start and cancel calls do nothing.
                treasureChestAnimation =
                    animationViewModel.levitationAnimation(binding.clTreasureChest) // 宝箱动画
                shakeAnimation =
                    animationViewModel.levitationAnimation(binding.clShake) // 礼盒动画
                cloudsAnimation =
                    animationViewModel.levitationAnimation(binding.imageOrchardClouds) // 祥云动画
                alphaAnimation =
                    animationViewModel.alphaAnimation(binding.imageFruitTreeBackground) // 果树透明度动画
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //设置自定义水滴点击监听
            myWaterItem.setWaterClickResult { item, x ->
                orchardHomeViewModel.receiveWater(
                    item.id,
                    x,
                    !binding.myWaterItem.hasWaters()
                )
            }

            // Any tab change hides the tree tip toast; the garden page (3 in the main screen's
            // pager) also refreshes this page without the loader.
            LiveEventBus.get<Int>("page_selected").observe(this@OrchardHomeFragment) {
                toast?.hide()
                if (it == 3) {
                    loadOrchardData(false)
                }
            }

            // Inflated without a parent, so it never shows on screen and is only drawn into
            // bitmaps.
            pictureBinding = FullLevelRewardPictureLayoutBinding.inflate(layoutInflater)
            fragmentResultListener()
        }
    }

    private fun fragmentResultListener() {
        // Dialogs shown on the parent fragment manager can post refresh_home_info to trigger a
        // quiet reload of this page.
        setFragmentResultListener("refresh_home_info") { _, _ ->
            loadOrchardData(false)
        }
    }

    /**
     * Shows the first-entry tip, then stops if offline; otherwise it loads info with the loader,
     * fetches both WeChat URLs and asks for the default address.
     */
    override fun loadData() {
        super.loadData()
        checkFirstEnter()
        // checkNetworkConnected returns true when the device is offline, and it has already shown
        // the toast.
        if (checkNetworkConnected()) {
            return
        }
        loadOrchardData(true)
        loadWeChatDate()
        popRequestViewModel.getTrDefaultAddress()
    }

    /**
     * Reloads only when a flag was set while the user was away, sends the droplet-list refresh
     * only after a droplet task, and then re-arms the back-key hook and the animations.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedsRefreshed) {
            loadOrchardData(false)
            isNeedsRefreshed = false
            if (isOperateDropletTask) { // 刷新水滴界面
                setFragmentResult("refresh_task_water", bundleOf())
                isOperateDropletTask = false
            }
        }
        interceptKeyDown()
        startAnimation()
    }

    /**
     * Makes the root view focusable so that it receives key events, then consumes the back key
     * while the account is still uninitialised so the guide cannot be left; exceptions are
     * ignored.
     */
    private fun interceptKeyDown() {
        try {
            view?.isFocusableInTouchMode = true //additional configuration
            view?.requestFocus()
            view?.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) { //Intercept Event Listeners
                    // getAccountInit true gives false, so back passes through; false gives true,
                    // so back is consumed; before info has loaded the null falls back to false.
                    return@setOnKeyListener orchardHomeInfo?.isInit?.getAccountInit()?.not()
                        ?: false
                } else {
                    return@setOnKeyListener false
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The preference defaults to true, so the tip appears both as a plain tip and as a custom
     * message on the first entry only, and is then switched off.
     */
    private fun checkFirstEnter() {
        if (SPUtils.getInstance().getBoolean("is_first_enter", true)) {
            MyToastUtils.showTip(StringUtils.getString(R.string.is_first_tips), true)
            activity?.let { MyToastUtils.showCustomMessage(it, StringUtils.getString(R.string.is_first_tips)) }
            SPUtils.getInstance().put("is_first_enter", false)
        }
    }


    /**
     * Each handler uses single debouncing, so rapid taps cannot open two dialogs or send two
     * requests; each button also logs its own code through setEventBurial.
     */
    private fun clickEvent(binding: FragmentOrchardHomeLayoutBinding) {
        //果园首页领水滴配置
        ClickUtils.applySingleDebouncing(binding.clReceiveWaterDroplet) {
            if (checkNetworkConnected()) return@applySingleDebouncing
            // The dialog gets the current info snapshot, and its task clicks come back through
            // receiveWaterListener.
            WaterDropletDialogFragment(
                orchardHomeInfo
            ).setReceiveWaterListener(
                receiveWaterListener
            ).show(parentFragmentManager)
            orchardHomeViewModel.setEventBurial("orchard_rules", "event_garden_click", null, "5")
        }
        // 帮助
        ClickUtils.applySingleDebouncing(binding.imageOrchardRules) {
            OrchardRulesDialogFragment().show(parentFragmentManager)
            orchardHomeViewModel.setEventBurial("orchard_rules", "event_garden_click", null, "1")
        }
        // 分享
        ClickUtils.applySingleDebouncing(binding.imageShare) {
            // Only requests the invite data; the popup opens in the userInviteResult observer.
            orchardHomeViewModel.userInvite()
            orchardHomeViewModel.setEventBurial("orchard_rules", "event_garden_click", null, "4")
        }
        // 我的收获
        ClickUtils.applySingleDebouncing(binding.imageMyHarvest) {
            // Sets the refresh flag because the harvest dialog can change prize state before the
            // user returns.
            isNeedsRefreshed = true
            MyHarvestDialogFragment(orchardHomeInfo).show(parentFragmentManager)
            orchardHomeViewModel.setEventBurial("orchard_rules", "event_garden_click", null, "2")
        }
        // 点击果实树
        ClickUtils.applySingleDebouncing(binding.iconFruitTree) {
            // Random picks an index from 0 to size minus 1, so every tip in the array can be
            // shown.
            val tips = StringUtils.getStringArray(R.array.tree_tips)
            val random: Int = Random().nextInt(tips.size)
            activity?.let {
                toast = MyToastUtils.showCustomMessage(it, tips[random])
            }
            shakeByPropertyAnim = animationViewModel.startShakeByPropertyAnim(binding.iconFruitTree,1f,1.1f,0.5f,1000)
            treeInfo?.apply {
                // At top level, if neither the reward flag nor the prize flag is set, tapping the
                // tree also offers the seed pop-up.
                if (isMax?.getMaxLevel()!! && !isReceiveReward?.isReceive()!! && !isReceivedReward?.isReceivedPrize()!!) {
                    popViewModel.showReceiveSeedPopView(
                        requireContext(), receiveSeedPopView
                    )
                }
            }
        }

        // 叠加描边按钮
        ClickUtils.applySingleDebouncing(arrayOf<View>(binding.slGoldNumber, binding.imageGoldNumber)) {
            // The gold page opens only when gold is known, but the refresh flag is set either way.
            orchardHomeInfo?.gold?.let {
                ActivityUtils.startActivity(Bundle().apply {
                    putString("page_content", PageSignal.GOLD.value)
                    putInt("gold_num", it)
                }, ContentActivity::class.java)
            }
            isNeedsRefreshed = true
            orchardHomeViewModel.setEventBurial("orchard_rules", "event_garden_click", null, "3")
        }

        // 单次浇水
        ClickUtils.applySingleDebouncing(binding.clNumberWaterDroplets) {
            singleWatering()
            // singleWatering disables the other watering buttons once the request is sent; they
            // stay disabled until the watering animation reports its end in the wateringResult
            // observer.
        }

        // 叠加浇水
        ClickUtils.applySingleDebouncing(binding.slMultipleWatering) {
            multipleWatering()
        }

        // 摇一摇
        ClickUtils.applySingleDebouncing(binding.iconShake) {
            activity?.let {
                showShakeReward = popViewModel.showShakeReward(it, shakeRewardListener)
            }
        }

        // The kettle disables both watering buttons first, then uses bulk watering whenever
        // maxWateringTimes is positive and single watering otherwise.
        ClickUtils.applySingleDebouncing(binding.iconWaterKettle) {
            binding.clNumberWaterDroplets.isEnabled = false
            binding.slMultipleWatering.isEnabled = false
            orchardHomeInfo?.apply {
                if (maxWateringTimes!! > 0) {
                    multipleWatering()
                } else {
                    singleWatering()
                }
            }
        }
        // 地址管理
        ClickUtils.applySingleDebouncing(binding.imageAddressManage) {
            ActivityUtils.startActivity(Bundle().apply {
                putString("page_content", PageSignal.ADDRESS.value)
            }, ContentActivity::class.java)
        }

        // 果树满级
        ClickUtils.applySingleDebouncing(binding.clTreasureChest) {
            // Sets the refresh flag because the chest can lead into prize dialogs that change tree
            // state.
            isNeedsRefreshed = true
            fruitTreeMaxLevel()
        }
    }

    /**
     * Checks in order: with neither reward nor prize received it offers the seed; with no reward
     * category it opens the category dialog with the top-level flag; at top level it opens the
     * blind box only when both flags are set, otherwise the seed; below top level it opens the
     * change-award dialog. For example, reward received, prize not received, a category set and
     * top level give the seed pop-up. Any exception, including from a null flag, is ignored and
     * nothing opens.
     */
    internal fun fruitTreeMaxLevel() {
        try {
            treeInfo?.apply {
                if (!isReceiveReward?.isReceive()!! && !isReceivedReward?.isReceivedPrize()!!) {
                    popViewModel.showReceiveSeedPopView(
                        requireContext(), receiveSeedPopView
                    )
                } else if (rewardCategory == null) { // 升级奖励
                    loadUpgradeAwardPopView(isMax?.getMaxLevel()!!)
                } else if (isMax?.getMaxLevel()!!) { // 选择奖励 后弹出盲盒奖励
                    if (isReceiveReward?.isReceive()!! && isReceivedReward?.isReceivedPrize()!!) {
                        val dialog = BlindBoxRewardDialogFragment(::openBlindBoxReward)
                        dialog._treeInfo = treeInfo
                        dialog._treeReward = rewardCategory
                        dialog.show(parentFragmentManager)
                    } else {
                        popViewModel.showReceiveSeedPopView(
                            requireContext(), receiveSeedPopView
                        )
                    }
                } else {
                    // The change-award dialog gets this fragment instead of a callback, so it can
                    // call this fragment's internal methods.
                    val dialog = ChangeAwardDialogFragment(this)
                    dialog.show(parentFragmentManager)
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 果树满级领取奖品
     */
    private fun receiveFruitReward(address: AddressInfo?) {
        // Called by RipeFruitRewardDialogFragment with the chosen address; a null address sends a
        // null id, and ripeFruitRewardResult handles the reply.
        orchardHomeViewModel.getRipeFruitReward(treeInfo?.id, address?.id)
    }

    /**
     * 单次浇水
     */
    private fun singleWatering() {
        // Checks in order: offline, top level (which goes to the prize flow instead), missing
        // water data (silent return) and not enough water (toast). Only then does it send one
        // watering amount for the first tree. For example, water 25 with a watering cost of 30
        // shows the toast and sends nothing.
        try {
            if (checkNetworkConnected()) return
            treeInfo?.let { tree ->
                if (tree.isMax?.getMaxLevel()!!) {
                    fruitTreeMaxLevel()
                    return
                }
            }
            orchardHomeInfo?.also { data ->
                if (data.water == null || data.watering == null) return
                if (data.water!! < data.watering!!) {
                    activity?.let {
                        MyToastUtils.showCustomMessage(
                            it, StringUtils.getString(R.string.tv_not_enough_water)
                        )
                    }
                    return
                }
                orchardHomeViewModel.watering(
                    data.trees?.get(0)?.id, data.watering
                )
                // The other two watering buttons stay disabled until the watering animation
                // reports status 1f.
                binding.slMultipleWatering.isEnabled = false
                binding.iconWaterKettle.isEnabled = false
                orchardHomeViewModel.setEventBurial(
                    "watering", "event_watering_number", null, data.watering.toString()
                )
                // wateringType reads this later to choose the single-watering reward flow.
                WATERING_TYPE = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 单次浇水提示
     */
    private fun showWateringTips() {
        // Shows nothing when the top-level flag is missing; otherwise it shows the top-level tip
        // or the ordinary watering tip.
        treeInfo?.isMax?.getMaxLevel()?.let { maxLevel ->
            if (maxLevel) {
                activity?.let {
                    MyToastUtils.showCustomMessage(
                        it,
                        StringUtils.getString(R.string.tv_max_watering_tips)
                    )
                }
            } else {
                activity?.let {
                    MyToastUtils.showCustomMessage(
                        it,
                        StringUtils.getString(R.string.tv_single_watering_tips)
                    )
                }
            }
        }
    }

    /**
     * 叠加浇水
     */
    private fun multipleWatering() {
        // Same checks as singleWatering, but the cost is the per-watering amount times
        // maxWateringTimes. For example, 10 per watering and 5 times cost 50: water 40 shows the
        // not-enough toast, while water 60 sends 50. A null amount or count returns silently.
        try {
            if (checkNetworkConnected()) return
            treeInfo?.let { tree ->
                if (tree.isMax?.getMaxLevel()!!) {
                    fruitTreeMaxLevel()
                    return
                }
            }
            orchardHomeInfo?.also { data ->
                // 计算叠加浇水所需的水量
                val multipleWateringWater = data.watering?.let {
                    data.maxWateringTimes?.let { times -> it * times }
                }
                if (data.water == null || multipleWateringWater == null) return
                if (data.water!! < multipleWateringWater) {
                    activity?.let {
                        MyToastUtils.showCustomMessage(
                            it, StringUtils.getString(R.string.tv_not_enough_water)
                        )
                    }
                    return
                }
                orchardHomeViewModel.watering(
                    data.trees?.get(0)?.id, multipleWateringWater
                )
                // Disables the single-watering button and the kettle until the animation ends.
                binding.clNumberWaterDroplets.isEnabled = false
                binding.iconWaterKettle.isEnabled = false
                orchardHomeViewModel.setEventBurial(
                    "watering",
                    "event_watering_number",
                    null,
                    multipleWateringWater.toString()
                )
                // Tells wateringType to queue every returned award and show them one level at a
                // time.
                WATERING_TYPE = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 完成当前任务
     */
    fun finishCurrentTask() {
        // Sends currentTaskId, which is empty before any droplet task has been opened; the
        // taskFinish observer reloads on success.
        popRequestViewModel.taskFinish(currentTaskId)
    }

    /**
     * 检测网络
     */
    private fun checkNetworkConnected(): Boolean {
        // Returns true when offline, after showing the toast. If the check itself throws, it shows
        // the same toast but returns false, so the caller goes on.
        try {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(StringUtils.getString(R.string.tv_network_unavailable))
                return true
            }
        } catch (e: Exception) {
            ToastUtils.showShort(StringUtils.getString(R.string.tv_network_unavailable))
            e.printStackTrace()
        }
        return false
    }


    /**
     * 分享收获图片
     */
    fun sharePrize(type: String) {
        // Saving to the album draws the prepared picture directly; every other type first asks the
        // server for share info, and the maxLevelShareInfo observer sends the result.
        if (type == ShareType.SAVE_TO_ALBUM.value) {
            UIUtils.saveToAlbum(UIUtils.createBitmapFromView(pictureBinding.root))
        } else {
            orchardHomeViewModel.getMaxLevelShareInfo(type)
        }

    }

    /**
     * 新手引导浇水后更新界面
     */
    fun loadLottieAnimation() {
        // Runs each time the guide's watering animation finishes. In step "1" it fetches the task
        // droplets, shows the water, level and progress after watering from guideConfigData, moves
        // to step "2" and opens the next guide. In step "2" it resets water and progress and opens
        // a level-up pop-up, whose gold pop-up then leads into the receive-water guide.
        orchardHomeInfo?.isInit?.apply {
            if (this == GuidePages.UN_INITIALIZE.value) {
                // 获取做任务得水滴
                orchardHomeViewModel.taskWaterDrop()
                binding.tvNumberWaterDroplets.text = "${getFormatGoldNumber(guideConfigData?.afterWatering.toString())}g"
                // goldAward is what the gold pop-up shows after the guide's level-up.
                goldAward = guideConfigData?.afterWateringGold!!
                if (target == "1") {
                    target = "2"
                    binding.gradeProgress.progressBar.progress =
                        guideConfigData?.afterWateringLevel!!
                    binding.tvFruitTreeGrade.text = guideConfigData?.level?.getLevel()
                    activity?.apply {
                        newbieGuideViewModel.showNewbieGuide(this, true, guideConfigData)
                    }
                } else if (target == "2") {
                    binding.gradeProgress.progressBar.progress = 0
                    binding.tvNumberWaterDroplets.text = "0g"
                    binding.tvFruitTreeGrade.text =
                        guideConfigData?.afterWateringLevel?.getLevel()
                    context?.let { it1 ->
                        popViewModel.showLevelUp(it1, levelUpListener).updateLevelUp(2)
                    }
                }
            }
        }
    }

    /**
     * open == true 显示加载框
     */
    private fun loadOrchardData(open: Boolean) {
        // The loader is dismissed by the info observer or by orchardInfoError, whichever fires.
        if (open) {
            loadingPopView?.show()
        }
        orchardHomeViewModel.getInfo()
    }

    /**
     * Every observer uses this fragment as lifecycle owner, not the view lifecycle owner, and most
     * of them write the shared fields read by the click handlers.
     */
    override fun initObserver() {
        super.initObserver()
        orchardHomeViewModel.apply {

            receiveSeedResult.observe(this@OrchardHomeFragment) {
                // A received seed always leads to the prize selection pop-up, whose confirmation
                // runs fruitTreeMaxLevel.
                popViewModel.showSelectPrizePopView(
                    requireContext(),
                    selectPrizePopView
                )
            }

            // 初始化账号
            initAccountResult.observe(this@OrchardHomeFragment) {
                // After account creation, info reloads, and if the guide was running the requested
                // task opens.
                orchardHomeViewModel.getInfo()
                toOrchardTask()
            }

            // 领取果实奖品
            ripeFruitRewardResult.observe(this@OrchardHomeFragment) { response: Record ->
                initSharePicture(response)
                orchardHomeViewModel.getInfo()
                popViewModel.showRipeFruitRewardPopView(
                    requireContext(),
                    ShareRipeFruitRewardPopView(
                        requireContext()
                    ) { type -> sharePrize(type) }.also { it.ripeFruitReward = response }
                )
                orchardHomeViewModel.setEventBurial("fruit_reward", "event_garden_award_top_level", null, response.productId)
            }
            //摇一摇
            shakeResult.observe(this@OrchardHomeFragment) {
                // Stored for shakeDismiss; the shake entry is hidden once no shakes remain, and
                // the result is passed to the open pop-up.
                this@OrchardHomeFragment.shakeResult = it
                if (it.remainingTimes <= 0) {
                    binding.clShake.visibility = View.GONE
                }
                showShakeReward?.onShakeResult(it)
            }

            // Takes account and tree state from the watering response, updates the labels, hides
            // the kettle and plays the watering animation; WateringCompleteAction receives the
            // response and the tree.
            wateringResult.observe(this@OrchardHomeFragment) { data ->
                try {
                    binding.apply {
                        // Cleared so that awards from an earlier watering are not shown again;
                        // wateringType appends the new awards.
                        awardMultipleList.clear()
                        orchardHomeInfo = data.account
                        treeInfo = data.account?.trees?.get(0)
                        dailyWateringLimit = data.account?.isDailyWateringLimit!!
                        tvNumberWaterDroplets.text = "${getFormatGoldNumber(data.account?.water.toString())}g"
                        treeInfo?.apply {
                            tvFruitTreeGrade.text = level?.getLevel()
                            // 值为百分比
                            gradeProgress.progressBar.progress = currentPercentage!!
                            clFruitTreeGrowth.visibility = View.VISIBLE
                            tvFruitTreeGrowthTips.text = currentMessage
                            iconFruitTree.setImageDrawable(level?.getLevelTreeIocn())
                            orchardHomeInfo?.maxWateringTimes?.also {
                                tvWateringNumber.text = "浇${it}次"
                                // Bulk watering is hidden whenever the allowed count is zero or
                                // below.
                                slMultipleWatering.setGone(it <= 0)
                            }
                            // 禁用浇水动画期间点击浇水按钮
                            iconWaterKettle.setInvisible(true)
                            popViewModel.showWateringAnimation(
                                requireContext(),
                                WateringAnimationView(
                                    requireContext(),
                                    WateringCompleteAction(this@OrchardHomeFragment, data, this)
                                ) { status ->
                                    if (status == 1f) { // 动画结束
                                        // Status 1f marks the end of the animation and is the only
                                        // point where the three watering controls are enabled
                                        // again.
                                        binding.clNumberWaterDroplets.isEnabled = true
                                        binding.slMultipleWatering.isEnabled = true
                                        binding.iconWaterKettle.isEnabled = true
                                    }
                                    LogUtils.e("浇水动画状态status=$status")
                                }
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // 摇钱树信息
            orchardHomeInfoResult.observe(this@OrchardHomeFragment) {
                // Dismisses the loader on every result, then either draws the full orchard for an
                // initialised account or starts the guide for a new one.
                loadingPopView?.dismiss()
                orchardHomeInfo = it
                it?.apply {
                    try {
                        binding.apply {
                            if (isInit.getAccountInit()) { // 已经激活果树账号
                                // false shows every control that the guide hides.
                                setViewVisible(false)
                                treeInfo = trees?.get(0)
                                this@OrchardHomeFragment.shakeTimes = shakeTimes!!
                                if (this@OrchardHomeFragment.shakeTimes > 0) {
                                    // The countdown is in milliseconds; a value of zero or below
                                    // hides the shake timer.
                                    setShakeDownTimer(
                                        shakeCountDown!!.toLong(), binding.tvShakeTime, binding.clShake
                                    )
                                }
                                // The available-water badge shows only when at least one task is
                                // finished.
                                if (finishTaskNum!! > 0) {
                                    binding.slWaterAvailable.visibility = View.VISIBLE
                                } else {
                                    binding.slWaterAvailable.visibility = View.GONE
                                }
                                tvNumberWaterDroplets.text = "${getFormatGoldNumber(water.toString())}g" // 千分位逗号
                                tvGoldNumber.text = getFormatGoldNumber(gold.toString())
                                maxWateringTimes?.also {
                                    tvWateringNumber.text = "浇${it}次"
                                    slMultipleWatering.setGone(it <= 0)
                                }

                                treeInfo?.apply {
                                    // Keeps the exposed level in step with the displayed tree.
                                    currentLevel = level!!
                                    tvFruitTreeGrade.text = level!!.getLevel()
                                    clFruitTreeGrowth.visibility = View.VISIBLE
                                    tvFruitTreeGrowthTips.text = currentMessage
                                    iconFruitTree.setImageDrawable(level!!.getLevelTreeIocn())
                                    gradeProgress.progressBar.progress = currentPercentage!!
                                    setTreePrize(this)
                                    // Reset to the default label on every load, so that the
                                    // top-level branches below are the only ones that change it.
                                    binding.tvLevelOpen.text = StringUtils.getString(R.string.tv_max_level_open)
                                    // At top level with the reward received and a category set,
                                    // the label changes to the waiting text; at top level without
                                    // the reward, the banner is hidden and the chest shows the
                                    // surprise text.
                                    if (isMax?.getMaxLevel()!!) {
                                        if (isReceiveReward?.isReceive()!!) {
                                            if (rewardCategory != null) {
                                                binding.tvLevelOpen.text = StringUtils.getString(R.string.tvWaitReceive)
                                            }
                                        } else {
                                            binding.imagePrizeBanner.visibility = View.GONE
                                            binding.iconTreasureChest.setImageResource(R.drawable.icon_treasure_chest)
                                            binding.tvLevelOpen.text = StringUtils.getString(R.string.tv_surprise)
                                        }
                                    }
                                }
                                // The guide is over, so toOrchardTask stops jumping.
                                isLoadGuidePage = false
                                // 进入果树页面跳转任务
                                if (orchardHome != TaskWaterDropType.DEFAULT && srcMain) {
                                    // Cleared before the jump so that later reloads do not open
                                    // the task page again.
                                    srcMain = false
                                    SDKUtil.taskInterface.jumpTaskPage(
                                        "",
                                        orchardHome.value
                                    )
                                }
                                this@OrchardHomeFragment.dailyWateringLimit = it.isDailyWateringLimit!!
                            } else { //果树账号初始化
                                // Marks guide step 1, fetches the guide config, opens the category
                                // dialog without the top-level flag and hides the regular
                                // controls.
                                target = "1"
                                isLoadGuidePage = true
                                newbieGuideViewModel.getGuideConfig_2()
                                context?.let {
                                    loadUpgradeAwardPopView(false)
                                }
                                setViewVisible(true)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            orchardInfoError.observe(this@OrchardHomeFragment) {
                // On error only the loader is dismissed; the page keeps its last state.
                loadingPopView?.dismiss()
            }

            // 果园分享
            userInviteResult.observe(this@OrchardHomeFragment) {
                // The same lazy popup is reused, with its data replaced by each new invite
                // response.
                XPopup.Builder(requireContext()).asCustom(invitePopup.also { data ->
                    data.data = it
                }).show()
            }

            userShareResult.observe(this@OrchardHomeFragment) {
                // Sends a webpage share with scene 1 and reports the task finished right after
                // sending, without waiting for WeChat's callback.
                setShareReq(it, 1)
                // 分享结束关闭任务
                finishCurrentTask()
            }

            // Any true task_finish event on the bus reloads info quietly.
            LiveEventBus.get("task_finish", Boolean::class.java).observe(this@OrchardHomeFragment) {
                if (it) {
                    loadOrchardData(false)
                }
            }

            // 果树升级奖励分享
            maxLevelShareInfo.observe(this@OrchardHomeFragment) {
                // WE_CHAT sends the picture with scene 0, CIRCLE_FRIEND with scene 1, and APP_LINK
                // copies the link; any other type does nothing.
                it.type.also { shareType ->
                    if (shareType == ShareType.WE_CHAT.value) {
                        sharePictureToWX(0)
                    } else if (shareType == ShareType.CIRCLE_FRIEND.value) {
                        sharePictureToWX(1)
                    } else if (shareType == ShareType.APP_LINK.value) {
                        ClipboardUtils.copyText(it.uri)
                        MyToastUtils.showCenterTip(
                            StringUtils.getString(R.string.text_copy_success)
                        )
                    }
                }
            }

            // 接口异常
            apiException.observe(this@OrchardHomeFragment) {
                // Every API exception shows the same server-error message.
                activity?.let {
                    MyToastUtils.showCustomMessage(
                        it, StringUtils.getString(R.string.tv_server_exception)
                    )
                }
            }

            respondTips.observe(this@OrchardHomeFragment) {
                // Shows the server-provided text as a custom message for 1000.
                activity?.let { context -> MyToastUtils.showCustomMessage(context, it,1000) }
            }

            // 处理收取水滴回参
            receiveRewardResult.observe(this@OrchardHomeFragment) {
                // After a droplet claim: tip, droplet-list refresh, quiet reload, guide task jump
                // when the guide is running, and a log of task type, id and water amount.
                MyToastUtils.showTip(
                    StringUtils.getString(R.string.tv_receive_task_tips)
                )
                setFragmentResult("refresh_task_water", bundleOf())
                orchardHomeViewModel.getInfo()
                toOrchardTask()
                orchardHomeViewModel.setEventBurial("water_task", it.type?.getEventGardenTask().toString(), it.id, it.water.toString())
            }
        }

        newbieGuideViewModel.apply {
            newbieGuideViewModel.showNewbieGuide.observe(this@OrchardHomeFragment) {
            }
            // 引导页面关键步骤关闭后事件
            newbieGuideViewModel.removedNewbieGuide.observe(this@OrchardHomeFragment) {
                try {
                    it.guideLabel?.also { label ->
                        when (label) {
                            "receive_water_guide" -> { // 显示收取水滴列表页面指引
                                loadRlvGuidePage()
                            }
                            "lead_task_guide" -> { // 显示种摇钱树的第一步
                                // categoryId was set by startFruitTree when the user started the
                                // tree in the category dialog.
                                binding.clWaterMask.visibility = View.GONE
                                orchardHomeViewModel.initAccount(categoryId)
                                orchardHomeViewModel.setEventBurial("gold", "event_garden_guide_finished",null,null)
                            }
                            "watering_guide" -> { // 显示浇水动画
                                // The completion action is loadLottieAnimation, and the status
                                // callback does nothing during the guide.
                                popViewModel.showWateringAnimation(
                                    requireContext(),
                                    WateringAnimationView(
                                        requireContext(),
                                        { loadLottieAnimation() }
                                    ) { }
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // 获取引导页面配置数据
            guideConfig.observe(this@OrchardHomeFragment) {
                // Shows the guide's starting water in place of the real account value.
                guideConfigData = it
                binding.tvNumberWaterDroplets.text = "${getFormatGoldNumber(guideConfigData?.water.toString())}g"
            }

        }

        // 获取做任务得水滴
        orchardHomeViewModel.taskWaterDropResult.observe(this@OrchardHomeFragment) {
            // Kept for loadRlvGuidePage, which lists these tasks in the guide mask.
            taskWaterDrops = it
        }

        //果树满级后领取分享后刷新界面
        popRequestViewModel.taskFinish.observe(this@OrchardHomeFragment) {
            // A finished task refreshes both the droplet list and the home info.
            if (it) {
                setFragmentResult("refresh_task_water", bundleOf())
                orchardHomeViewModel.getInfo()
            }
        }

        configViewModel.apply {
            mpWechatUrl.observe(this@OrchardHomeFragment) {
                weChatPublicAccount = it
                LogUtils.d("公众号链接mpWechatUrl=${it}")
            }

            enterpriseWechatUrl.observe(this@OrchardHomeFragment) {
                enterprisePublicAccount = it
                LogUtils.d("企业微信链接enterpriseWechatUrl=${it}")
            }
        }
        orchardHomeViewModel.waterList.observe(this@OrchardHomeFragment) {
            // Draws the droplets on the tree; tapping one calls receiveWater with its id, the x
            // position and whether the view has no droplets left.
            binding.myWaterItem.setWaters(it)
        }
    }

    /**
     * 满级后才弹出
     */
    internal fun showTreeMaxLevelDialog(tree: Tree) {
        // Reads the top-level flag from treeInfo but the reward flag from the tree argument, and
        // only then runs the prize flow.
        treeInfo?.isMax?.getMaxLevel()?.let { maxLevel ->
            if (maxLevel) { // 奖品为满级
                if (tree.isReceiveReward?.isReceive()!!) { // 可抽奖
                    fruitTreeMaxLevel()
                }
            }
        }
    }


    /**
     * 设置果树上奖品轮播图
     */
    private fun setTreePrize(tree: Tree) {
        // With a reward category, it shows the prize banner with autoplay only when there is more
        // than one reward, loads each picture through Glide with a placeholder on error, and sends
        // banner taps to fruitTreeMaxLevel. Without a category, it shows the plain chest.
        try {
            tree.apply {
                if (tree.rewardCategory != null) {
                    binding.imagePrizeBanner.visibility = View.VISIBLE
                    binding.iconTreasureChest.setImageResource(R.drawable.icon_prize_bg)
                    tree.rewardCategory?.rewardList?.apply {
                        binding.imagePrizeBanner.setAutoPlayAble(this.size > 1)
                        binding.imagePrizeBanner.setBannerData(this)
                        // 绑定数据
                        binding.imagePrizeBanner.loadImage { banner, model, view, position ->
                            Glide.with(requireContext())
                                .load(this[position].pic)
                                .error(
                                    R.drawable.icon_award_placeholder
                                )
                                .into(view as ImageView)
                        }
                    }
                    // The tap sets the refresh flag because the prize dialogs can change tree
                    // state.
                    binding.imagePrizeBanner.setOnItemClickListener { banner, model, view, position ->
                        isNeedsRefreshed = true
                        fruitTreeMaxLevel()
                    }
                } else {
                    binding.imagePrizeBanner.visibility = View.GONE
                    binding.iconTreasureChest.setImageResource(R.drawable.icon_treasure_chest)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取种树
     */
    private fun toOrchardTask() {
        // Runs only during the guide and only when goToGarden chose a task; the jump passes an
        // empty id.
        if (!isLoadGuidePage) return
        if (orchardHome != TaskWaterDropType.DEFAULT) {
            SDKUtil.taskInterface.jumpTaskPage("", orchardHome.value)
        }
    }


    private fun loadWeChatDate() {
        // The two replies fill weChatPublicAccount and enterprisePublicAccount through the config
        // observers.
        configViewModel.getMpWechatUrl_2()
        configViewModel.getEnterpriseWechatUrl_2()
    }

    /**
     * Assigned in onCreate; any share path before that would throw on this lateinit property.
     */
    internal lateinit var wxApi: IWXAPI
    private fun setShareReq(it: UserInviteData, sendMessageType: Int) {
        // Builds a webpage message from the invite data with the app icon as thumbnail, and sends
        // it with the caller's scene; if WeChat is missing it shows a toast instead.
        if (wxApi.isWXAppInstalled) {
            val webPage = WXWebpageObject()
            webPage.webpageUrl = it.uri
            val msg = WXMediaMessage(webPage)
            msg.title = it.title
            msg.description = it.summary
            val bitmap = ImageUtils.getBitmap(SDKUtil.configModel.appIconResource)
            msg.thumbData = ImageUtils.bitmap2Bytes(bitmap)
            req = SendMessageToWX.Req()
            req.transaction = getBuildTransaction("webpage")
            req.message = msg
            req.scene = sendMessageType
            wxApi.sendReq(req)
        } else {
            MyToastUtils.showCenterTip(getString(R.string.error_wx_not_install))
        }
    }

    /**
     * 果树升级奖励
     */
    private fun loadUpgradeAwardPopView(maxLevel: Boolean) {
        // If a dialog with this tag already exists, it is removed and no new one is shown on this
        // call; only when none exists is a new dialog created. So two calls in a row first show
        // the dialog and then remove it.
        try {
            val findFragment =
                parentFragmentManager.findFragmentByTag("UpgradeAwardDialogFragment")
            if (findFragment != null) {
                parentFragmentManager.beginTransaction().remove(findFragment)
                    .commitAllowingStateLoss()
            }
            if (findFragment == null) {
                // Picking a category goes to selectCategoryPrize; starting the tree goes to
                // startFruitTree with the category id.
                val prizeCategoryDialog = UpgradePrizeCategoryDialog(
                    { selectCategoryPrize(it, maxLevel) }, { startFruitTree(it) }
                )
                prizeCategoryDialog.orchardHomeInfo_ = orchardHomeInfo
                prizeCategoryDialog.treeId_ = treeInfo?.id
                prizeCategoryDialog.maxLevel_ = maxLevel
                prizeCategoryDialog.show(parentFragmentManager, "UpgradeAwardDialogFragment")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择奖品类别回调
     */
    private fun selectCategoryPrize(treeReward: RewardCategoryItem, maxLevel: Boolean) {
        // Reloads quietly so that the new category shows on the tree; at top level the blind box
        // opens at once with the chosen category.
        loadOrchardData(false)
        if (maxLevel) {
            val dialog = BlindBoxRewardDialogFragment(::openBlindBoxReward)
            dialog._treeInfo = treeInfo
            dialog._treeReward = treeReward
            dialog.show(parentFragmentManager)
        }
    }

    /**
     * 盲盒奖品
     */
    private fun openBlindBoxReward(it: Reward) {
        // The chosen blind-box reward goes to the address dialog, which calls receiveFruitReward.
        val dialog = RipeFruitRewardDialogFragment(::receiveFruitReward)
        dialog.reward_ = it
        dialog.show(parentFragmentManager)
    }


    /**
     * 选择奖品类别后开始种树
     */
    private fun startFruitTree(selectCategoryId: String?) {
        // Stores the category for the later initAccount call; the first guide step opens only for
        // an account that is not initialised.
        this.categoryId = selectCategoryId
        LogUtils.e("选择奖品类别categoryId=${selectCategoryId}")
        activity?.let { context ->
            if (!orchardHomeInfo?.isInit?.getAccountInit()!!) { // 显示种树的第一步引导页面
                newbieGuideViewModel.showNewbieGuide(
                    context, false, guideConfigData
                )
            }
        }
    }

    /**
     * 浇水模式
     */
    internal fun wateringType(it: WateringModel, tree: Tree) {
        // Single watering shows the watering tip, then, if there are awards, takes gold and shake
        // from the first one and opens the level-up pop-up for the tree's current level. Bulk
        // watering shows the count tip, queues every award and opens the pop-up for the first
        // award's level. For example, awards for levels 3 and 4 give the queue 3, 4, and the
        // pop-up for 3 opens first.
        when (WATERING_TYPE) {
            0 -> { //普通浇水
                showWateringTips()
                it.awards?.apply {
                    if (this.isNotEmpty()) {
                        goldAward = this[0].goldReward
                        isShake_ = this[0].isShake
                        showLevelPopView(tree.level!!)
                    }
                }
            }
            1 -> { // 叠加浇水
                MyToastUtils.showTip(orchardHomeInfo?.maxWateringTimes?.let { times -> getMultipleTips(times) })
                it.awards?.apply {
                    if (this.isNotEmpty()) {
                        awardMultipleList.addAll(it.awards!!)
                        goldAward = awardMultipleList[0].goldReward
                        upgradeToLevel = awardMultipleList[0].upgradeToLevel
                        isShake_ = this[0].isShake
                        showMultipleLevelPopView(this@OrchardHomeFragment.upgradeToLevel!!)
                    }
                }
            }
        }
    }


    /**
     * 是否显示小树提示
     */
    private fun setViewVisible(boolean: Boolean) {
        // true hides the regular controls for the guide, and false shows them again.
        binding.apply {
            tvFruitTreeGrowthTips.setGone(boolean)
            imageOrchardRules.setGone(boolean)
            imageMyHarvest.setGone(boolean)
            imageShare.setGone(boolean)
            imageGoldNumber.setGone(boolean)
            clTreasureChest.setGone(boolean)
            imageAddressManage.setGone(boolean)
        }
    }

    /**
     * 显示领取水滴碎片引导页面
     */
    private fun loadRlvGuidePage() {
        // Shows a static copy of the droplet dialog inside the mask and fills it with
        // taskWaterDrops; the guide pointer is posted so that it runs after layout, when the first
        // row exists to be pointed at.
        context?.also { context ->
            binding.clWaterMask.visibility = View.VISIBLE
            //顶部标题
            binding.clReceiveWaterMask.commonTitleDialog.tvUsageRecord.visibility = View.VISIBLE
            binding.clReceiveWaterMask.commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_receive_water)
            binding.clReceiveWaterMask.commonTitleDialog.bgDialog.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_title)
            // 设置收取水滴任务列表
            dropletPopAdapter = ReceiveWaterDropletPopAdapter()
            binding.clReceiveWaterMask.rvWaterTask.layoutManager = LinearLayoutManager(context)
            dropletPopAdapter?.setList(taskWaterDrops)
            binding.clReceiveWaterMask.rvWaterTask.adapter = dropletPopAdapter
            binding.clReceiveWaterMask.rvWaterTask.post {
                activity?.apply {
                    newbieGuideViewModel.showLeadTaskGuide(
                        this, binding.clReceiveWaterMask.rvWaterTask.getChildAt(0)
                    )
                }
            }

        }
    }


    /**
     * 获取单次浇水升级弹框
     */
    private fun showLevelPopView(level: Int) {
        // Shows the level tip, then a level-up pop-up whose close is handled by levelUpListener.
        MyToastUtils.showTip(level.getLevel_tips())
        context?.let {
            popViewModel.showLevelUp(it, levelUpListener).updateLevelUp(level)
        }
    }

    /**
     * 获取多次浇水升级弹框
     */
    private fun showMultipleLevelPopView(level: Int) {
        // Same as showLevelPopView, but the close goes to multipleLevelUpListener, which moves the
        // award queue forward.
        MyToastUtils.showTip(level.getLevel_tips())
        context?.let {
            popViewModel.showLevelUp(it, multipleLevelUpListener).updateLevelUp(level)
        }
    }

    /**
     * 将该app注册到微信
     */
    private fun regToWX() {
        // The app id is registered when WeChat sends its refresh broadcast, not at the moment this
        // runs; the receiver is registered on the activity and removed in onDestroy.
        wxRefreshReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                wxApi.registerApp(SDKUtil.configModel.wxAppId)
            }
        }
        requireActivity().registerReceiver(wxRefreshReceiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * @param countdownTime  摇一摇定时器
     */
    @SuppressLint("SetTextI18n")
    private fun setShakeDownTimer(
        countdownTime: Long, tvShakeTime: TextView, clShakeTime: ConstraintLayout
    ) {
        // The remaining milliseconds are formatted as a clock in GMT so that no local offset is
        // added; for example, 3,725,000 ms shows as 01:02:05.
        val formatter = SimpleDateFormat(
            "HH:mm:ss"
        )
        formatter.timeZone = TimeZone.getTimeZone("GMT")
        if (countdownTime > 0) {
            clShakeTime.setGone(false)
            LogUtils.e("shakeDownTimer=" + countdownTime)
            // Cancels any earlier countdown so that repeated info loads do not run several timers
            // on the same label.
            cancelTimers()
            shakeDownTimer = object : CountDownTimer(
                countdownTime, 1000
            ) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    tvShakeTime.text = formatter.format(millisUntilFinished)
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    // When the time runs out, the label shows zero and the shake timer is hidden.
                    tvShakeTime.text = "00:00:00"
                    clShakeTime.setGone(true)
                }
            }.start()
        } else {
            clShakeTime.setGone(true)
        }

    }

    /**
     * 取消所有定时器
     */
    private fun cancelTimers() {
        shakeDownTimer?.cancel()
        shakeDownTimer = null
    }

    //************************* 分享果树朋友圈奖励 *******************************

    /**
     * 设置分享奖品收获图片
     */
    private fun initSharePicture(response: Record) {
        // Fills the off-screen picture with the product name, a QR code for the share link with
        // the logo set inside it at 96dp, and the product image; Glide loads both images with
        // placeholders, and exceptions are ignored.
        try {
            pictureBinding.apply {
                // 填充收获图片信息
                tvProductName.text = response.productName
                // 生成带LOGO的二维码图片
                val drawable = ImageUtils.drawable2Bitmap(
                    ResourceUtils.getDrawable(R.drawable.qr_logo)
                )
                val bitmap = QRCodeUtil.createQRCodeBitmap(
                    response.gardenShareVo?.uri, ConvertUtils.dp2px(96f), drawable, 0.3f
                )
                context?.let { context ->
                    Glide.with(context).load(bitmap).error(
                        R.drawable.icon_award_placeholder
                    ).placeholder(
                        R.drawable.icon_award_placeholder
                    ).into(imageQrCode)
                    Glide.with(context).load(response.pic).error(
                        R.drawable.icon_award_placeholder
                    ).placeholder(
                        R.drawable.icon_award_placeholder
                    ).into(ivProduct)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 微信分享图片
     */
    private fun sharePictureToWX(sendMessageType: Int) {
        // Draws the prepared picture into a bitmap and, if that fails, shows a toast and stops;
        // otherwise it wraps the bitmap as an image message with the app icon as thumbnail and
        // sends it with the given scene.
        try {
            val bitmap: Bitmap =
                UIUtils.createBitmapFromView(pictureBinding.root) ?: kotlin.run {
                    MyToastUtils.showCenterTip(StringUtils.getString(R.string.text_share_fail))
                    return
                }
            val imageObject = WXImageObject(bitmap)
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = imageObject
            // The drawn bitmap is recycled right after WXImageObject wraps it.
            bitmap.recycle()
            val bitmap2 = ImageUtils.getBitmap(SDKUtil.configModel.appIconResource)
            wxMediaMessage.thumbData = ImageUtils.bitmap2Bytes(bitmap2)
            req = SendMessageToWX.Req()
            req.transaction = getBuildTransaction("webpage")
            req.message = wxMediaMessage
            req.scene = sendMessageType
            wxApi.sendReq(req)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown and the animations, then unregisters the WeChat receiver from the
        // activity if one was registered.
        cancelTimers()
        releaseAnimation()
        wxRefreshReceiver?.let { activity?.unregisterReceiver(it) }
        wxRefreshReceiver = null
    }

    override fun onStop() {
        super.onStop()
        // Animations pause whenever the page stops, and onResume restarts them through
        // startAnimation.
        releaseAnimation()
    }

    /**
     * 页面停止时停止动画
     */
    private fun releaseAnimation() {
        // Sets the flag that lets startAnimation restart these animations later.
        isCancelAnimation = true
        alphaAnimation?.cancel()
        cloudsAnimation?.cancel()
        shakeAnimation?.cancel()
        treasureChestAnimation?.cancel()
    }

    /**
     * 页面显示时显示动画
     */
    private fun startAnimation() {
        // Does nothing until the animations have been cancelled once by releaseAnimation.
        if (isCancelAnimation) {
            alphaAnimation?.start()
            cloudsAnimation?.start()
            shakeAnimation?.start()
            treasureChestAnimation?.start()
        }
    }

}
