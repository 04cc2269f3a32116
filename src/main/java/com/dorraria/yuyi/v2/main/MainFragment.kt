/*
 * Runs the home screen: a tab-driven ViewPager2 of six TaskListFragment pages, a bird image that
 * opens a popup showing today's predicted total, and an operation image that opens
 * LuckyDrawActivity. Each server call goes through RetrofitUtils.api2 on the io scheduler and
 * handles its result on the main thread, where it toggles views, shows dialogs or caches a string.
 * A surprise flow starts from a greenrobot FirstDotEvent or a FlutterBoost "surpriseEvent". In
 * that flow queryFirstDot either shows an ECardDialog or falls through to winPrize, which may show
 * SurprisePopup. onCreateViewLazy inflates the bindings and registers on EventBus, and onDestroy
 * undoes both registrations.
 */
package com.dorraria.yuyi.v2.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.jakewharton.rxbinding2.view.RxView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseFragment
import com.dorraria.appframework2.viewmodel.BaseViewModel
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.FragmentMainBinding
import com.dorraria.yuyi.im.databinding.PopupBirdViewBinding
import com.dorraria.yuyi.im.event.FirstDotEvent
import com.dorraria.yuyi.im.event.QueryMainData
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.http.bean.PrizeCodeMsg
import com.dorraria.yuyi.im.ui.activity.work.model.RewardRemindBean
import com.dorraria.yuyi.im.ui.widget.ECardDialog
import com.dorraria.yuyi.im.ui.widget.TaskPrizeDialog
import com.dorraria.yuyi.im.utils.LogUtils
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.bean.OperationListInfo
import com.dorraria.yuyi.v2.turntable.LuckyDrawActivity
import com.dorraria.yuyi.v2.turntable.SurprisePopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<BaseViewModel>() {

    /**
     * Created on the first bird tap and reused afterwards; dismissed on pause and whenever outer
     * page 0 is selected.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the last response that had an id; a later response without an id hides the image but
     * does not clear this value.
     */
    private var operationListInfo: OperationListInfo? = null
    /**
     * Handle used in onDestroy to detach the "surpriseEvent" listener from FlutterBoost.
     */
    private var remover: ListenerRemover? = null

    /**
     * Each page gets its type, 0 to 5, in the "type" argument, so a page's index in this list
     * equals both its pager position and its type.
     */
    var fragments = listOf(0, 1, 2, 3, 4, 5).map {
        TaskListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", it)
            }
        }
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        mainBinding = FragmentMainBinding.inflate(layoutInflater)
        EventBus.getDefault().register(this)
        setContentView(mainBinding.root)
        // After a restore, the child fragment manager may already hold TaskListFragment instances,
        // and matching by "type" puts them back in the list. For example, if instances with types
        // 0 and 2 were restored, positions 0 and 2 reuse them and the other four keep the new
        // instances.
        val restored = childFragmentManager.fragments.filterIsInstance<TaskListFragment>()
        fragments = fragments.map { f ->
            restored.firstOrNull { it.arguments?.getInt("type") == f.arguments?.getInt("type") } ?: f
        }
        // initView must run before initListener because showPopupWindow needs the inflated popup
        // view that initView creates.
        initView()
        initListener()
        getPlanRemark()
    }

    // 即将与Activity绑定
    override fun onAttach(context: Context) {
        super.onAttach(context)
        StatisticsHelp.setEvent("event_enter_home")
    }


    private fun initListener() {

        // The request and the popup start together, so the popup may show the previous total until
        // the response updates the text; the popup is shifted 200 px left of the bird.
        RxView.clicks(mainBinding.ivBirdGif).subscribe {
            queryPredict()
            showPopupWindow(mainBinding.ivBirdGif, -200, 0)
        }

        // Nothing happens until getOperationInfo has stored a value with an id.
        mainBinding.ivOperation.setOnSingleClickListener {
            operationListInfo?.let {
                val intent = Intent(context, LuckyDrawActivity::class.java)
                intent.putExtra("operationListInfo", it as Serializable)
                //抽奖
                startActivity(intent)
            }
        }

        // The "page_selected" broadcast carries an outer page index, and only index 0 refreshes
        // this screen. That refresh closes the popup, reloads the operation info and the reward
        // reminder, and posts QueryMainData for other subscribers.
        LiveEventBus.get("page_selected", Int::class.java).observe(this) {
            if (it == 0){
                popupWindow?.let {popup->
                    if (popup.isShowing){
                        popup.dismiss()
                    }
                }
                getOperationInfo()
                rewardRemind()
                EventBus.getDefault().post(QueryMainData())
            }
        }

        // taskType and packageNo are force-cast, so a missing key or a different type from the
        // Flutter side throws here; otherwise this follows the same path as a posted
        // FirstDotEvent.
        remover = FlutterBoost.instance().addEventListener("surpriseEvent") { name, arguments ->
            val taskType = arguments["taskType"] as Int
            val packageNo = arguments["packageNo"] as String
            LogUtils.e("flutter提交任务沉触发天降惊喜")
            queryFirstDot(FirstDotEvent(taskType, packageNo))
        }
    }

    lateinit var mainBinding: FragmentMainBinding
    lateinit var popupBirdViewBinding: PopupBirdViewBinding
    private lateinit var inflateView: View
    /**
     * The popup content is inflated once with no parent and then bound, so queryPredict can update
     * its text whether or not the popup is showing.
     */
    private fun initView() {
        inflateView =
            layoutInflater.inflate(com.dorraria.yuyi.im.R.layout.popup_bird_view, null, false)
        popupBirdViewBinding = PopupBirdViewBinding.bind(inflateView)

        Glide.with(this)
            .asGif()
            .load(com.dorraria.yuyi.im.R.drawable.icon_bird_gif)
            .into(mainBinding.ivBirdGif)

        // Hands out the prebuilt instances by position instead of creating new ones, so the
        // fragments list and the pager share the same objects.
        mainBinding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): TaskListFragment {
                return fragments[position]
            }
        }
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the overscroll
        // effect is turned off; with swiping disabled, only the tabs change pages.
        mainBinding.viewpager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        mainBinding.viewpager.isUserInputEnabled = false
        mainBinding.viewpager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        mainBinding.tablayout.setupViewPager(
            ViewPager2Delegate(mainBinding.viewpager, mainBinding.tablayout, false)
        )

        mainBinding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Exactly one page ends up with selected set to true, the one at the new position,
                // and all others are set to false.
                fragments[position].userVisibleHint = true
                fragments.forEachIndexed { index, v2TaskListFragment ->
                    v2TaskListFragment.selected = position == index
                }
            }
        })
    }

    private fun getOperationInfo() {
        RetrofitUtils.api2
            .getOperationInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<OperationListInfo>() {
                override fun onSuccess(operationListInfo: OperationListInfo?) {
                    // A null body or a body without an id counts as having no operation and hides
                    // the image.
                    if (operationListInfo?.id == null) {
                        mainBinding.ivOperation.visibility = View.GONE
                    } else {
                        mainBinding.ivOperation.visibility = View.VISIBLE
                        this@MainFragment.operationListInfo = operationListInfo
                    }
                }

                // Errors and failures leave the image and the stored info as they were.
                override fun onError(errorMsg: String?) {
                }

                override fun onFailed(baseResponse: BaseResponse<*>?) {
                }
            })
    }

    override fun createViewModel() {
    }

    override fun onPageRefresh() {
    }


    private fun rewardRemind() {
        RetrofitUtils.api2.rewardRemind(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<RewardRemindBean>() {
                override fun onSuccess(t: RewardRemindBean?) {
                    // isAdded guards requireContext, which throws if the response arrives after
                    // the fragment has detached; a count of zero or less shows no dialog.
                    if (t != null && t.count > 0 && isAdded) {
                        TaskPrizeDialog(requireContext(), t) {

                        }.show()
                    }
                }

                override fun onError(errorMsg: String?) {
                }

                override fun onFailed(baseResponse: BaseResponse<*>?) {
                }
            })
    }

    /**
     * A null event sends no request, and a null packageNo throws at the !!.
     */
    fun winPrize(event: FirstDotEvent?) {
        if (event != null) {
            RetrofitUtils.api2.winPrize(
                SealUserInfoManager.getInstance().trID,
                event.packageNo!!,
                event.taskType
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpResponseSubscriber<PrizeCodeMsg>() {
                    override fun onSuccess(t: PrizeCodeMsg?) {
                        t?.let {
                            showSurprise(it)
                        }
                    }

                    override fun onError(errorMsg: String?) {
                    }

                    override fun onFailed(baseResponse: BaseResponse<*>?) {
                    }
                })
        }
    }

    /**
     * Posts are delivered on the main thread, so queryFirstDot starts its request from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FirstDotEvent?) {
        queryFirstDot(event)
    }

    private fun showSurprise(prizeCodeMsg: PrizeCodeMsg) {
        // A rewardCode of zero or less shows nothing; otherwise the popup slides in from the top,
        // offset 120 dp down.
        if (prizeCodeMsg.rewardCode > 0) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .offsetY(ConvertUtils.dp2px(120f))
                .asCustom(SurprisePopup(requireContext(), prizeCodeMsg))
                .show()
        }
    }


    /**
     * Caches the text under "planRemark" in the default SPUtils store, and a null body keeps the
     * previous value.
     */
    private fun getPlanRemark() {
        RetrofitUtils.api2.planRemark().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<String>() {
                override fun onSuccess(t: String?) {
                    if (t != null) {
                        SPUtils.getInstance().put("planRemark", t)
                    }
                }
            })
    }


    /**
     * A result of 1 shows the e-card dialog instead of a prize. Any other value, a failed response
     * or an error goes on to winPrize with the same event; for example, 0 leads to
     * winPrize(event).
     */
    private fun queryFirstDot(event: FirstDotEvent?) {
        RetrofitUtils.api2.queryFirstDot(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Int>() {
                override fun onSuccess(re: Int) {
                    if (re == 1) {
                        showECardDialog()
                    } else {
                        winPrize(event)
                    }
                }

                override fun onFailed(baseResponse: BaseResponse<*>?) {
                    winPrize(event)
                }

                override fun onError(errorMsg: String?) {
                    winPrize(event)
                }

                override fun onEnd() {
                    super.onEnd()
                }
            })
    }

    // 获取预期合计
    private fun queryPredict() {
        RetrofitUtils.api2.queryPredictToday(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Double>() {
                // The Double is shown through toString, so 12.5 appears as "12.5".
                override fun onSuccess(t: Double) {
                    popupBirdViewBinding.totalIncome.text = t.toString()
                }

                override fun onError(errorMsg: String?) {
                    super.onError(errorMsg)
                    // On error the total is set to "0"; a failed response keeps the base handling
                    // and leaves the text unchanged.
                    popupBirdViewBinding.totalIncome.text = "0"
                }
            })
    }

    private fun showECardDialog() {
        // If the fragment has no context, nothing is shown.
        context?.let{
            ECardDialog(it).show()
        }
    }

    /**
     * The popup is 360 by 350 px, is not focusable, and closes on an outside touch; the OK button
     * listener is set again on each show and dismisses the popup if it is open.
     */
    private fun showPopupWindow(view: View, x: Int, y: Int) {
        if (popupWindow == null) {
            popupWindow = PopupWindow(
                inflateView,
                360,
                350,
                false
            )
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        popupWindow?.showAsDropDown(view, x, y)
        popupBirdViewBinding.btnOk.setOnClickListener {
            popupWindow?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Closing the popup here stops it from staying on screen after the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        popupWindow?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Refreshes on every resume as well as on the "page_selected" 0 broadcast, so both requests
     * can run twice in a short time.
     */
    override fun onResume() {
        super.onResume()
        getOperationInfo()
        rewardRemind()
    }

    // 即将销毁自己
    override fun onDestroy() {
        // Undoes the EventBus registration made in onCreateViewLazy.
        EventBus.getDefault().unregister(this)
        remover?.remove()
        super.onDestroy()
    }
}
