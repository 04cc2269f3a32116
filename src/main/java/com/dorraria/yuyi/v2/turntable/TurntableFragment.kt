/*
 * Shows a lucky-draw turntable and spins the wheel image to the slot matching the prize code the
 * view model returns. On creation it builds the rule text, the reward lists and the wheel layout
 * from the host activity's operation info, wires the draw button and subscribes to view-model
 * results, then requests the plan state. A confirmed tap calls luckDraw; a non-negative code from
 * prizeCodeMsg picks a target slot and starts a rotation animation, whose end shows the prize
 * dialog and reloads the plan. currentWheel and currentposition carry over between spins, so each
 * spin starts where the previous one stopped.
 */
package com.dorraria.yuyi.v2.turntable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseFragment
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.widget.CustomRewardDialog
import com.dorraria.yuyi.im.ui.widget.PrizeGradeDialog
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.adapter.RewardShowAdapter
import com.dorraria.yuyi.v2.adapter.TurnTableRewardAdapter
import com.dorraria.yuyi.v2.vmodel.OperationViewModel
import java.util.Calendar

class TurntableFragment : BaseFragment<OperationViewModel>() {

    /**
     * Assigned in onAttach; its operationListInfo supplies the plan id, operation id, times, rule
     * text and prize details used across this fragment.
     */
    lateinit var luckyDrawActivity: LuckyDrawActivity


    lateinit var rewardAdapter: TurnTableRewardAdapter
    lateinit var rewardShowAdapter: RewardShowAdapter

    /**
     * Slot indices (0 to 15 on a 16-slot wheel) that each prize grade may land on, assigned in
     * initView only for layouts of 2, 3, 4 or 6 prizes; reading one that initView left unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firstPrize: List<Int>
    lateinit var secondPrize: List<Int>
    lateinit var thirdPrize: List<Int>
    lateinit var fourthPrize: List<Int>
    lateinit var sixthPrize: List<Int>


    /**
     * Slot index the pointer rests on after the last spin; starts at 0 and is the origin getNum
     * measures from.
     */
    var currentWheel: Int = 0
    /**
     * Absolute rotation in degrees that the next animation ends at.
     */
    var targetPosition: Float = 0f
    /**
     * Absolute rotation the wheel rests at; it only grows, because each spin adds WHEEL plus an
     * offset and the value is never reduced modulo 360.
     */
    var currentposition: Float = 0f

    /**
     * 创建ViewModel
     */
    override fun createViewModel() {
        mViewModel = ViewModelProvider(this)[OperationViewModel::class.java]
        mViewModel?.allowRefresh = false

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the fragment is attached to any other host.
        luckyDrawActivity = context as LuckyDrawActivity
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        // setContentView must come first since every later step looks up views in mContentView,
        // and initView must precede initObserver because the turnTableBean observer uses the
        // lateinit rewardAdapter.
        setContentView(R.layout.fragment_turntable)
        initListener()
        initView()
        initObserver()

        // Initial load of remaining draws and records passes true; the reload after a finished
        // spin passes false instead.
        luckyDrawActivity.operationListInfo?.plate?.let {
            mViewModel?.trOperationPlan(
                true,
                it.id,"5"
            )
        }
    }

    var type = 2
    /**
     * 页面刷新
     */
    override fun onPageRefresh() {

    }


    private fun initObserver() {
        // Refreshes the draw count, the centre button state and the win records each time plan
        // data arrives; this is also the only place that re-enables the button after a spin.
        mViewModel?.turnTableBean?.observe(this) {

            mContentView.findViewById<TextView>(R.id.tv_times).text =
                "剩余抽奖次数：" + it.remainTimes

            // With zero or fewer draws left the button is disabled and given the greyed image.
            if (it.remainTimes > 0) {
                mContentView.findViewById<ImageView>(R.id.iv_raffle).isEnabled = true
                mContentView.findViewById<ImageView>(R.id.iv_raffle).setImageResource(R.drawable.ic_turn_center)
            } else {
                mContentView.findViewById<ImageView>(R.id.iv_raffle).isEnabled = false
                mContentView.findViewById<ImageView>(R.id.iv_raffle)
                    .setImageResource(R.drawable.ic_turn_center_unenable)
            }

            // A null or empty reward list hides both the record list and its title.
            if (it.reward == null || it.reward.isEmpty()) {
                mContentView.findViewById<RecyclerView>(R.id.rv_record).visibility = View.GONE
                mContentView.findViewById<TextView>(R.id.tv_record).visibility = View.GONE
            } else {
                rewardAdapter.setList(it.reward)

                mContentView.findViewById<RecyclerView>(R.id.rv_record).visibility = View.VISIBLE
                mContentView.findViewById<TextView>(R.id.tv_record).visibility = View.VISIBLE
            }
        }


        mViewModel?.prizeCodeMsg?.observe(this) {
            // Codes 1 to 4 and 6 choose a slot from that grade's list, 5 always targets slot 5 and
            // 0 always targets slot 1; every case computes the angle the same way and starts the
            // animation.
            if (it.rewardCode >= 0) {
                when (it.rewardCode) {
                    1 -> {
                        if (firstPrize.size > 1) {
                            // 在合法索引范围内随机生成一个索引
                            val randomIndex = (Math.random() * firstPrize.size).toInt()

                            var num = getNum(firstPrize[randomIndex])
                            currentWheel = firstPrize[randomIndex]
                            // 22.5 degrees is one of 16 slots; for example currentWheel 13 and
                            // target 3 give getNum 6, so the wheel turns 1440 + 135 degrees past
                            // currentposition.
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        } else {
                            var num = getNum(firstPrize[0])
                            currentWheel = firstPrize[0]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        }
                    }

                    2 -> {
                        if (secondPrize.size > 1) {
                            // 在合法索引范围内随机生成一个索引
                            val randomIndex = (Math.random() * secondPrize.size).toInt()

                            var num = getNum(secondPrize[randomIndex])
                            currentWheel = secondPrize[randomIndex]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        } else {
                            var num = getNum(secondPrize[0])
                            currentWheel = secondPrize[0]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        }
                    }

                    3 -> {
                        if (thirdPrize.size > 1) {
                            // 在合法索引范围内随机生成一个索引
                            val randomIndex = (Math.random() * thirdPrize.size).toInt()

                            var num = getNum(thirdPrize[randomIndex])
                            currentWheel = thirdPrize[randomIndex]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        } else {
                            var num = getNum(thirdPrize[0])
                            currentWheel = thirdPrize[0]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        }
                    }

                    4 -> {
                        if (fourthPrize.size > 1) {
                            // 在合法索引范围内随机生成一个索引
                            val randomIndex = (Math.random() * fourthPrize.size).toInt()

                            var num = getNum(fourthPrize[randomIndex])
                            currentWheel = fourthPrize[randomIndex]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        } else {
                            var num = getNum(fourthPrize[0])
                            currentWheel = fourthPrize[0]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        }
                    }

                    5 -> {
                        var num = getNum(5)
                        currentWheel = 5
                        targetPosition = WHEEL + num * 22.5f + currentposition
                        setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                    }

                    6 -> {
                        if (sixthPrize.size > 1) {
                            // 在合法索引范围内随机生成一个索引
                            val randomIndex = (Math.random() * sixthPrize.size).toInt()

                            var num = getNum(sixthPrize[randomIndex])
                            currentWheel = sixthPrize[randomIndex]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        } else {
                            var num = getNum(sixthPrize[0])
                            currentWheel = sixthPrize[0]
                            targetPosition = WHEEL + num * 22.5f + currentposition
                            setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                        }
                    }

                    0 -> {
                        var num = getNum(1)
                        currentWheel = 1
                        targetPosition = WHEEL + num * 22.5f + currentposition
                        setObjectAnimatorOfFloat(it.rewardCode, currentposition, targetPosition)
                    }
                }
            } else {
                // Negative codes are failures: the message is shown, -3 closes the host activity
                // and any other negative code reloads the plan state.
                ToastUtil.showMessage(it.msg)
                if (it.rewardCode == -3) {
                    luckyDrawActivity.finish()
                } else {
                    luckyDrawActivity.operationListInfo?.plate?.let {
                        mViewModel?.trOperationPlan(
                            true,
                            it.id,"5"
                        )
                    }
                }

            }
        }

        // Only shows a retry dialog; the button state and the plan data are left unchanged.
        mViewModel?.prizeCodeError?.observe(this) {
            CustomRewardDialog.DialogBuild()
                .setConfirmText("我知道啦")
                .setContent("网络它走丢了，请刷新后重试")
                .build(mActivity) {
                }.show()
        }

        // Disables the button and reloads the plan, so the turnTableBean observer decides whether
        // it becomes enabled again.
        mViewModel?.prizeCodeFailed?.observe(this) {
            mContentView.findViewById<ImageView>(R.id.iv_raffle).isEnabled = false
            mContentView.findViewById<ImageView>(R.id.iv_raffle)
                .setImageResource(R.drawable.ic_turn_center_unenable)

            luckyDrawActivity.operationListInfo?.plate?.let {
                mViewModel?.trOperationPlan(
                    true,
                    it.id,"5"
                )
            }
        }



    }

    companion object {
        /**
         * Four full turns, added to every spin so the wheel visibly rotates before stopping.
         */
        const val WHEEL = 1440
    }

    /**
     * 获取指针要转的格子数
     */
    private fun getNum(prizeCode: Int): Int {
        // Counts slots forward from currentWheel to prizeCode on a 16-slot wheel, so the result is
        // 0 to 15 when both are in range: current 3 and target 13 give 10, while current 13 and
        // target 3 give -10 + 16 = 6; equal slots give 0, leaving only the four full turns.
        val current = currentWheel
        val target = prizeCode
        val num = target - current
        if (num < 0) {
            return 16 + num
        } else {
            return num
        }
    }

    private fun initView() {

        mContentView.findViewById<RecyclerView>(R.id.rv_reward_show)
            .setLayoutManager(LinearLayoutManager(mActivity))
        rewardShowAdapter = RewardShowAdapter()
        mContentView.findViewById<RecyclerView>(R.id.rv_reward_show).setAdapter(rewardShowAdapter)

        luckyDrawActivity.operationListInfo?.let { it ->

            mContentView.findViewById<TextView>(R.id.tv_rule).text = it.remarkBottom
            // Compares start and end years so the end time can omit its year when both fall in the
            // same year.
            val y1=TimeUtils.getValueByCalendarField(it.startTime,Calendar.YEAR)
            val y2=TimeUtils.getValueByCalendarField(it.endTime,Calendar.YEAR)

            // Same-year ranges show the end as month, day and time only; ranges spanning two years
            // show the full date on both sides.
            mContentView.findViewById<TextView>(R.id.tv_time).text = if (y1 == y2){
                "活动时间：" + TimeUtils.millis2String(
                    it.startTime,
                    "yyyy年MM月dd日 HH:mm:ss"
                ) + "~" + TimeUtils.millis2String(it.endTime, "MM月dd日 HH:mm:ss")
            }else{
                "活动时间：" +TimeUtils.millis2String(
                    it.startTime,
                    "yyyy年MM月dd日 HH:mm:ss"
                ) + "~" + TimeUtils.millis2String(it.endTime, "yyyy年MM月dd日 HH:mm:ss")
            }


            it.plate?.let { plate ->
                var method = ""

                // Builds a label from the flow codes 2, 3 and 4, in that order, joined with
                // slashes; for example codes 3 and 4 alone give "/轻翻译/轻审核".
                method += if (plate.applicationFlow.contains("2")) {
                    "轻打标"
                } else {
                    ""
                }
                method += if (plate.applicationFlow.contains("3")) {
                    "/轻翻译"
                } else {
                    ""
                }
                method += if (plate.applicationFlow.contains("4")) {
                    "/轻审核"
                } else {
                    ""
                }

                // Drops the leading slash left when code 2 is absent, turning "/轻翻译/轻审核" into
                // "轻翻译/轻审核"; with none of the codes the label stays empty.
                if (method.startsWith("/") && method.length > 1) method = method.substring(1)

                mContentView.findViewById<TextView>(R.id.tv_content).text =
                    "活动期间，每" + plate.perTime + "个轻任务（" + method + "）\n顺利提交（以任务提交时间为准），可获得一次抽奖机会。"

                // A null or empty prize list hides the prize list, and no wheel image or slot
                // lists are set.
                if (plate.planDetailList == null || plate.planDetailList.isEmpty()) {
                    mContentView.findViewById<RecyclerView>(R.id.rv_reward_show).visibility =
                        View.GONE
                } else {
                    rewardShowAdapter.setList(plate.planDetailList)
                    mContentView.findViewById<RecyclerView>(R.id.rv_reward_show).visibility =
                        View.VISIBLE

                    var max = plate.planDetailList.size
                    // The prize count selects the wheel drawable and the slot layout; counts other
                    // than 2, 3, 4 or 6 keep the layout's default image and leave all slot lists
                    // unassigned.
                    when(max) {
                        2 -> {
                            mContentView.findViewById<ShapeableImageView>(R.id.wheelView).setImageResource(R.drawable.ic_turntable_2)
                            // Slots per grade must match the drawn segments of ic_turntable_2; the
                            // other cases follow the same rule for their own drawable.
                            firstPrize = mutableListOf(13, 9, 5)
                            secondPrize = mutableListOf(15, 11, 7, 3)

                        }
                        3 -> {
                            mContentView.findViewById<ShapeableImageView>(R.id.wheelView).setImageResource(R.drawable.ic_turntable_3)
                            firstPrize = mutableListOf(15)
                            secondPrize = mutableListOf(13, 9, 5)
                            thirdPrize = mutableListOf(11, 7, 3)
                        }
                        4 -> {
                            mContentView.findViewById<ShapeableImageView>(R.id.wheelView).setImageResource(R.drawable.ic_turntable_4)
                            firstPrize = mutableListOf(15)
                            secondPrize = mutableListOf(13, 7)
                            thirdPrize = mutableListOf(11, 5)
                            fourthPrize = mutableListOf(9, 3)
                        }
                        6 -> {
                            mContentView.findViewById<ShapeableImageView>(R.id.wheelView).setImageResource(R.drawable.ic_turntable_6)
                            firstPrize = mutableListOf(13)
                            secondPrize = mutableListOf(11)
                            thirdPrize = mutableListOf(9)
                            fourthPrize = mutableListOf(7)
                            sixthPrize = mutableListOf(15, 3)
                        }
                    }

                }
            }

        }

        mContentView.findViewById<RecyclerView>(R.id.rv_record)
            .setLayoutManager(LinearLayoutManager(mActivity))
        rewardAdapter = TurnTableRewardAdapter()
        mContentView.findViewById<RecyclerView>(R.id.rv_record).setAdapter(rewardAdapter)

        // Inflated with a null parent, so the header root's layout attributes are not applied by
        // the inflater.
        rewardAdapter.addHeaderView(createHeaderView())

    }

    private fun createHeaderView(): View {
        return LayoutInflater.from(mActivity).inflate(R.layout.header_reward, null)
    }

    private fun initListener() {
        // The tap only opens a confirmation dialog; the draw request is sent from the confirm
        // callback, and cancelling does nothing.
        mContentView.findViewById<ImageView>(R.id.iv_raffle).setOnSingleClickListener {

            CustomRewardDialog.DialogBuild()
                .setCancelText("取消")
                .setResource(R.drawable.ic_reward_dialog)
                .setConfirmText("确认抽奖")
                .setContent("您确定使用1次抽奖机会？")
                .build(mActivity) {
                    luckyDrawActivity.operationListInfo?.plate?.let {
                        // Results come back through prizeCodeMsg, prizeCodeError or
                        // prizeCodeFailed, not from this call.
                        mViewModel?.luckDraw(
                            it.operationId
                        )
                    }
                }.show()
        }
    }

    /**
     * 通过改变rotation实现旋转
     */
    private fun setObjectAnimatorOfFloat(
        rewardCode: Int, startValues: Float,
        endValues: Float,
    ) {
        println("startValues" + startValues + " -----" + endValues + endValues)
        // Animates the wheel's rotation property between two absolute angles, so startValues must
        // equal the wheel's current rotation or it will jump before turning.
        val objectAnimator =
            ObjectAnimator.ofFloat(
                view!!.findViewById<ShapeableImageView>(R.id.wheelView),
                "rotation",
                startValues,
                endValues
            )
        // Five seconds per spin, during which the button stays disabled.
        objectAnimator.duration = 5000
        objectAnimator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Codes 1 to 6 show a grade dialog with the plan detail whose code matches; if
                // none matches, null is passed to the dialog. Code 0 shows the no-prize dialog.
                when (rewardCode) {
                    0 -> CustomRewardDialog.DialogBuild().setResource(R.drawable.ic_reward_dialog)
                        .setConfirmText("我知道啦")
                        .setContent("谢谢参与，下次再接再厉")
                        .build(mActivity) {
                        }.show()

                    1 -> PrizeGradeDialog.DialogBuild().setContent("一等奖")
                        .setConfirmText("我知道啦")
                        .build(mActivity,
                            luckyDrawActivity.operationListInfo?.plate?.planDetailList?.find {
                                it.code == rewardCode
                            }
                        ) {
                        }.show()

                    2 -> PrizeGradeDialog.DialogBuild().setContent("二等奖")
                        .setConfirmText("我知道啦")
                        .build(mActivity,
                            luckyDrawActivity.operationListInfo?.plate?.planDetailList?.find {
                                it.code == rewardCode
                            }
                        ) {
                        }.show()

                    3 -> PrizeGradeDialog.DialogBuild().setContent("三等奖")
                        .setConfirmText("我知道啦")
                        .build(mActivity,
                            luckyDrawActivity.operationListInfo?.plate?.planDetailList?.find {
                                it.code == rewardCode
                            }
                        ) {
                        }.show()

                    4 -> PrizeGradeDialog.DialogBuild().setContent("四等奖")
                        .setConfirmText("我知道啦")
                        .build(mActivity,
                            luckyDrawActivity.operationListInfo?.plate?.planDetailList?.find {
                                it.code == rewardCode
                            }
                        ) {
                        }.show()

                    5 -> PrizeGradeDialog.DialogBuild().setContent("五等奖")
                        .setConfirmText("我知道啦")
                        .build(mActivity,
                            luckyDrawActivity.operationListInfo?.plate?.planDetailList?.find {
                                it.code == rewardCode
                            }
                        ) {
                        }.show()

                    6 -> PrizeGradeDialog.DialogBuild().setContent("六等奖")
                        .setConfirmText("我知道啦")
                        .build(mActivity,
                            luckyDrawActivity.operationListInfo?.plate?.planDetailList?.find {
                                it.code == rewardCode
                            }
                        ) {
                        }.show()
                }

                // Reloads the plan only after the animation ends, so the remaining-draw count and
                // button state update once the wheel has stopped.
                luckyDrawActivity.operationListInfo?.plate?.let {
                    mViewModel?.trOperationPlan(
                        false,
                        it.id,"5"
                    )
                }

            }
        })
        // 启动动画
        objectAnimator.start() // 启动动画

        // Runs right after start, before the animation finishes: the button is disabled at once,
        // and the target becomes the resting angle so the next spin's offset and start value build
        // on it.
        mContentView.findViewById<ImageView>(R.id.iv_raffle).isEnabled = false
        currentposition = targetPosition
        mContentView.findViewById<ImageView>(R.id.iv_raffle)
            .setImageResource(R.drawable.ic_turn_center_unenable)
    }

}
