/*
 * Hosts three OrchardListFragment pages, created with "type" 2, 3 and 4, in a swipe-disabled
 * ViewPager2 tied to a tab layout, and opens the page that matches the "taskType" intent extra.
 * Each OrchardDotEvent received on EventBus posts true to the LiveEventBus key "task_finish" and
 * starts a server check. When that check returns 1 the ECardDialog appears; any other outcome
 * requests a prize, and a SurprisePopup shows when the reward code is positive. The EventBus
 * registration made in onCreate is removed in onDestroy.
 */
package com.dorraria.yuyi.v2.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.ActivityOrchardTaskBinding
import com.dorraria.yuyi.im.event.OrchardDotEvent
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.http.bean.PrizeCodeMsg
import com.dorraria.yuyi.im.ui.activity.MainActivity
import com.dorraria.yuyi.im.ui.widget.ECardDialog
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.v2.turntable.SurprisePopup
import com.dorraria.yuyi.v2.vmodel.OrchardViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrchardTaskActivity : BaseActivity<OrchardViewModel>() {
    private lateinit var mBinding: ActivityOrchardTaskBinding

    /**
     * Page index must match the when block in initView: index 0 holds type 2, 1 holds type 3 and 2
     * holds type 4. onCreate may swap these fresh instances for restored ones.
     */
    var fragments = listOf(OrchardListFragment().apply {
        arguments = Bundle().apply {
            putInt("type", 2)
        }
    }, OrchardListFragment().apply {
        arguments = Bundle().apply {
            putInt("type", 3)
        }
    }, OrchardListFragment().apply {
        arguments = Bundle().apply {
            putInt("type", 4)
        }
    })
    /**
     * Both stay -1 when the intent lacks the extra; srcType 1 makes back navigation reopen
     * MainActivity.
     */
    var srcType: Int = -1
    var taskType:Int = -1

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(OrchardViewModel::class.java)
        mViewModel?.allowRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityOrchardTaskBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        EventBus.getDefault().register(this)
        srcType = intent.getIntExtra("srcType", -1)
        taskType = intent.getIntExtra("taskType", -1)
        // After recreation the FragmentManager restores the pages itself, and FragmentStateAdapter
        // does not call createFragment for them. Each list entry is therefore replaced by the
        // restored fragment with the same "type", so fragments[position] points at the attached
        // instance. A type with no restored match keeps its fresh fragment.
        val restored = supportFragmentManager.fragments.filterIsInstance<OrchardListFragment>()
        fragments = fragments.map { f ->
            restored.firstOrNull { it.arguments?.getInt("type") == f.arguments?.getInt("type") } ?: f
        }
        initView()
        initListener()
        println("进入到果园轻任务了$taskType")
    }

    private fun initListener() {
        ClickUtils.applySingleDebouncing(mBinding.ivBack) {
            onBackPressed()
        }
    }

    private fun initView() {
        mBinding.viewpager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): OrchardListFragment = fragments[position]
        }
        // Child 0 is ViewPager2's internal RecyclerView; this removes its overscroll glow.
        mBinding.viewpager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // With swiping off, pages change only through the tab layout or setCurrentItem.
        mBinding.viewpager2.isUserInputEnabled = false
        mBinding.viewpager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        mBinding.taskTab.setupViewPager(
            ViewPager2Delegate(
                mBinding.viewpager2,
                mBinding.taskTab,
                false
            )
        )
        mBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This marks the shown page visible; it relies on the list holding the attached
                // instances.
                fragments[position].setUserVisibleHint(true)
            }
        })
        // taskType 2, 3 and 4 map to pages 0, 1 and 2 without animation; -1 or any other value
        // leaves page 0.
        when (taskType) {
            2 -> {
                mBinding.viewpager2.setCurrentItem(0, false)
            }
            3 -> {
                mBinding.viewpager2.setCurrentItem(1, false)
            }
            4 -> {
                mBinding.viewpager2.setCurrentItem(2, false)
            }
        }
    }


    private fun queryFirstDot(event: OrchardDotEvent) {
        // Only a result of exactly 1 shows the e-card dialog. A null or other value, a failed
        // response or an error all fall back to winPrize; for example, a result of 0 requests a
        // prize.
        RetrofitUtils.api2.queryFirstDot(SealUserInfoManager.getInstance().trID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Int>() {
                override fun onSuccess(re: Int?) {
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

    /**
     * A null event does nothing, and a null packageNo throws at the !!. Inside apply, taskType
     * resolves to the event's own field, not the activity's taskType, because the receiver shadows
     * it.
     */
    fun winPrize(event: OrchardDotEvent?){
        event?.apply {
            RetrofitUtils.api2
                .winPrize(
                    SealUserInfoManager.getInstance().trID,
                    packageNo!!,
                    this.taskType
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    HttpResponseSubscriber<PrizeCodeMsg>() {
                    // A null body, a failed response and an error all end silently with no popup.
                    override fun onSuccess(t: PrizeCodeMsg?) {
                        t?.apply {
                            showSurprise(this)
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
     * Delivered on the main thread. "task_finish" is posted at once, before either network call
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OrchardDotEvent) {
        queryFirstDot(event)
        LiveEventBus.get<Boolean>("task_finish").post(true)
    }

    /**
     * 显示惊喜弹窗
     */
    private fun showSurprise(prizeCodeMsg: PrizeCodeMsg) {
        //如果返回值大于0，说明中奖 显示中奖弹窗
        if (prizeCodeMsg.rewardCode > 0) {
            // The popup slides in from the top, offset 120dp down.
            XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromTop)
                .offsetY(ConvertUtils.dp2px(120f))
                .asCustom(SurprisePopup(this, prizeCodeMsg))
                .show()
        }
    }

    /**
     * 显示兑奖码弹窗
     */
    private fun showECardDialog() {
        val dialog = ECardDialog(this)
        dialog.show()
    }

    override fun onDestroy() {
        // Without this, EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    override fun onBackPressed() {
        // super finishes this activity first; for srcType 1 it then opens MainActivity with
        // initialTabIndex 1.
        super.onBackPressed()
        if (srcType == 1) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("initialTabIndex", 1)
            startActivity(intent)
        }
    }

    override fun onPageRefresh() {

    }



}
