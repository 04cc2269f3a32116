/*
 * Stand-in for zyyoona7's DatePickerView (not served): year, month and day wheels (platform
 * NumberPickers) kept within a date range. Only the members the app calls.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class DatePickerView extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Calendar selected = Calendar.getInstance();
    private Calendar start;
    private Calendar end;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            int year = yearWheel.getValue();
            int month = monthWheel.getValue() - 1;
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year, month, 1);
            int day = Math.min(dayWheel.getValue(), first.getActualMaximum(Calendar.DAY_OF_MONTH));
            selected.set(year, month, day);
            update();
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        dayWheel.setOnValueChangedListener(listener);
        update();
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateRange(Calendar startCalendar, Calendar endCalendar) {
        start = (Calendar) startCalendar.clone();
        end = (Calendar) endCalendar.clone();
        update();
    }

    public void setSelectedDate(Calendar calendar) {
        selected.setTimeInMillis(calendar.getTimeInMillis());
        update();
    }

    public Date getSelectedDate() {
        return selected.getTime();
    }

    /** Brings the selection into the range and sets each wheel's bounds and value from it. */
    private void update() {
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        setBounds(yearWheel, start != null ? start.get(Calendar.YEAR) : 1900,
                end != null ? end.get(Calendar.YEAR) : 2100, year);
        setBounds(monthWheel, startYear ? start.get(Calendar.MONTH) + 1 : 1,
                endYear ? end.get(Calendar.MONTH) + 1 : 12, month);
        setBounds(dayWheel, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH),
                selected.get(Calendar.DAY_OF_MONTH));
    }

    private static void setBounds(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
    }
}
