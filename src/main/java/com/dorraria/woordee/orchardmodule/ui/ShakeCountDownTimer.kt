/*
 * Counts down from the given duration with a tick interval of 1000 ms. On each tick it formats the
 * remaining milliseconds with the supplied date format into the text view. When the countdown
 * ends, it calls setGone(true) on the layout.
 */
package com.dorraria.woordee.orchardmodule.ui

import android.os.CountDownTimer
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import java.text.SimpleDateFormat

class ShakeCountDownTimer(millisInFuture: Long, private val tvShakeTime: TextView, private val sdfDuringTime: SimpleDateFormat, private val clShakeTime: ConstraintLayout) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        tvShakeTime.text = sdfDuringTime.format(millisUntilFinished)
    }

    override fun onFinish() {
        clShakeTime.setGone(true)
    }
}
