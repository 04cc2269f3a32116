/*
 * This screen adds, edits or deletes one work-experience entry. When a JobExp is passed in,
 * onCreate fills the form from it and adds a delete action. The save button checks the fields,
 * creates or updates the JobExp and passes it to the view model. observerData watches the save and
 * delete LiveData, returns the entry or its id as the result, and closes the screen. startTime and
 * endTime set where each month picker opens, and minTime and maxTime limit the pickers so the end
 * cannot come before the start.
 */
package com.dorraria.yuyi.v2.person

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.loper7.date_time_picker.DateTimeConfig
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.view.BaseActivity
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.utils.DateUtils
import com.dorraria.yuyi.im.utils.TimeUtil
import com.dorraria.yuyi.im.utils.ToastUtil
import com.dorraria.yuyi.v2.bean.JobExp
import com.dorraria.yuyi.v2.vmodel.PersonProduceViewModel
import com.dorraria.yuyi.v2.widget.ConfirmDialog

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 添加工作经验
 *
 */
class AddJobExpActivity : BaseActivity<PersonProduceViewModel>() {

    /**
     * Milliseconds of the picked start month, used as the start picker's default. Set to now until
     * a month is chosen.
     */
    var startTime = System.currentTimeMillis()
    var endTime = System.currentTimeMillis()
    /**
     * Picker bounds. Zero means not set yet, and selectTime fills them in on first use.
     */
    var maxTime: Long = 0
    var minTime: Long = 0
    /**
     * The entry being edited. It is null when adding and is set by initViewData or by the first
     * save.
     */
    private var jobExp: JobExp? = null


    override fun createViewModel() {
        mViewModel = ViewModelProvider(this)[PersonProduceViewModel::class.java]
        mViewModel?.allowRefresh = false
    }

    override fun onPageRefresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_job_exp)
        setTitle("添加工作经验")
        // A JobExp extra puts the screen in edit mode, with a delete action in the title bar.
        val jobexp = intent.getSerializableExtra("JobExp")
        if (jobexp != null) {
            setTitle("修改工作经验")
            initViewData(jobexp as JobExp)
            mTitleBarView.right_container_title_text?.visibility = View.VISIBLE
            mTitleBarView.right_container_title_text?.text = "删除"
            mTitleBarView.right_container?.setOnSingleClickListener { deleteJobExp() }
        }
        observerData()
        findViewById<Button>(R.id.btn_ok).setOnSingleClickListener {
            val name = findViewById<EditText>(R.id.et_job_name).text.toString().trim()
            // The picker writes the month as yyyy-MM, so day one at midnight is added to make a
            // full timestamp. For example, 2020-03 becomes 2020-03-01 00:00:00.
            val startTime = findViewById<TextView>(R.id.tv_start_time).text.toString().trim() + "-01 00:00:00"
            val endTime = findViewById<TextView>(R.id.tv_end_time).text.toString().trim() + "-01 00:00:00"
            val des = findViewById<EditText>(R.id.et_job_des).text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showMessage("请填写公司名称")
                return@setOnSingleClickListener
            }
            // The raw text is checked here because startTime always has the suffix and is never
            // empty.
            if (findViewById<TextView>(R.id.tv_start_time).text.toString().trim()
                    .isEmpty()
            ) {
                ToastUtil.showMessage("请填写开始时间")
                return@setOnSingleClickListener
            }
            if (findViewById<TextView>(R.id.tv_end_time).text.toString().trim().isEmpty()) {
                ToastUtil.showMessage("请填写结束时间")
                return@setOnSingleClickListener
            }
            if (des.length < 50) {
                ToastUtil.showMessage("工作描述不能少于50个字")
                return@setOnSingleClickListener
            }

            // The strings are parsed and then formatted again with one pattern before they are
            // stored on the entry.
            val parse = TimeUtil.getTimeFromString(startTime, "yyyy-MM-dd HH:mm:ss")
            val parseEnd = TimeUtil.getTimeFromString(endTime, "yyyy-MM-dd HH:mm:ss")

            val startDt = DateUtils.dateToString(parse, "yyyy-MM-dd HH:mm:ss")
            val endDt = DateUtils.dateToString(parseEnd, "yyyy-MM-dd HH:mm:ss")
            // A new entry gets a null id. An existing entry is changed in place, so its id is
            // kept.
            jobExp = if (jobExp == null) {
                JobExp(null, name, startDt, endDt, des)
            } else {
                jobExp?.apply {
                    companyName = name
                    this.startTime = startDt
                    this.endTime = endDt
                    workDesc = des
                }
            }
            mViewModel?.saveJobExpInfo(jobExp!!)
        }

        findViewById<TextView>(R.id.tv_start_time).setOnSingleClickListener {
            selectTime(true, it as TextView)
        }
        findViewById<TextView>(R.id.tv_end_time).setOnSingleClickListener {
            selectTime(false, it as TextView)
        }
    }


    /**
     *  监听数据
     */
    private fun observerData() {

        //监听保存工作经验信息
        mViewModel?.saveJobExpInfo?.observe(this) {
            // The result is the same object that was passed to saveJobExpInfo.
            setResult(RESULT_OK, Intent().putExtra("JobExp", jobExp as Serializable?))
            finish()
        }
        //监听删除工作经验信息
        mViewModel?.deleteJobExpInfo?.observe(this) {
            // Delete returns only the id of the removed entry.
            setResult(RESULT_OK, Intent().putExtra("id", jobExp?.id))
            finish()
        }

    }

    /**
     * 删除工作经验
     */
    private fun deleteJobExp() {
        ConfirmDialog.Builder(this)
            .setContent("是否确认删除")
            .setNegativeButton(R.string.common_cancel) {
            }
            .setPositiveButton(R.string.common_sure) {
                // Nothing is deleted when there is no entry or it has no id.
                jobExp?.let {
                    it.id?.let { it1 ->
                        mViewModel?.deleteJobExp(it1)
                    }
                }
            }.build()
            .show()
    }

    /**
     * 选择时间
     */
    private fun selectTime(isStart: Boolean, tvTime: TextView) {

        // Start picker: the earliest month is twenty years ago. The latest is the chosen end month
        // if there is one, or now otherwise.
        if (isStart) {
            val instance = Calendar.getInstance()
            instance.time = Date()
            instance.add(Calendar.YEAR, -20)
            minTime = instance.time.time
            if (maxTime == 0L) {
                maxTime = System.currentTimeMillis()
            }

        } else {
            // End picker: the earliest month is the chosen start if there is one, or twenty years
            // ago. The latest is always reset to now.
            if (minTime == 0L) {
                val instance = Calendar.getInstance()
                instance.time = Date()
                instance.add(Calendar.YEAR, -20)
                minTime = instance.time.time
            }

            maxTime = System.currentTimeMillis()
        }


        CardDatePickerDialog.builder(this)
            .setTitle("请选择日期时间")
            .setDisplayType(mutableListOf(DateTimeConfig.YEAR, DateTimeConfig.MONTH))
            .showBackNow(false)
            .showFocusDateInfo(false)
            .setMaxTime(maxTime)
            .setMinTime(minTime)
            .setDefaultTime(if (isStart) startTime else endTime)
            .setThemeColor(resources.getColor(R.color.button_background))
            .setOnChoose { millisecond ->
                if (isStart) {
                    // Choosing a start raises the end picker's minimum, and choosing an end lowers
                    // the start picker's maximum. For example, an end of 2021-06 stops the start
                    // picker at June 2021.
                    minTime = millisecond
                    startTime = millisecond
                } else {
                    maxTime = millisecond
                    endTime = millisecond
                }
                // Only the year and month are shown, which matches the suffix added on save.
                tvTime.text = (SimpleDateFormat("yyyy-MM").format(Date(millisecond)))
            }
            .build()
            .show()
    }

    private fun initViewData(jobExp: JobExp) {
        this.jobExp = jobExp
        findViewById<EditText>(R.id.et_job_name).setText(jobExp.companyName)
        findViewById<EditText>(R.id.et_job_name).setSelection(findViewById<EditText>(R.id.et_job_name).text.toString().trim().length)
        findViewById<TextView>(R.id.tv_start_time).text =
            TimeUtil.StringToDate1(jobExp.startTime)
        findViewById<TextView>(R.id.tv_end_time).text = TimeUtil.StringToDate1(jobExp.endTime)
        findViewById<EditText>(R.id.et_job_des).setText(jobExp.workDesc)
        // Picker defaults come from the stored dates, parsed with the yyyy.MM pattern. minTime and
        // maxTime stay zero.
        startTime = TimeUtil.getTimeFromString(jobExp.startTime, "yyyy.MM").time
        endTime = TimeUtil.getTimeFromString(jobExp.endTime, "yyyy.MM").time

    }
}
