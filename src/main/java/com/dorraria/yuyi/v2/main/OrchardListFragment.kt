/*
 * Shows one category of orchard tasks as a horizontally paged list of cards, one card per page,
 * loading data through OrchardViewModel and reacting to its LiveData results. The category comes
 * from the "type" argument, and getData turns it into a view-model request plus an exposure or
 * refresh record. A tap on a card stores that card in itemBean and then does one of three things:
 * it opens a Flutter task page, shows the rule popup, or starts the receive flow (queryRemind,
 * then the remind observer, then a receive call, then a code observer, then navigation). The state
 * shared across these steps is itemBean, alreadyHint, the multiMainBeanList mirror of the adapter
 * data, and operationOrderList, which decides whether the prize icon shows. When a launched screen
 * returns RESULT_OK, the list either reloads or drops an order from operationOrderList.
 */
package com.dorraria.yuyi.v2.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.man.MANHitBuilders
import com.alibaba.sdk.android.man.MANServiceProvider
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.lxj.xpopup.XPopup
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseFragment
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.EmptyMainListBinding
import com.dorraria.yuyi.im.databinding.FragmentTaskListBinding
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.event.QueryMainData
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.ui.activity.work.TaskRewardActivity
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.im.ui.fragment.bean.Remind
import com.dorraria.yuyi.im.ui.widget.TaskMissDialog2
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.adapter.main.OrderMultiAdapter
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import com.dorraria.yuyi.v2.flutter.FlutterHostActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.vmodel.OrchardViewModel
import com.dorraria.yuyi.v2.widget.NoticePopupView
import com.ut.mini.UTHitBuilders
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OrchardListFragment : BaseFragment<OrchardViewModel>() {

    /**
     * Set from the fragment arguments in onCreateView. getData acts only on 2, 3 and 4, so the
     * default -1 or any other value loads nothing.
     */
    var type = -1

    /**
     * Assigned in onCreateViewLazy. The listeners, observers and scroll handling all depend on it.
     */
    private lateinit var taskListBinding: FragmentTaskListBinding
    /**
     * Mirrors the latest mainList emission. The child-click handler indexes it by adapter
     * position, so it must hold the same items in the same order as the adapter.
     */
    var multiMainBeanList = arrayListOf<MultiMainBeanItem>()
    /**
     * Reset to false by every getData call and set to true when the notice popup's callback fires.
     * While it is true, queryRemind skips the server query and receives directly.
     */
    var alreadyHint = false
    /**
     * The card most recently tapped. The remind, entryCodeMsg and peCodeMsg callbacks read it
     * later, so they act on whatever card was tapped last, not necessarily the one that started
     * the request.
     */
    var itemBean: MultiMainBeanItem? = null
    private lateinit var orderMultiAdapter: OrderMultiAdapter
    /**
     * Holds order ids from queryOperationOrders. A visible card whose orderId is in this list
     * shows the prize and close icons.
     */
    var operationOrderList = arrayListOf<String>()


    /**
     * The card at the first visible position, set by showPrizeView. Its orderId is passed to the
     * reward screen.
     */
    var prizeBean: MultiMainBeanItem? = null

    override fun createViewModel() {
        // Scoped to this fragment through ViewModelProvider(this), so every LiveData observed
        // below belongs to this fragment's own instance.
        mViewModel = ViewModelProvider(this).get(OrchardViewModel::class.java)
        mViewModel?.allowRefresh = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before super.onCreateView, so type is already set when lazy creation later calls
        // getData. Missing arguments leave it at -1.
        type = arguments?.getInt("type", -1) ?: -1
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The order matters here. initView creates orderMultiAdapter, which the observers use. The
     * observers are attached before getData, so the first load's result is delivered to them.
     */
    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        taskListBinding = FragmentTaskListBinding.inflate(layoutInflater)
        setContentView(taskListBinding.root)
        EventBus.getDefault().register(this)
        initView()
        initListener()
        initObserver()
        getData(false)
    }

    private fun initListener() {
        // Hides only the two icons. They reappear at the next showPrizeView call for a card whose
        // order is still in operationOrderList.
        taskListBinding.ivClose.setOnClickListener {
            taskListBinding.ivClose.visibility = View.GONE
            taskListBinding.ivPrize.visibility = View.GONE
        }
        // Uses REQUEST_CODE, so a RESULT_OK return removes the returned orderId from
        // operationOrderList in onActivityResult. A null prizeBean sends a null "orderId" extra.
        taskListBinding.ivPrize.setOnSingleClickListener {
            val intent = Intent(context, TaskRewardActivity::class.java)
            intent.putExtra("orderId", prizeBean?.orderId)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Clearing alreadyHint makes the next receive tap query the reminder state again. Type 2 loads
     * the marking pool, while 3 and 4 share pePool with the type passed through. isRefresh selects
     * the click-refresh record instead of the exposure record.
     */
    fun getData(isRefresh: Boolean) {
        alreadyHint = false
        when (type) {
            2 -> {
                mViewModel?.getTrOrderPoolMain(true)
                if (isRefresh) RecordDBManager.markClickRefresh() else RecordDBManager.mainExposureMark()
            }
            3 -> {
                mViewModel?.pePool(3, true)
                if (isRefresh) RecordDBManager.peClickRefresh() else RecordDBManager.mainExposurePe()
            }
            4 -> {
                mViewModel?.pePool(4, true)
                if (isRefresh) RecordDBManager.auditClickRefresh() else RecordDBManager.mainExposureAudit()
            }
        }

    }

    private fun initObserver() {
        // Replaces the list and resets the view to the first card. For example, five items set
        // tvTotal to "/5", tvCurrentPosition to "1" and evaluate the prize icon for card 0. An
        // empty list shows "0" and hides the prize, close and running views.
        mViewModel?.mainList?.observe(this) {
            // The refresh spinner is stopped here only when type is 0.
            if (type == 0) taskListBinding.refreshLayout.isRefreshing = false
            multiMainBeanList.clear()
            multiMainBeanList.addAll(it)
            taskListBinding.tvTotal.text = "/" + it.size
            orderMultiAdapter.setList(it)
            if (it.isNotEmpty()) {
                taskListBinding.tvCurrentPosition.text = "1"
                taskListBinding.rvOrderList.scrollToPosition(0)
                showPrizeView(0, taskListBinding.rvOrderList)
            } else {
                taskListBinding.tvCurrentPosition.text = "0"
                taskListBinding.ivClose.visibility = View.GONE
                taskListBinding.ivPrize.visibility = View.GONE
                taskListBinding.llTopRunning.visibility = View.GONE
            }
        }
        // A failed load only stops the spinner. The cards already shown stay as they are.
        mViewModel?.mainListFailed?.observe(this) {
            taskListBinding.refreshLayout.isRefreshing = false
        }

        // Result of receivePeTask. Code 0 opens the task page through goTaskDetail. Codes -3 and
        // -4 show the message and reload. Any other code shows TaskMissDialog2, whose callback
        // reloads.
        mViewModel?.peCodeMsg?.observe(this) {
            it ?: return@observe
            when (it.code) {
                0 -> {
                    goTaskDetail(it.taskId)
                }
                -3, -4 -> {
                    ToastUtil.showMessage(it.msg)
                    getData(false)
                }
                else -> {
                    TaskMissDialog2(requireContext(), { getData(false) }, it.msg).show()
                }
            }
        }

        // On code 0 this opens the detail screen with REQUEST_CODE_START, so an OK result reloads
        // the list, and records the receive click through saveDB. The status extra is taken from
        // itemBean, not from the result.
        mViewModel?.entryCodeMsg?.observe(this) {
            it ?: return@observe
            if (it.code == 0) {
                // 任务详情页
                val intent =
                    Intent(requireContext(), TranslationDetailActivity::class.java)
                intent.putExtra("taskId", it.taskId)
                intent.putExtra("status", itemBean?.status as Serializable?)
                intent.putExtra("isOrchard", true)
                startActivityForResult(intent, REQUEST_CODE_START)
                saveDB(it.taskId)
            } else {
                ToastUtil.showMessage(it.msg)
            }
        }

        // Result of receiveMarkingMain. Code 0 opens the Flutter marking page, -3 shows the miss
        // dialog with a reload callback, and any other code shows the message and reloads. The
        // analytics event is sent for every code.
        mViewModel?.markingCodeMsg?.observe(this) {
            when (it.code) {
                0 -> {
                    val map: MutableMap<String, Any?> = hashMapOf()
                    map["taskId"] = it.taskId
                    // This trId is overwritten with ConfigHelper.trId inside
                    // toMarkingWorkFlutterPage.
                    map["trId"] = SealUserInfoManager.getInstance().trID
                    toMarkingWorkFlutterPage(map, "markingWorkPage")
                }
                -3 -> {
                    TaskMissDialog2(requireContext(), { getData(false) }, it.msg).show()

                }
                else -> {
                    ToastUtil.showMessage(it.msg)
                    getData(false)
                }
            }
            setEvent("event_garden_receive_mark", it.taskId)
        }

        // Second half of queryRemind, reached only when alreadyHint was false. A noRemind of 0
        // shows the rule popup and receives nothing, and its callback sets alreadyHint so the next
        // receive tap goes straight through. Any other value receives at once, through
        // receiveMarkingMain for allType 2 and receivePeTask for the others.
        mViewModel?.remind?.observe(this) {
            val item = itemBean ?: return@observe
            if (it.noRemind == 0) {
                val title = when (item.allType) {
                    2 -> requireContext().getString(R.string.tab_text_two)
                    3 -> requireContext().getString(R.string.tab_text_three)
                    4 -> requireContext().getString(R.string.tab_text_four)
                    5 -> requireContext().getString(R.string.tab_text_five)
                    else -> ""
                }

                // allType 5 takes the remark from termTask, falling back to an empty string. The
                // other types use the card's own remark.
                val remark =
                    if (item.allType == 5) item.termTask?.remark
                        ?: "" else item.remark
                XPopup.Builder(context).dismissOnTouchOutside(false)
                    .asCustom(
                        NoticePopupView(
                            true,
                            title,
                            remark ?: "",
                            requireContext()
                        ) { check ->
                            alreadyHint = true
                            // Saves the no-remind choice only when the popup reports the box as
                            // checked.
                            if (check) saveNoRemind(item)
                        }
                    ).show()
            } else {
                if (itemBean?.allType == 2) {
                    mViewModel?.receiveMarkingMain(
                        item.id
                    )
                } else {
                    mViewModel?.receivePeTask(
                        item.id,
                        item.allType
                    )
                }
            }
        }
        // Only replaces the ids. Icons already shown are not updated until showPrizeView runs
        // again.
        mViewModel?.operationOrders?.observe(this) {
            operationOrderList.clear()
            operationOrderList.addAll(it)
        }
    }

    /**
     * Pull-to-refresh is disabled. The horizontal LinearLayoutManager together with
     * PagerSnapHelper makes each card snap into place as a full page.
     */
    private fun initView() {
        taskListBinding.refreshLayout.setColorSchemeResources(R.color.button_background)
        taskListBinding.refreshLayout.isEnabled = false
        taskListBinding.rvOrderList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        orderMultiAdapter = OrderMultiAdapter()
        taskListBinding.rvOrderList.apply {
            orderMultiAdapter.setEmptyView(createEmptyView())
            adapter = orderMultiAdapter
        }

        val linearSnapHelper = PagerSnapHelper()
        linearSnapHelper.attachToRecyclerView(taskListBinding.rvOrderList)
        taskListBinding.rvOrderList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val childCount = recyclerView.childCount
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only after scrolling stops. If the snap lands on the third card,
                // findFirstVisibleItemPosition returns 2 and the counter shows "3". Any exception
                // is printed and the views keep their previous state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val layoutManager =
                            taskListBinding.rvOrderList.layoutManager as LinearLayoutManager
                        val firstItemPos = layoutManager.findFirstVisibleItemPosition()
                        if (multiMainBeanList.isNotEmpty()) {
                            taskListBinding.tvCurrentPosition.text = "" + (firstItemPos + 1)
                        }
                        if (multiMainBeanList.size > 0) {
                            showPrizeView(firstItemPos, recyclerView)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // The position indexes multiMainBeanList. itemBean is set before branching, because the
        // callbacks that follow read it. Inside apply, `this` and the bare names refer to the
        // tapped card.
        orderMultiAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = multiMainBeanList[position]
            itemBean = item
            itemBean?.apply {
                when (view.id) {
                    // The enter button opens the Flutter page for the card's type with its id and
                    // status, then records an entry click with an empty orderId fallback. Types
                    // other than 2, 3 and 4 do nothing.
                    R.id.tv_enter -> {
                        when (allType) {
                            2 -> {
                                val map: MutableMap<String, Any?> = hashMapOf()
                                map["taskId"] = id
                                map["status"] = status
                                map["trId"] = SealUserInfoManager.getInstance().trID
                                toMarkingWorkFlutterPage(map, "markingWorkPage")
                                RecordDBManager.markEntryClick(
                                    id,
                                    orderId ?: "",
                                    packageNo
                                )
                            }
                            3 -> {
                                val map: MutableMap<String, Any?> = hashMapOf()
                                map["taskId"] = id
                                map["status"] = status
                                toMarkingWorkFlutterPage(map, "editTaskPage")
                                RecordDBManager.peEntryClick(
                                    id,
                                    orderId ?: "",
                                    packageNo
                                )
                            }
                            4 -> {
                                val map: MutableMap<String, Any?> = hashMapOf()
                                map["taskId"] = id
                                map["status"] = status
                                toMarkingWorkFlutterPage(map, "auditWorkTask")
                                RecordDBManager.auditEntryClick(
                                    id,
                                    orderId ?: "",
                                    packageNo
                                )
                            }
                        }
                    }
                    // All three types start the same reminder-gated receive flow. Only the task
                    // type passed in differs.
                    R.id.tv_receive -> {
                        when (allType) {
                            2 -> {
                                receivePeTask(item, 2)
                            }
                            3 -> {
                                receivePeTask(item, 3)
                            }
                            4 -> {
                                receivePeTask(item, 4)
                            }
                        }
                    }
                    // Types 2, 3 and 4 show the card's remark and record a rule view. Type 5 shows
                    // termTask.remark and records nothing.
                    R.id.tv_help_marking -> {
                        when (allType) {
                            2 -> {
                                showPopup(requireContext().getString(R.string.tab_text_two), this)
                                saveRuleToDB(2)
                            }
                            3 -> {
                                showPopup(requireContext().getString(R.string.tab_text_three), this)
                                saveRuleToDB(3)
                            }
                            4 -> {
                                showPopup(requireContext().getString(R.string.tab_text_four), this)
                                saveRuleToDB(4)
                            }
                            5 -> {
                                val markType = requireContext().getString(R.string.tab_text_five)
                                // An empty termTask remark shows a toast instead of the popup.
                                if (itemBean?.termTask?.remark.isNullOrEmpty()) {
                                    ToastUtil.showMessage("暂无要求")
                                } else
                                    XPopup.Builder(context).dismissOnTouchOutside(false)
                                        .asCustom(
                                            NoticePopupView(
                                                false,
                                                markType,
                                                termTask?.remark ?: "",
                                                requireContext()
                                            )
                                        ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The prize and close icons show only when the card's orderId is non-null and listed in
     * operationOrderList. Status 2 or 3 shows the running banner and rebinds that card. An index
     * outside the list throws before prizeBean changes, and the exception is caught.
     */
    private fun showPrizeView(firstItemPos: Int, recyclerView: RecyclerView) {
        try {
            prizeBean = multiMainBeanList[firstItemPos]
            if (prizeBean?.orderId != null && operationOrderList.contains(prizeBean?.orderId)) {
                taskListBinding.ivClose.visibility = View.VISIBLE
                taskListBinding.ivPrize.visibility = View.VISIBLE
            } else {
                taskListBinding.ivClose.visibility = View.GONE
                taskListBinding.ivPrize.visibility = View.GONE
            }
            taskListBinding.llTopRunning.visibility =
                if (prizeBean?.status == 2 || prizeBean?.status == 3) View.VISIBLE else View.GONE
            if (prizeBean?.status == 2 || prizeBean?.status == 3) {
                orderMultiAdapter.notifyItemChanged(firstItemPos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes false as the first argument and no callback, unlike the remind popup, which passes
     * true and handles the check result.
     */
    private fun showPopup(markType: String, item: MultiMainBeanItem) {
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .asCustom(
                NoticePopupView(
                    false,
                    markType,
                    item.remark ?: "",
                    requireContext()
                )
            ).show()
    }

    /**
     * Inflated without a parent. Its refresh button calls getData(true), so the tap is recorded as
     * a click refresh rather than an exposure.
     */
    private fun createEmptyView(): View {
        val binding = EmptyMainListBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.empty_main_list, null, false)
        )
        binding.tvRefresh.setOnSingleClickListener {
            getData(true)
        }
        return binding.root
    }

    /**
     * Every call sets params["trId"] to ConfigHelper.trId, replacing any value the caller put
     * there. The page opens in FlutterHostActivity on a cached engine with an opaque background,
     * and the engine is kept when the activity closes. REQUEST_CODE_START makes an OK return
     * reload the list.
     */
    private fun toMarkingWorkFlutterPage(
        params: MutableMap<String, Any?> = hashMapOf(),
        url: String
    ) {
        params["trId"] = ConfigHelper.trId
        startActivityForResult(
            FlutterBoostActivity.CachedEngineIntentBuilder(FlutterHostActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url(url)
                .urlParams(params).build(context), REQUEST_CODE_START
        )
    }



    /**
     * Task type 2 reports back through markingCodeMsg. Types 3 and 4 report through peCodeMsg.
     */
    private fun receivePeTask(item: MultiMainBeanItem, taskType: Int) {
        // 已提示过则直接领取，否则先查询提示状态，由 remind 回调继续处理
        queryRemind(item, taskType) {
            if (taskType == 2) {
                mViewModel?.receiveMarkingMain(
                    item.id
                )
            } else {
                mViewModel?.receivePeTask(item.id, taskType)
            }
        }
    }

    /**
     * The task type is mapped to a reminder type: 2 stays 2, both 3 and 4 become 4, and anything
     * else becomes 0. For example, taskType 3 queries with 4. The callback runs only when
     * alreadyHint is set; otherwise the remind observer finishes the flow.
     */
    private fun queryRemind(item: MultiMainBeanItem, taskType: Int, function: () -> Unit) {
        if (alreadyHint) {
            function()
            return
        }
        val type = when (taskType) {
            2 -> 2
            3 -> 4
            4 -> 4
            else -> 0
        }
        mViewModel?.getNoRemind(item.orderId ?: "", type)
    }

    /**
     * Reached after peCodeMsg returns code 0. allType 3 opens editTaskPage and 4 opens
     * auditWorkTask, each recording a receive click and sending an analytics event. Any other
     * allType does nothing.
     */
    private fun goTaskDetail(taskId: String) {
        itemBean ?: return
        when (itemBean!!.allType) {
            3 -> {
                val map: MutableMap<String, Any?> = kotlin.run {
                    val map = hashMapOf<String, Any?>()
                    map["taskId"] = taskId
                    map
                }
                toMarkingWorkFlutterPage(map, "editTaskPage")

                // org.json drops a key whose value is null, so a card without an orderId yields
                // JSON with no order_id field.
                val property = JSONObject()
                    .put("task_id", taskId)
                    .put("order_id", itemBean!!.orderId)
                    .put("package_no", itemBean!!.packageNo)
                    .toString()
                RecordDBManager.saveToDB(
                    "dot_pe_task",
                    "{'scene_task_status':'0'}",
                    "receive_click",
                    "click",
                    property
                )
                setEvent("event_garden_receive_pe", taskId)
            }
            4 -> {
                val map: MutableMap<String, Any?> = hashMapOf()
                map["taskId"] = taskId
                toMarkingWorkFlutterPage(map, "auditWorkTask")
                val property = JSONObject()
                    .put("task_id", taskId)
                    .put("order_id", itemBean!!.orderId)
                    .put("package_no", itemBean!!.packageNo)
                    .toString()
                RecordDBManager.saveToDB(
                    "dot_audit_task",
                    "{'scene_task_status':'0'}",
                    "receive_click",
                    "click",
                    property
                )
                setEvent("event_garden_receive_review", taskId)
            }
        }
    }

    /**
     * Uses the same type mapping as queryRemind: 2 stays 2, and 3 and 4 become 4. The request runs
     * on the io scheduler with callbacks on the main thread, and all three callbacks ignore the
     * outcome.
     */
    fun saveNoRemind(item: MultiMainBeanItem) {
        RetrofitUtils.api2.saveNoRemind(
            SealUserInfoManager.getInstance().trID,
            item.orderId ?: "",
            when (item.allType) {
                2 -> 2
                3 -> 4
                4 -> 4
                else -> 0
            }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Remind>() {
                override fun onSuccess(t: Remind?) {

                }

                override fun onFailed(baseResponse: BaseResponse<*>?) {

                }

                override fun onError(errorMsg: String?) {

                }
            })
    }

    /**
     * Left empty. Reloading goes through getData instead.
     */
    override fun onPageRefresh() {}

    /**
     * Records a term-task receive click whose property JSON carries only task_no.
     */
    private fun saveDB(taskNo: String) {
        val property = JSONObject()
            .put("task_no", taskNo)
            .toString()
        RecordDBManager.saveToDB(
            "dot_term_task",
            "{'scene_task_status':'0'}",
            "receive_click",
            "click",
            property
        )
    }

    /**
     * Chooses the record category by task type and logs the tapped card's remark. Type 5 is not
     * recorded.
     */
    private fun saveRuleToDB(taskType: Int) {
        when (taskType) {
            2 -> RecordDBManager.ruleViewClick("dot_marking_task", itemBean?.remark ?: "")
            3 -> RecordDBManager.ruleViewClick("dot_pe_task", itemBean?.remark ?: "")
            4 -> RecordDBManager.ruleViewClick("dot_audit_task", itemBean?.remark ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the operation orders each time the fragment resumes. The icons change only at
        // the next showPrizeView.
        mViewModel?.queryOperationOrders()
    }

    /**
     * Any result other than RESULT_OK is ignored. Task screens trigger a reload, and the reward
     * screen removes its returned orderId, so that card no longer shows the prize icon.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_START -> {
                getData(false)
            }
            REQUEST_CODE -> {
                val orderId = data?.getStringExtra("orderId") ?: ""
                if (operationOrderList.contains(orderId)) operationOrderList.remove(orderId)
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment starts. It reloads
     * for every result code, unlike onActivityResult.
     */
    val startActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            getData(false)
        }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads each time the page becomes visible again after the first initialisation.
        if (isVisibleToUser && isInit) {
            getData(false)
        }
    }

    /**
     * Delivered on the main thread, and reloads only while the fragment is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(queryMainData: QueryMainData) {
        if (isVisible) getData(false)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateViewLazy, and stops the adapter's timer before
        // the fragment goes away.
        orderMultiAdapter.releaseTimer()
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    /**
     * Sends a custom analytics hit carrying the ConfigHelper trId and the task id.
     */
    fun setEvent(event: String, taskId: String) {
        val map = mutableMapOf("trId" to ConfigHelper.trId, "taskId" to taskId)
        val builder: UTHitBuilders.UTHitBuilder =
            MANHitBuilders.MANCustomHitBuilder(event).setProperties(map)
        MANServiceProvider.getService().getMANAnalytics().defaultTracker.send(builder.build())
    }

    companion object {
        /**
         * Used for the reward screen. An OK result removes the returned order from
         * operationOrderList.
         */
        const val REQUEST_CODE = 1001
        /**
         * Used for task pages and the detail screen. An OK result reloads the list.
         */
        const val REQUEST_CODE_START = 1002
    }
}
