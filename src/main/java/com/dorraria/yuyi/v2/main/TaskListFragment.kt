/*
 * Shows one horizontally paged list of task cards, chosen by the integer "type" argument, and lets
 * the user receive or open tasks from it. getData asks MainFragmentViewModel for the list. The
 * observers in initObserver copy each result into multiMainBeanList and the adapter, update the
 * page counter and prize icons, and react to the receive results by opening Flutter pages or
 * activities. Card clicks set itemBean first, because the later receive and remind observers read
 * the card from that field. The list reloads through getData on several signals: the Flutter
 * "refresh_task" event, the "task_finish" bus event, QueryMainData while selected, an OK result
 * from REQUEST_CODE_START, and becoming visible.
 */
package com.dorraria.yuyi.v2.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseFragment
import com.dorraria.woordee.orchardmodule.common.helper.StatisticsHelp
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.SealUserInfoManager
import com.dorraria.yuyi.im.databinding.EmptyAbilityMainListBinding
import com.dorraria.yuyi.im.databinding.EmptyMainListBinding
import com.dorraria.yuyi.im.databinding.FragmentTaskListBinding
import com.dorraria.yuyi.im.db.RecordDBManager
import com.dorraria.yuyi.im.event.QueryMainData
import com.dorraria.yuyi.im.http.HttpResponseSubscriber
import com.dorraria.yuyi.im.http.bean.BaseResponse
import com.dorraria.yuyi.im.ui.activity.work.TaskRewardActivity
import com.dorraria.yuyi.im.ui.activity.work.TranslationDetailActivity
import com.dorraria.yuyi.im.ui.fragment.bean.Remind
import com.dorraria.yuyi.im.ui.widget.CustomPEDialog
import com.dorraria.yuyi.im.ui.widget.TaskMissDialog2
import com.dorraria.yuyi.im.utils.RetrofitUtils
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.adapter.main.OrderMultiAdapter
import com.dorraria.yuyi.v2.bean.MultiMainBeanItem
import com.dorraria.yuyi.v2.flutter.FlutterHostActivity
import com.dorraria.yuyi.v2.helper.ConfigHelper
import com.dorraria.yuyi.v2.vmodel.MainFragmentViewModel
import com.dorraria.yuyi.v2.widget.NoticePopupView
import com.dorraria.yuyi.v2.widget.ReceiveSuccessPopup
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class TaskListFragment : BaseFragment<MainFragmentViewModel>() {

    /**
     * Set true once the rules popup has been closed; queryRemind then receives directly. getData
     * resets it, so after each reload the next receive checks the remind setting again.
     */
    var alreadyHint = false

    /**
     * Gates onMessageEvent reloads; in this class it only becomes true for type 0.
     */
    var selected = false

    /**
     * Card of the last child click; the peCodeMsg, entryCodeMsg and remind observers read it
     * because the server answers arrive later.
     */
    var itemBean: MultiMainBeanItem? = null

    private lateinit var taskListBinding: FragmentTaskListBinding

    /**
     * Selects the data source in getData; stays -1 when the argument is absent, and then getData
     * only resets alreadyHint.
     */
    var type = -1

    /**
     * Handle for the Flutter "refresh_task" listener, removed in onDestroy.
     */
    private var remover: ListenerRemover? = null

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(MainFragmentViewModel::class.java).apply {
            allowRefresh = false
        }
    }

    companion object {
        /**
         * Request code for TaskRewardActivity; its OK result drops the returned orderId from
         * operationOrderList.
         */
        const val REQUEST_CODE = 1001
        /**
         * Request code for task detail pages; an OK result reloads the list.
         */
        const val REQUEST_CODE_START = 1002
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before super.onCreateView, so type is set before onCreateViewLazy calls getData.
        type = arguments?.getInt("type",-1)?:-1
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        // The binding is inflated first because every init step and observer uses it; initView
        // must run before initObserver, since the observers use orderMultiAdapter, which initView
        // creates.
        taskListBinding = FragmentTaskListBinding.inflate(layoutInflater)
        setContentView(taskListBinding.root)
        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        initListener()
        initObserver()
        getData(false)
        if(type == 0)
            selected = true
    }

    private fun initListener() {
        // Hides both prize icons only until the next showPrizeView call, which may show them
        // again.
        taskListBinding.ivClose.setOnClickListener {
            taskListBinding.ivClose.visibility = View.GONE
            taskListBinding.ivPrize.visibility = View.GONE
        }
        taskListBinding.ivPrize.setOnSingleClickListener {
            startActivityForResult(Intent(
                context,
                TaskRewardActivity::class.java
            ).apply {
                // Sends the order of the card currently on screen, as last set by showPrizeView.
                putExtra("orderId",prizeBean?.orderId)
            },REQUEST_CODE)
        }
        remover = FlutterBoost.instance().addEventListener(
            "refresh_task"
        ) { _, _ ->
            getData(false)
        }
    }

    /**
     * Each type loads through a different ViewModel call and logs either a refresh click or an
     * exposure. Types 1 to 3 log a refresh click only when fromRefreshButton is true; types 4 and
     * 5 always log exposure. For example, type 3 calls pePool(4, true) and then logs
     * auditClickRefresh or mainExposureAudit.
     */
    fun getData(fromRefreshButton:Boolean){
        alreadyHint = false
        when(type){
            0->{
                mViewModel?.getAllOrder()
            }
            1->{
                mViewModel?.getTrOrderPoolMain(true)
                if (fromRefreshButton)
                    RecordDBManager.markClickRefresh()
                else RecordDBManager.mainExposureMark()
            }
            2->{
                mViewModel?.pePool(3,true)
                if (fromRefreshButton)
                    RecordDBManager.peClickRefresh()
                else RecordDBManager.mainExposurePe()
            }
            3->{
                mViewModel?.pePool(4,true)
                if (fromRefreshButton)
                    RecordDBManager.auditClickRefresh()
                else RecordDBManager.mainExposureAudit()
            }
            4->{
                mViewModel?.queryEntryListMain(true)
                RecordDBManager.mainExposureTerm()
            }
            5->{
                mViewModel?.getCustomOrder(true)
                RecordDBManager.mainExposureOrder()
            }
        }
    }

    private fun initObserver() {
        mViewModel?.mainList?.observe(this) {
            // Cards are shown only when hasAbility is true; otherwise the ability empty view is
            // set and the counter and prize views are left unchanged.
            if (it.hasAbility){
                // Only type 0 clears the refresh spinner on success, while mainListFailed clears
                // it for every type.
                if (type==0)
                    taskListBinding.refreshLayout.isRefreshing = false
                // multiMainBeanList mirrors the adapter data, because the click and scroll
                // handlers index into it by adapter position.
                multiMainBeanList.clear()
                multiMainBeanList.addAll(it.mainList)
                // With 5 cards the total reads "/5" and the current position "1", so the counter
                // shows 1/5 until the user swipes.
                taskListBinding.tvTotal.text = "/${it.mainList.size}"
                orderMultiAdapter.setEmptyView(createEmptyView())
                orderMultiAdapter.setList(it.mainList)
                if (it.mainList.isNotEmpty()) {
                    taskListBinding.tvCurrentPosition.text = "1"
                    taskListBinding.rvOrderList.scrollToPosition(0)
                    // Resets to the first card, so the prize and running views reflect card 0
                    // after each reload.
                    showPrizeView(0,taskListBinding.rvOrderList)
                } else {
                    taskListBinding.tvCurrentPosition.text = "0"
                    taskListBinding.ivClose.visibility = View.GONE
                    taskListBinding.ivPrize.visibility = View.GONE
                    taskListBinding.llTopRunning.visibility = View.GONE
                }
            }else {
                multiMainBeanList.clear()
                multiMainBeanList.addAll(it.mainList)
                orderMultiAdapter.setEmptyView(createAbilityEmptyView())
                orderMultiAdapter.setList(it.mainList)
            }
        }
        mViewModel?.mainListFailed?.observe(this) {
            taskListBinding.refreshLayout.isRefreshing = false
        }
        mViewModel?.peCodeMsg?.observe(this) {
            it?.apply {
                // Handles the answer to receivePeTask. -4 and -3 show the message and reload; 0
                // opens the task page through goTaskDetail; any other code shows TaskMissDialog2,
                // whose callback reloads.
                when (code) {
                    -4, -3 -> {
                        ToastUtil.showMessage(it.msg)
                        getData(false)
                    }
                    0 -> {
                        goTaskDetail(taskId)
                    }
                    else -> {
                        TaskMissDialog2(requireContext(), {
                            getData(false)
                        },msg).show()
                    }
                }
            }
        }
        mViewModel?.entryCodeMsg?.observe(this) {
            it?.apply {
                // On success the translation detail page opens with the status of the clicked
                // card, and the receive is logged locally and to statistics.
                if (code == 0) {
                    startActivityForResult(Intent(requireContext(), TranslationDetailActivity::class.java).apply {
                        putExtra("taskId",taskId)
                        putExtra("status",itemBean?.status)
                    },REQUEST_CODE_START)
                    saveDB(taskId)
                    setEvent("event_app_receive_words",taskId)
                }
                else ToastUtil.showMessage(msg)
            }
        }
        mViewModel?.markingCodeMsg?.observe(this) {
            it.apply {
                // Handles the answer to receiveMarkingMain: 0 opens the marking Flutter page, -3
                // shows the dialog that reloads, and any other code shows the message and reloads.
                when(code){
                    0->{
                        val params: MutableMap<String, Any?> = HashMap()
                        params["taskId"] = taskId
                        params["trId"] = SealUserInfoManager.getInstance().trID
                        toMarkingWorkFlutterPage(params,"markingWorkPage")
                    }
                    -3->{
                        TaskMissDialog2(requireContext(), {
                            getData(false)
                        },msg).show()
                    }
                    else->{
                        ToastUtil.showMessage(msg)
                        getData(false)
                    }
                }
            }
            // Recorded after every marking result, whatever the code.
            setEvent("event_app_receive_mark",it.taskId)
        }
        // Answer to getNoRemind, sent by queryRemind. A non-zero noRemind receives at once, using
        // the same type split as receivePeTask. Zero shows the rules popup instead, which does not
        // receive; closing it sets alreadyHint, so the next tap on receive goes straight through
        // queryRemind.
        mViewModel?.remind?.observe(this){
            itemBean?.let { itemBean ->
                if (it.noRemind!=0) {
                    if (itemBean.allType==2)
                        mViewModel?.receiveMarkingMain(itemBean.id)
                    else mViewModel?.receivePeTask(itemBean.id,itemBean.allType)
                    return@observe
                }
                // Types 2 to 5 map to their tab titles; any other type gets an empty title.
                val title = when (itemBean.allType) {
                    2 -> {
                        requireContext().getString(R.string.tab_text_two)
                    }
                    3 -> {
                        requireContext().getString(R.string.tab_text_three)
                    }
                    4 -> {
                        requireContext().getString(R.string.tab_text_four)
                    }
                    5 -> {
                        requireContext().getString(R.string.tab_text_five)
                    }
                    else -> ""
                }
                // Term tasks (type 5) keep their rules on termTask, and the other types keep them
                // on the card itself.
                val remark = if (itemBean.allType==5)itemBean.termTask?.remark?:"" else itemBean.remark
                XPopup.Builder(context).dismissOnTouchOutside(false)
                    .asCustom(
                        NoticePopupView(
                        true,
                        title,
                        remark?:"",
                        requireContext()
                    ) {
                        alreadyHint = true
                        // The popup passes true when the user chose not to be reminded again, and
                        // that choice is saved on the server.
                        if (it) {
                            saveNoRemind(itemBean)
                        }
                    }).show()
            }

        }
        mViewModel?.receiveOrder?.observe(this) {
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asCustom(
                    ReceiveSuccessPopup(requireContext()) {
                        val params: MutableMap<String, Any?> = HashMap()
                        params["taskNo"] = it
                        params["trId"] = SealUserInfoManager.getInstance().trID
                        toMarkingWorkFlutterPage(params,"normalTaskDetailPage")
                    }).show()
        }
        mViewModel?.receiveOrderFailed?.observe(this) {
            getData(false)
        }
        mViewModel?.operationOrders?.observe(this){
            // Replaced wholesale on each query; showPrizeView checks card orderIds against this
            // list.
            operationOrderList.clear()
            operationOrderList.addAll(it)
        }
        LiveEventBus.get("task_finish", Boolean::class.java).observe(this) {
            getData(false)
        }
    }

    private fun initView() {
        taskListBinding.refreshLayout.setColorSchemeResources(R.color.button_background)
        // Swipe refresh is off; the spinner is only reset by the observers.
        taskListBinding.refreshLayout.isEnabled = false

        taskListBinding.rvOrderList.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        orderMultiAdapter = OrderMultiAdapter()
        taskListBinding.rvOrderList.adapter = orderMultiAdapter

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(taskListBinding.rvOrderList)
        taskListBinding.rvOrderList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count =recyclerView.childCount
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only acts once a swipe settles, when PagerSnapHelper has snapped to a card;
                // position 2 shows "3" in the counter.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Guards against index and cast errors, for example when no item is visible
                    // and the position is -1.
                    try {
                        val manager = taskListBinding.rvOrderList.layoutManager as LinearLayoutManager
                        val position =  manager.findFirstVisibleItemPosition()
                        if (multiMainBeanList.isNotEmpty()) {
                            taskListBinding.tvCurrentPosition.text = "${position + 1}"
                        }
                        if (multiMainBeanList.size>0){
                            showPrizeView(position,recyclerView)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        })
        orderMultiAdapter.setOnItemChildClickListener { _, view, position ->
            val item = multiMainBeanList[position]
            itemBean = item
            when (view.id) {
                R.id.tv_receive->{
                    // Types 2 to 4 go through the remind check in receivePeTask; term tasks (5)
                    // ask for confirmation first and are skipped when they have no taskNo.
                    when(item.allType){
                        2->{
                            receivePeTask(item,2)
                        }
                        3->{
                            receivePeTask(item,3)
                        }
                        4->{
                            receivePeTask(item,4)
                        }
                        5->{
                            item.termTask?.taskNo?.apply {
                                receiveEntryTask(this)
                            }
                        }
                    }
                }
                R.id.tv_enter->{
                    // Opens the work page for the card type and logs the entry click; type 5 opens
                    // the native translation detail page instead. All of these return under
                    // REQUEST_CODE_START.
                    when(item.allType){
                        2->{
                            val params: MutableMap<String, Any?> = HashMap()
                            params["taskId"] = item.id
                            params["status"] = item.status
                            params["trId"] = SealUserInfoManager.getInstance().trID
                            toMarkingWorkFlutterPage(params,"markingWorkPage")
                            RecordDBManager.markEntryClick(item.id,item.orderId?:"",item.packageNo)
                        }
                        3->{
                            val params: MutableMap<String, Any?> = HashMap()
                            params["taskId"] = item.id
                            params["status"] = item.status
                            toMarkingWorkFlutterPage(params,"editTaskPage")
                            RecordDBManager.peEntryClick(item.id,item.orderId?:"",item.packageNo)
                        }
                        4->{
                            val params: MutableMap<String, Any?> = HashMap()
                            params["taskId"] = item.id
                            params["status"] = item.status
                            toMarkingWorkFlutterPage(params,"auditWorkTask")
                            RecordDBManager.auditEntryClick(item.id,item.orderId?:"",item.packageNo)
                        }
                        5->{
                            startActivityForResult(Intent(requireContext(), TranslationDetailActivity::class.java).apply {
                                putExtra("taskId",item.termTask?.taskNo)
                                putExtra("status",item.status)
                            },REQUEST_CODE_START)
                        }
                    }
                }
                R.id.tv_title->{
                    // Shows the rules text for the card. Types 2 to 4 also log the rule view,
                    // using the remark of itemBean, which was just set to this card.
                    when(item.allType){
                        5->{
                            val remark = item.termTask?.remark
                            if (remark.isNullOrEmpty()){
                                ToastUtil.showMessage("暂无要求")
                            }else {
                                XPopup.Builder(context).dismissOnTouchOutside(false)
                                    .asCustom(
                                        NoticePopupView(false,requireContext().getString(R.string.tab_text_five), item.termTask?.remark?:"", requireContext())
                                    ).show()
                            }
                        }
                        2->{
                            showPopup(requireContext().getString(R.string.tab_text_two),item)
                            saveRuleToDB(2)
                        }
                        3->{
                            showPopup(requireContext().getString(R.string.tab_text_three),item)
                            saveRuleToDB(3)
                        }
                        4->{
                            showPopup(requireContext().getString(R.string.tab_text_four),item)
                            saveRuleToDB(4)
                        }
                    }
                }
                R.id.sl_order_button ->{
                    // Orders with source files must be read before they can be received
                    if (!itemBean?.tranFileCooperateList.isNullOrEmpty() && itemBean?.hasRead !=true){
                        ToastUtil.showMessage("请阅读原稿后领取")
                        return@setOnItemChildClickListener
                    }
                    // Success is shown by the receiveOrder observer and failure reloads through
                    // receiveOrderFailed; an empty taskNo is sent when the card has none.
                    mViewModel?.receiveCustomOrder(
                        item.trTaskCooperate?.taskNo ?: "",
                        item.pushId!!
                    )
                    setEvent("event_app_receive_normal_task",item.trTaskCooperate?.taskNo?:"")
                }
            }
        }
    }
    /**
     * paramsIn is modified in place. Any trId set by the caller is overwritten with
     * ConfigHelper.trId. The page returns under REQUEST_CODE_START, which reloads the list on
     * RESULT_OK.
     */
    fun toMarkingWorkFlutterPage(paramsIn: MutableMap<String, Any?> = hashMapOf(), url: String) {
        // Same map object as paramsIn, so the caller's map gains the trId entry.
        val params: MutableMap<String, Any?> = paramsIn
        params["trId"] = ConfigHelper.trId
        // The Flutter engine is kept after the activity closes so that later pages can reuse it.
        startActivityForResult(
            FlutterBoostActivity.CachedEngineIntentBuilder(FlutterHostActivity::class.java).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).destroyEngineWithActivity(false).url(url).urlParams(params).build(context),
            REQUEST_CODE_START
        )
    }

    /**
     * Must hold exactly the adapter's items in the same order; it is refilled together with
     * setList on each mainList result.
     */
    var multiMainBeanList = arrayListOf<MultiMainBeanItem>()

    /**
     * Created in initView; the observers and onDestroy need it to exist.
     */
    private lateinit var orderMultiAdapter: OrderMultiAdapter

    /**
     * Order ids that qualify for a prize; the prize icons appear only for cards whose orderId is
     * listed here.
     */
    var operationOrderList = arrayListOf<String>()

    /**
     * Records the card at position as prizeBean and sets the prize icons and the running banner
     * from it. For example, a card with status 3 whose orderId is in operationOrderList shows both
     * icons and the banner, and the card is rebound. A status 1 card without a listed orderId
     * hides all three.
     */
    private fun showPrizeView(position: Int,recyclerView: RecyclerView){
        try {
            prizeBean = multiMainBeanList[position]
            if (prizeBean?.orderId!=null&& operationOrderList.contains(prizeBean?.orderId)){
                taskListBinding.ivClose.visibility = View.VISIBLE
                taskListBinding.ivPrize.visibility = View.VISIBLE
            }else {
                taskListBinding.ivClose.visibility = View.GONE
                taskListBinding.ivPrize.visibility = View.GONE
            }
            taskListBinding.llTopRunning.visibility = if (prizeBean?.status==2|| prizeBean?.status==3) View.VISIBLE else View.GONE
            if (prizeBean?.status==2|| prizeBean?.status==3){
                // Rebinds a card with status 2 or 3 each time it becomes the current card.
                orderMultiAdapter.notifyItemChanged(position)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Card currently paged into view; ivPrize sends its orderId to TaskRewardActivity.
     */
    var prizeBean:MultiMainBeanItem?= null


    private fun showPopup(title:String,item:MultiMainBeanItem) {
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .asCustom(
                NoticePopupView(false,title, item.remark?:"", requireContext())
            ).show()
    }
    /**
     * Empty view for a user who has the ability; its refresh button reloads with fromRefreshButton
     * true, so types 1 to 3 log a refresh click.
     */
    private fun createEmptyView(): View {
        val view =
            EmptyMainListBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.empty_main_list, null, false))
        view.tvRefresh.setOnSingleClickListener {
            getData(true)
        }
        return view.root
    }
    /**
     * Empty view shown when hasAbility is false; its button opens the Flutter ability test page
     * with the current trId.
     */
    private fun createAbilityEmptyView():View{
        val view = EmptyAbilityMainListBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.empty_ability_main_list, null, false))
        view.btnAbility.setOnSingleClickListener {
            ActivityUtils.startActivity(FlutterBoostActivity.CachedEngineIntentBuilder(FlutterHostActivity::class.java).backgroundMode(
                FlutterActivityLaunchConfigs.BackgroundMode.opaque).destroyEngineWithActivity(false).url("abilityTestPage").urlParams(mapOf("trId" to ConfigHelper.trId)).build(context))
        }
        return view.root
    }
    val startActivity = registerForActivityResult(
        ActivityResultContracts
            .StartActivityForResult()
    ) {
        getData(false)
    }

    /**
     * The receive call runs at once only when alreadyHint is set; otherwise the remind observer
     * carries it out later, with the same split: type 2 goes to receiveMarkingMain and types 3 and
     * 4 to receivePeTask.
     */
    private fun receivePeTask(item: MultiMainBeanItem,taskType:Int){
        queryRemind(item,taskType) {
            if (taskType==2)
                mViewModel?.receiveMarkingMain(item.id)
            else mViewModel?.receivePeTask(item.id,taskType)
        }
    }

    // Once the rules were shown, receives directly; otherwise asks the server, and the remind observer decides
    private fun queryRemind(item: MultiMainBeanItem,taskType:Int,function: ()->Unit){
        if (alreadyHint) {
            function()
            return
        }
        // Server order type: marking 2 stays 2, and types 3 and 4 both map to 4, so an audit card
        // queries with 4; anything else sends 0.
        val orderType = when(taskType) {
            2 -> 2
            3,4 -> 4
            else -> 0
        }
        // A card without an orderId queries with an empty string.
        mViewModel?.getNoRemind(item.orderId?:"",orderType)
    }

    private fun receiveEntryTask(taskNo:String){
        // Receives only after the user confirms in the dialog; the result comes back through
        // entryCodeMsg.
        CustomPEDialog.DialogBuild().setTitle("是否确定领取该词条翻译任务？").setContent("需在截止时间内完成，领取后不可放弃任务")
            .setResource(R.drawable.ic_translation_receive).build(requireContext()) {
                mViewModel?.receiveEntryTask(taskNo)
            }.show()
    }

    private fun goTaskDetail(taskId: String){
        // Opens the page for the type of the clicked card: PE (3) opens editTaskPage and audit (4)
        // opens auditWorkTask, each logged locally and to statistics. Other types do nothing here.
        itemBean?.also {
            when (it.allType) {
                3 -> {
                    val params: MutableMap<String, Any?> = HashMap()
                    params["taskId"] = taskId
                    toMarkingWorkFlutterPage(params,"editTaskPage")
                    RecordDBManager.saveToDB(
                        "dot_pe_task", "{'scene_task_status':'0'}", "receive_click", "click",
                        JSONObject().put("task_id", taskId).put("order_id", it.orderId).put("package_no", it.packageNo)
                            .toString()
                    )
                    setEvent("event_app_receive_pe",taskId)
                }
                4 -> {
                    val params: MutableMap<String, Any?> = HashMap()
                    params["taskId"] = taskId
                    toMarkingWorkFlutterPage(params,"auditWorkTask")
                    RecordDBManager.saveToDB(
                        "dot_audit_task", "{'scene_task_status':'0'}", "receive_click", "click",
                        JSONObject().put("task_id", taskId).put("order_id", it.orderId).put("package_no", it.packageNo)
                            .toString()
                    )
                    setEvent("event_app_receive_review",taskId)
                }
            }
        }
    }

    /**
     * Saves the no-remind choice with the same type mapping as queryRemind, so later getNoRemind
     * answers are non-zero and receives skip the popup. The server response does not change the
     * screen.
     */
    fun saveNoRemind(item: MultiMainBeanItem){
        RetrofitUtils.api2.saveNoRemind(SealUserInfoManager.getInstance().trID,item.orderId
            ?: "",
            when(item.allType){
                2-> 2
                3,4-> 4
                else->0
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpResponseSubscriber<Remind>() {
                override fun onSuccess(response: Remind) {

                }

                override fun onFailed(response: BaseResponse<*>) {

                }

                override fun onError(msg: String) {
                }
            })
    }

    /**
     * Logs a term task receive locally, keyed by task number.
     */
    private fun saveDB(taskNo:String?){
        RecordDBManager.saveToDB(
            "dot_term_task",
            "{'scene_task_status':'0'}",
            "receive_click",
            "click",
            JSONObject()
                .put(
                    "task_no",
                    taskNo
                )
                .toString()
        );
    }

    /**
     * Logs a rule view under the table for the task type; other types log nothing.
     */
    private fun saveRuleToDB(taskType: Int){
        when(taskType){
            2->{
                RecordDBManager.ruleViewClick("dot_marking_task",itemBean?.remark?:"")
            }
            3->{
                RecordDBManager.ruleViewClick("dot_pe_task",itemBean?.remark?:"")
            }
            4->{
                RecordDBManager.ruleViewClick("dot_audit_task",itemBean?.remark?:"")
            }
        }
    }


    override fun onPageRefresh() {

    }

    override fun onResume() {
        super.onResume()
        // Fetches the prize order ids again each time the fragment resumes, so the prize icons use
        // fresh data on the next showPrizeView.
        mViewModel?.queryOperationOrders()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns change nothing, for either request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE -> {
                val id = data?.getStringExtra("orderId")?:""
                if (operationOrderList.contains(id))
                    // Only drops the id from the list; the icons stay visible until the next
                    // showPrizeView call.
                    operationOrderList.remove(id)
            }
            REQUEST_CODE_START->{
                getData(false)
            }
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads each time the fragment becomes visible, but only after the base class marks it
        // as initialised, so that the binding and observers exist.
        if (isVisibleToUser && isInit) {
            getData(false)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QueryMainData) {
        // The bus event reloads only a fragment marked selected, so unselected tabs ignore it.
        if(selected) getData(false)
    }

    override fun onDestroy() {
        // Stops the adapter's timer and removes both listeners registered during setup.
        orderMultiAdapter.releaseTimer()
        EventBus.getDefault().unregister(this)
        remover?.remove()
        super.onDestroy()
    }

    /**
     * Sends a statistics event tagged with the current trId and the given task id.
     */
    fun setEvent(event:String,taskId: String){
        val pair = mutableMapOf("trId" to ConfigHelper.trId, "taskId" to taskId)
        StatisticsHelp.setEvent(event, pair)
    }
}
