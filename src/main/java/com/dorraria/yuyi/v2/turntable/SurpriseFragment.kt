/*
 * Shows the surprise reward page inside LuckyDrawActivity: rule text, the activity time range,
 * which task types can earn a surprise, and a list of rewards won. On lazy view creation it fills
 * the fixed texts and the list adapter from the activity's operationListInfo. It then registers an
 * observer on the view model's turnTableBean, and only after that requests the surprise plan, so
 * an observer and an adapter are ready for the result. The observer shows or hides the list and
 * its heading depending on whether any rewards came back.
 */
package com.dorraria.yuyi.v2.turntable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.dorraria.appframework2.view.BaseFragment
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.v2.adapter.SurpriseRewardAdapter
import com.dorraria.yuyi.v2.vmodel.OperationViewModel
import kotlinx.android.synthetic.main.fragment_surprise.view.*
import java.util.Calendar

class SurpriseFragment : BaseFragment<OperationViewModel>() {

    lateinit var luckyDrawActivity: LuckyDrawActivity
    lateinit var rewardAdapter: SurpriseRewardAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment can only attach to LuckyDrawActivity; any other host throws
        // here.
        luckyDrawActivity = context as LuckyDrawActivity
    }

    override fun onPageRefresh() {

    }

    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(OperationViewModel::class.java)
        mViewModel?.allowRefresh = false
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_surprise)
        // initView must run first because it creates rewardAdapter, which the observer writes
        // into.
        initView()
        initObserver()

        luckyDrawActivity.operationListInfo?.let {
            //惊喜奖励
            it.surprise?.let {
                // Only requested when surprise info exists. Here the inner it is the surprise, not
                // the operation info.
                mViewModel?.trOperationPlan(true, it.id, "6")
            }
        }
    }

    private fun initObserver() {
        mViewModel?.turnTableBean?.observe(this, Observer {
            // A null or empty reward list hides both the list and its heading text.
            if (it.reward == null || it.reward.isEmpty()){
                mContentView.rv_record_surprise.visibility=View.GONE
                mContentView.tv_record.visibility=View.GONE
            }else{
                mContentView.tv_record.visibility=View.VISIBLE
                rewardAdapter.setList(it.reward)
                mContentView.rv_record_surprise.visibility=View.VISIBLE
            }

        })
    }

    private fun initView() {
        luckyDrawActivity.operationListInfo?.let {
            mContentView.tv_rule.text = it.remarkBottom

            val startYear = TimeUtils.getValueByCalendarField(it.startTime,Calendar.YEAR)
            val endYear =  TimeUtils.getValueByCalendarField(it.endTime,Calendar.YEAR)

            // The end time shows its year only when it falls in another year than the start.
            mContentView.tv_time.text = if (startYear==endYear)
                "活动时间：" +
                        TimeUtils.millis2String(it.startTime, "yyyy年MM月dd日 HH:mm:ss") +
                    "~" +
                    TimeUtils.millis2String(it.endTime, "MM月dd日 HH:mm:ss")
            else "活动时间：" +
                    TimeUtils.millis2String(it.startTime, "yyyy年MM月dd日 HH:mm:ss") +
                    "~" +
                    TimeUtils.millis2String(it.endTime, "yyyy年MM月dd日 HH:mm:ss")

            if (it.surprise!=null){
                // name joins the labels for flow codes "2", "3" and "4" with slashes. When "2" is
                // absent, the first label present starts with a slash. For example, codes "3" and
                // "4" alone build "/A/B", which the trim below turns into "A/B". If no code
                // matches, name stays empty.
                var name=""
                name+= if (it.surprise.applicationFlow.contains("2")) "轻打标" else ""
                name+= if (it.surprise.applicationFlow.contains("3")) "/轻翻译" else ""
                name+= if (it.surprise.applicationFlow.contains("4")) "/轻审核" else ""

                // The length check keeps a lone slash from being trimmed to an empty string.
                if (name.startsWith("/") && name.length > 1){
                    name = name.substring(1)
                }
                mContentView.tv_content.text="每次提交轻任务（$name）\n都有机会获得意外惊喜"
            }
        }

        mContentView.rv_record_surprise.layoutManager = LinearLayoutManager(mActivity)
        rewardAdapter= SurpriseRewardAdapter()
        mContentView.rv_record_surprise.adapter=rewardAdapter

        val headerView: View = createHeaderView()
        // The header sits above the reward rows, so it still shows even when setList replaces the
        // rows.
        rewardAdapter.addHeaderView(headerView)
    }

    private fun createHeaderView(): View {
        val mHeaderView: View =
            LayoutInflater.from(mActivity).inflate(R.layout.header_reward, null)
        return mHeaderView
    }


}
