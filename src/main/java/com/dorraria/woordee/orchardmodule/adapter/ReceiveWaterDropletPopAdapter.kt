/*
 * Binds task rows for a water-droplet reward list and reports user actions to a
 * TaskWaterDropListener set by the host. For each row, convert loads the icon and name.
 * setTaskWaterDropView then resets shared views, writes the reward range and the status button
 * through setNumberWaterDroplets and completeOrReceive, and applies changes for each task type.
 * The whole adapter shares one CountDownTimer rather than one per row. REGULAR tasks whose json
 * holds a positive receiveCountDown start it, and its end reaches the listener as onTimerFinish.
 * Set the listener first, since with none set every click and timer end is dropped.
 */
package com.dorraria.woordee.orchardmodule.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseViewBindingAdapter
import com.dorraria.woordee.orchardmodule.base.ViewBindingHolder
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.woordee.orchardmodule.data.TaskExpandJson
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop
import com.dorraria.woordee.orchardmodule.databinding.ReceiveDropletTaskItemBinding
import com.dorraria.woordee.orchardmodule.enumerate.TaskWaterDropType
import java.text.SimpleDateFormat
import java.util.TimeZone

class ReceiveWaterDropletPopAdapter : BaseViewBindingAdapter<TaskWaterDrop, ReceiveDropletTaskItemBinding>() {

    /**
     * The timer is held by the adapter, so at most one countdown runs for all rows. setDownTimer
     * cancels the old one before it starts another, and onFinish sets this back to null.
     */
    private var shakeDownTimer: CountDownTimer? = null

    // json of the task whose countdown is currently running, so a rebind does not restart it.
    private var timerJson: String? = null

    /**
     * Callbacks to the host: a click on the status button, a click on the DNA problem icon with
     * the task detail, and the end of the shared countdown.
     */
    interface TaskWaterDropListener {
        //去完成或领取任务
        fun receiveWaterDropletTask(view: View, taskWaterDrop: TaskWaterDrop)

        //显示问题解答
        fun textProblem(view: View, detail: String)

        //结束
        fun onTimerFinish()
    }

    private var taskWaterDropListener: TaskWaterDropListener? = null

    fun setTaskWaterDropListener(taskWaterDropListener: TaskWaterDropListener) {
        this.taskWaterDropListener = taskWaterDropListener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingHolder<ReceiveDropletTaskItemBinding>, taskWaterDrop: TaskWaterDrop) {
        holder.viewBinding.run {
            // When the icon is null, the Glide request is cleared, so a recycled row does not keep
            // showing the image of an earlier task.
            taskWaterDrop.icon?.let { icon ->
                Glide.with(context).load(icon).into(this.iconDailyPunch)
            } ?: Glide.with(context).clear(this.iconDailyPunch)

            tvWaterTaskName.text = taskWaterDrop.name

            setTaskWaterDropView(this, taskWaterDrop)
        }
    }

    //显示各数据
    @SuppressLint("SetTextI18n")
    private fun setTaskWaterDropView(binding: ReceiveDropletTaskItemBinding, taskWaterDrop: TaskWaterDrop) {
        // Rows are recycled, so each view a type branch may change is first put back to a default
        // here. The when below then changes only what its type needs.
        binding.clAwardWaterDrop.setGone(false)
        binding.tvDailyWaterDroplets.setGone(true)
        binding.tvTaskWaterDroplets.setGone(true)
        binding.run {
            tvDailyWaterDroplets.text = taskWaterDrop.dailyRewardSummary
            clAwardWater.setGone(false)
            tvDailyRewardDescribe.text = taskWaterDrop.awardSummary
            imageProblem.setGone(true)
            setNumberWaterDroplets(binding, taskWaterDrop)
            // This runs before the type switch, so the REGULAR branch can overwrite the button
            // text, colours and enabled state set here.
            completeOrReceive(binding, taskWaterDrop)

            when (taskWaterDrop.type) {
                TaskWaterDropType.SIGN.value -> {}//每日签到

                TaskWaterDropType.REGULAR.value -> {
                    val taskExpandJson = GsonUtils.fromJson(taskWaterDrop.json, TaskExpandJson::class.java)
                    val receiveCountDown = taskExpandJson.receiveCountDown
                    receiveCountDown?.let {
                        // The timer restarts only when none is running or the task json differs
                        // from the one that started the current timer, so rebinding the same row
                        // does not reset the countdown. After onFinish the timer is null, so a
                        // later rebind with the same json and a positive countdown starts it
                        // again.
                        if (it > 0 && (shakeDownTimer == null || timerJson != taskWaterDrop.json)) {
                            timerJson = taskWaterDrop.json
                            setDownTimer(it)
                        }
                    }

                    // For any status other than 1 this replaces what completeOrReceive set. For
                    // status 0, for example, the to-finish text and enabled button are swapped for
                    // receiveTime and a greyed, disabled button, while the click listener from
                    // status 0 stays attached.
                    if (taskWaterDrop.status != 1) {
                        tvTaskStatus.text = taskWaterDrop.receiveTime
                        setTaskStatusColor(binding, R.color.color_eeeeee, R.color.color_bfbfbf, R.color.color_00000000)
                        tvDailyWaterDroplets.setGone(false)
                        slTaskStatus.isEnabled = false
                    }

                }
                TaskWaterDropType.RESUME.value, TaskWaterDropType.BINDWECHAT.value,
                TaskWaterDropType.ENTERPRISEWECHAT.value, TaskWaterDropType.MPWECHAT.value,
                TaskWaterDropType.SHARE.value -> {}//填写简历、绑定微信、导入企业微信、关注公众号、分享任务
                TaskWaterDropType.INVITE.value -> {
                    tvDailyWaterDroplets.setGone(false)//邀请类任务
                }
                TaskWaterDropType.DNA.value -> {
                    if (!taskWaterDrop.detail.isNullOrEmpty()) {
                        imageProblem.setGone(false)//播种gkm
                    }
                    tvDailyWaterDroplets.setGone(false)
                    // The click listener is attached even when detail is empty and the icon stays
                    // hidden.
                    ClickUtils.applySingleDebouncing(imageProblem) {
                        taskWaterDropListener?.textProblem(it, taskWaterDrop.detail)
                    }
                }
                TaskWaterDropType.CORPUS.value -> {
                    // Corpus tasks hide the reward amount block and show only the daily text.
                    clAwardWater.setGone(true)
                    tvDailyWaterDroplets.setGone(false)//贡献语料
                }
                TaskWaterDropType.WOODEEPETASK.value -> {
                    tvDailyWaterDroplets.setGone(false)//播种宠物
                }
                TaskWaterDropType.WOODEEAUDITTASK.value -> {
                    tvDailyWaterDroplets.setGone(false)//播种审校
                }
                TaskWaterDropType.WOODEEMARKTASK.value -> {
                    tvDailyWaterDroplets.setGone(false)//播种标注
                }

            }
        }
    }

    //显示完成或领取
    @SuppressLint("SetTextI18n")
    private fun completeOrReceive(binding: ReceiveDropletTaskItemBinding, taskWaterDrop: TaskWaterDrop) {
        binding.run {
            // Statuses 0 and 1 enable the button and send each debounced click to
            // receiveWaterDropletTask with this row's task. Status 2 only disables the button and
            // does not replace a listener left from an earlier binding. Any other status leaves
            // the button as the previous binding set it.
            when (taskWaterDrop.status) {
                0 -> {
                    tvTaskStatus.text = StringUtils.getString(R.string.tv_to_finsh)
                    binding.slTaskStatus.isEnabled = true
                    setTaskStatusColor(binding, R.color.white, R.color.color_666666, R.color.color_eeeeee)
                    ClickUtils.applySingleDebouncing(slTaskStatus) {
                        taskWaterDropListener?.receiveWaterDropletTask(it, taskWaterDrop)
                    }
                }
                1 -> {
                    tvTaskStatus.text = StringUtils.getString(R.string.tv_task_receive)
                    binding.slTaskStatus.isEnabled = true
                    setTaskStatusColor(binding, R.color.color_35cb59, R.color.white, R.color.color_00000000)
                    ClickUtils.applySingleDebouncing(slTaskStatus) {
                        taskWaterDropListener?.receiveWaterDropletTask(it, taskWaterDrop)
                    }
                }
                2 -> {
                    binding.slTaskStatus.isEnabled = false
                    tvTaskStatus.text = StringUtils.getString(R.string.tv_task_received)
                    setTaskStatusColor(binding, R.color.color_eeeeee, R.color.color_bfbfbf, R.color.color_00000000)
                }
            }
        }
    }

    //获取奖励克数
    @SuppressLint("SetTextI18n")
    private fun setNumberWaterDroplets(binding: ReceiveDropletTaskItemBinding, taskWaterDrop: TaskWaterDrop) {
        // Equal bounds give a single value, so 10 and 10 show 10g. Otherwise the range is shown,
        // so 5 and 20 show 5~20g.
        if (taskWaterDrop.minWater == taskWaterDrop.maxWater) {
            binding.tvAwardWater.text = taskWaterDrop.minWater.toString() + "g"
        } else {
            binding.tvAwardWater.text = taskWaterDrop.minWater.toString() + "~" + taskWaterDrop.maxWater.toString() + "g"
        }
    }

    /**
     * Takes colour resource ids, not colour values, and turns each into a colour through
     * ColorUtils. The stroke width is always set to 1dp converted to pixels.
     */
    private fun setTaskStatusColor(
        binding: ReceiveDropletTaskItemBinding,
        colorBg: Int,
        colorText: Int,
        stroke: Int
    ) {
        binding.slTaskStatus.setLayoutBackground(ColorUtils.getColor(colorBg))
        binding.tvTaskStatus.setTextColor(ColorUtils.getColor(colorText))
        binding.slTaskStatus.setStrokeColor(ColorUtils.getColor(stroke))
        binding.slTaskStatus.setStrokeWidth(ConvertUtils.dp2px(1f))
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ReceiveDropletTaskItemBinding {
        return ReceiveDropletTaskItemBinding.inflate(inflater, parent, false)
    }


    //设置定时抖动
    private fun setDownTimer(countdownTime: Long) {
        val timerFormat = SimpleDateFormat("mm:ss")
        timerFormat.timeZone = TimeZone.getTimeZone("GMT")

        // This repeats the caller's positive check. A zero or negative time starts nothing and
        // leaves any running timer as it is.
        if (countdownTime > 0) {
            LogUtils.e("shakeDownTimer=$countdownTime")
            cancelTimers()
            // CountDownTimer takes the total time in milliseconds and ticks every 1000 ms. Ticks
            // do nothing here, and only onFinish acts.
            this.shakeDownTimer = object : CountDownTimer(countdownTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    // The field is cleared before the listener is called, so the next bind of a
                    // REGULAR task with a positive countdown can start a new timer.
                    shakeDownTimer = null
                    taskWaterDropListener?.onTimerFinish()
                }
            }.start()
        }

    }

    //取消定时
    private fun cancelTimers() {
        // A cancelled CountDownTimer does not call onFinish, so the listener is not told about a
        // countdown that was replaced.
        this.shakeDownTimer?.cancel()
        this.shakeDownTimer = null
    }


}
