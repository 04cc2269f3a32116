/*
 * Shows the reward plans of one order. It reads orderId from the launching intent, asks the view
 * model for plan details, and puts a remark cached in SPUtils into the rule text. When planResult
 * arrives, one tab per plan is added to container_layout, and the first tab is selected at once.
 * Selecting a tab fills the ranking list, header labels, task type and time range from that plan.
 * If planFailed fires, a toast is shown, the orderId is returned to the caller and the activity
 * finishes. setSelect relies on rankingAdapter and headerView, which initView sets up before the
 * observers are registered.
 */
package com.dorraria.yuyi.im.ui.activity.work

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.work.model.Plan
import com.dorraria.yuyi.im.ui.adapter.RankingActivityAdapter
import com.dorraria.yuyi.im.ui.vmodel.TaskRewardModel
import com.dorraria.yuyi.im.utils.TimeUtil
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.widget.LinearItemDecoration

class TaskRewardActivity : BaseActivity<TaskRewardModel>() {

    private lateinit var rankingAdapter: RankingActivityAdapter
    lateinit var headerView: View
    lateinit var orderId: String
    var planRemark: String = ""


    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(TaskRewardModel::class.java)
        mViewModel?.allowRefresh = false
    }

    override fun onPageRefresh() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_reward)
        // A missing extra becomes an empty string, which is still sent to getPlanDetail and later
        // shown as the project number.
        orderId=intent.getStringExtra("orderId")?:""
        mViewModel?.getPlanDetail(orderId)
        planRemark=SPUtils.getInstance().getString("planRemark")
        initView()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        mViewModel?.planResult?.observe(this) {
            // Passes the last index, not the count: for three plans size is 2 and the loops run
            // over 0..2. An empty list gives -1, so every block in setCenterContent is skipped and
            // no tab is built or selected.
            setCenterContent(it, it.size - 1)
        }
        mViewModel?.planFailed?.observe(this){
            ToastUtil.showMessage("活动已结束")
            // -1 is the value of RESULT_OK, so the caller receives a success code with the orderId
            // of the ended activity.
            setResult(-1, Intent().putExtra("orderId",orderId))
            finish()
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_activity_ranking).layoutManager =LinearLayoutManager(this)
        rankingAdapter = RankingActivityAdapter()
        findViewById<RecyclerView>(R.id.rv_activity_ranking).adapter = rankingAdapter
        findViewById<RecyclerView>(R.id.rv_activity_ranking).addItemDecoration(
            LinearItemDecoration(
                1,
                ContextCompat.getColor(this, R.color.common_divider)
            )
        )
        headerView = createHeaderView()
        rankingAdapter.setHeaderView(headerView)
        if (planRemark.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_activity_rule).text=planRemark
        }
    }

    private fun setCenterContent(planList: ArrayList<Plan>, size: Int) {
        if (size >= 0) {
            // Tabs are appended to container_layout in list order and labelled from 1, so plan
            // index a gets label a + 1.
            for (a in 0..size) {
                // one tab per plan
                val tabView = layoutInflater.inflate(R.layout.tab_plan, null)
                val planTc = tabView.findViewById<TextView>(R.id.tv_tab)
                planTc.text = "方案${a + 1}"
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so the gap is 8 px on each side whatever the screen
                // density.
                params.setMargins(8, 0, 8, 0)
                tabView.layoutParams = params
                findViewById<LinearLayout>(R.id.container_layout).addView(tabView)


            }
        }
        if (size >= 0) {
            // Child index a is taken to be the tab for plan a, so a tap on it selects that plan.
            for (a in 0..size) {
                findViewById<LinearLayout>(R.id.container_layout).getChildAt(a)
                    .setOnClickListener { setSelect(size, a, planList) }
            }
        }

        // Shows the first plan before any tap.
        if (size >= 0) setSelect(size,0,planList)
    }

    private fun setSelect(size: Int, a: Int, planList: ArrayList<Plan>) {
        if (size >= 0) {
            // Only the tab at index a ends up selected; every other tab is cleared.
            for (x in 0..size) {
                findViewById<LinearLayout>(R.id.container_layout).getChildAt(x).isSelected =
                    x == a
            }
        }
        val plan=planList[a]
        rankingAdapter.setPlanType(plan.type)
        rankingAdapter.setList(plan.planDetailList)
        findViewById<TextView>(R.id.tv_activity_num).text=plan.operationId
        findViewById<TextView>(R.id.tv_project_num).text=orderId
        if (!plan.applicationFlow.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.ll_task_type).visibility=View.VISIBLE
            // The check is a substring test. For example, "3,4" gives both labels and "3" gives
            // only the translation label. Any other non-empty value, including one without "3" or
            // "4", falls to the review label.
            val type=if (plan.applicationFlow!!.contains("3")&&plan.applicationFlow!!.contains("4")){
                "轻翻译+轻审核"
            }else{
                if (plan.applicationFlow!!.contains("3")){
                    "轻翻译"
                }else{
                    "轻审核"
                }
            }
            findViewById<TextView>(R.id.tv_task_type).text=type
        }else{
            findViewById<LinearLayout>(R.id.ll_task_type).visibility=View.GONE
        }
        // Type 1 shows the right header column and types 2 to 4 hide it. Any other type leaves the
        // title and header exactly as the previous selection left them.
        when(plan.type) {
            1 -> {
                findViewById<TextView>(R.id.tv_activity_name).text="阶梯奖励"
                headerView.findViewById<TextView>(R.id.tv_left).text="完成任务数量"
                headerView.findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.tv_activity_name).text="累计完成轻翻译排名奖励"
                headerView.findViewById<TextView>(R.id.tv_left).text="档次"
                headerView.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.tv_activity_name).text="轻翻译一次通过率排名奖励"
                headerView.findViewById<TextView>(R.id.tv_left).text="档次"
                headerView.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
            }
            4 -> {
                findViewById<TextView>(R.id.tv_activity_name).text="累计完成轻审核排名奖励"
                headerView.findViewById<TextView>(R.id.tv_left).text="档次"
                headerView.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
            }
        }
        // A null end time is shown as text saying the deadline follows the order's.
        val endTime=if (plan.endTime==null){
            "跟随订单截止时间"
        }else{
            TimeUtil.getFormatTimeFromTimestamp(plan.endTime!!,"yyyy年MM月dd日 HH:mm")
        }
        // Start and end use the same pattern and are joined by a dash.
        findViewById<TextView>(R.id.tv_activity_time).text= TimeUtil.getFormatTimeFromTimestamp(plan.startTime,"yyyy年MM月dd日 HH:mm")+"—"+endTime
    }

    private fun createHeaderView(): View {
        // Inflated without a parent. initView hands it to the adapter as the list header and keeps
        // it so setSelect can relabel it.
        val headerView = layoutInflater.inflate(R.layout.header_itme_ranking, null)
        return headerView
    }
}
