/*
 * Shows a bottom-sheet date picker that covers twenty years before and after the current year,
 * starting on today. On confirm it turns the picked date into the last day of that month and hands
 * the epoch millis to selectDateLong before it dismisses. Cancel only dismisses. The binding comes
 * from the first child of the bottom popup container, not from contentView.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.base.BaseBottomPopup
import com.dorraria.woordee.orchardmodule.databinding.DialogDatePickBinding

import java.util.Calendar

@SuppressLint("ViewConstructor")
class DatePickPopup(context: Context, private val selectDateLong: (Long) -> Unit) :
    BaseBottomPopup<DialogDatePickBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_pick
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogDatePickBinding.bind(bottomPopupContainer.getChildAt(0))
        initView()
    }

    private fun initView() = with(binding) {
        // Only the year differs among the three calendars. The range bounds keep today's month,
        // day and time of day, shifted by plus or minus twenty years.
        val startCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR) - 20)
        endCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR) + 20)
        pickerDate.setDateRange(startCalendar, endCalendar)
        pickerDate.setSelectedDate(currentCalendar)
        ClickUtils.applySingleDebouncing(tvConfirm) {
            // Copying selectedDate copies its time of day too, so the millis passed back keep that
            // time and do not start at midnight.
            currentCalendar.time = this.pickerDate.selectedDate
            //取所选月份的最后一天
            //首先选择该月，并设置当前日期为1号
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1)
            //往后移一个月
            currentCalendar.add(Calendar.MONTH, 1)
            //再减去1天，即所选月份的最后一天
            currentCalendar.add(Calendar.DAY_OF_MONTH, -1)
            // Example: 10 February of a leap year becomes 1 February, then 1 March, then 29
            // February. The callback gets this value before the dialog dismisses.
            selectDateLong(currentCalendar.timeInMillis)
            dismiss()
        }
        ClickUtils.applySingleDebouncing(tvCancel) {
            dismiss()
        }
    }
}
