/*
 * Stand-in for loper7 DateTimePicker's CardDatePickerDialog (not served): a dialog with a wheel
 * (platform NumberPicker) for each displayed field, kept between the min and max times; confirm
 * hands the chosen time in milliseconds to the builder's callback. Fields not displayed keep the
 * default time's values. It shows no "back to now" button and no focused-date line. Only the
 * members the app calls.
 */
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.loper7.date_time_picker.DateTimeConfig
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context) {

    private val calendar = Calendar.getInstance()
    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)

    init {
        calendar.timeInMillis = if (builder.defaultTime != 0L) builder.defaultTime else System.currentTimeMillis()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)
        root.addView(TextView(context).apply { text = builder.title })
        val wheels = LinearLayout(context)
        if (DateTimeConfig.YEAR in builder.displayType) {
            wheels.addView(yearWheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        if (DateTimeConfig.MONTH in builder.displayType) {
            wheels.addView(monthWheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(wheels)
        val buttons = LinearLayout(context)
        buttons.gravity = Gravity.END
        buttons.addView(TextView(context).apply {
            text = "取消"
            setPadding(padding, padding, padding, padding)
            setOnClickListener { dismiss() }
        })
        buttons.addView(TextView(context).apply {
            text = "确定"
            builder.themeColor?.let { setTextColor(it) }
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                builder.onChoose?.invoke(calendar.timeInMillis)
                dismiss()
            }
        })
        root.addView(buttons)
        setContentView(root)
        val listener = NumberPicker.OnValueChangeListener { _, _, _ ->
            val month = monthWheel.value - 1
            val first = Calendar.getInstance()
            first.clear()
            first.set(yearWheel.value, month, 1)
            val day = minOf(calendar.get(Calendar.DAY_OF_MONTH), first.getActualMaximum(Calendar.DAY_OF_MONTH))
            calendar.set(yearWheel.value, month, day)
            update()
        }
        yearWheel.setOnValueChangedListener(listener)
        monthWheel.setOnValueChangedListener(listener)
        update()
    }

    /** Brings the time into the range and sets the wheels' bounds and values from it. */
    private fun update() {
        val min = if (builder.minTime != 0L) Calendar.getInstance().apply { timeInMillis = builder.minTime } else null
        val max = if (builder.maxTime != 0L) Calendar.getInstance().apply { timeInMillis = builder.maxTime } else null
        if (min != null && calendar.before(min)) calendar.timeInMillis = min.timeInMillis
        if (max != null && calendar.after(max)) calendar.timeInMillis = max.timeInMillis
        val year = calendar.get(Calendar.YEAR)
        yearWheel.minValue = min?.get(Calendar.YEAR) ?: 1900
        yearWheel.maxValue = max?.get(Calendar.YEAR) ?: 2100
        yearWheel.value = year
        monthWheel.minValue = if (min != null && year == min.get(Calendar.YEAR)) min.get(Calendar.MONTH) + 1 else 1
        monthWheel.maxValue = if (max != null && year == max.get(Calendar.YEAR)) max.get(Calendar.MONTH) + 1 else 12
        monthWheel.value = calendar.get(Calendar.MONTH) + 1
    }

    class Builder(private val context: Context) {
        internal var title: String? = null
        internal var displayType: List<Int> = listOf(DateTimeConfig.YEAR, DateTimeConfig.MONTH)
        internal var minTime = 0L
        internal var maxTime = 0L
        internal var defaultTime = 0L
        internal var themeColor: Int? = null
        internal var onChoose: ((Long) -> Unit)? = null

        fun setTitle(value: String): Builder {
            title = value
            return this
        }

        fun setDisplayType(types: MutableList<Int>): Builder {
            displayType = types
            return this
        }

        /** The stand-in has no "back to now" button; callers here turn it off. */
        fun showBackNow(b: Boolean): Builder = this

        /** The stand-in shows no focused-date line; callers here turn it off. */
        fun showFocusDateInfo(b: Boolean): Builder = this

        /** 0 means no upper bound. */
        fun setMaxTime(millisecond: Long): Builder {
            maxTime = millisecond
            return this
        }

        /** 0 means no lower bound. */
        fun setMinTime(millisecond: Long): Builder {
            minTime = millisecond
            return this
        }

        fun setDefaultTime(millisecond: Long): Builder {
            defaultTime = millisecond
            return this
        }

        fun setThemeColor(color: Int): Builder {
            themeColor = color
            return this
        }

        fun setOnChoose(listener: (Long) -> Unit): Builder {
            onChoose = listener
            return this
        }

        fun build(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        fun builder(context: Context): Builder = Builder(context)
    }
}
