/*
 * Shows a centred custom toast that stays on screen for a chosen number of milliseconds. The
 * constructor inflates the layout and builds one long-duration Toast around it. show starts a
 * CountDownTimer and a handler loop that calls Toast.show again every 3 seconds. The loop runs
 * until hide cancels the toast, the timer and the pending post. The timer's onFinish calls hide,
 * so the display ends by itself when the duration runs out. The canceled flag keeps a second show
 * from starting another loop while one is running.
 */
package com.dorraria.woordee.orchardmodule.guide.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.dorraria.woordee.orchardmodule.R

class CustomToast @SuppressLint("InflateParams") @JvmOverloads constructor(
        context: Context?, viewGroup: ViewGroup? = null, private val handler: Handler = Handler(Looper.getMainLooper()))  {

        /**
         * Countdown whose finish calls hide. It stays null until the first show.
         */
        private var time: TimeCount? = null
        private val toast_content: TextView
        /**
         * True while no display cycle runs. show starts a cycle only when this is true, and hide
         * sets it back.
         */
        private var canceled = true
        private var toast: Toast? = null
        /**
         * One shared Runnable, so that removeCallbacks in hide can find and drop the pending post.
         */
        private val repeater = Runnable { showUntilCancel() }


    init {
        val view: View
        // With a non-null viewGroup, inflate attaches the layout to it and returns the viewGroup,
        // so findViewById searches that parent.
        view = LayoutInflater.from(context).inflate(R.layout.fruit_tree_dialog_view, viewGroup)
        toast_content = view.findViewById(R.id.tv_tips)

        if (toast == null) {
            toast = Toast(context)
        }

        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.duration = Toast.LENGTH_LONG
        toast?.view = view
        }
        /**
         * The text changes on every call, but a call made while a cycle runs keeps the first
         * deadline. For example, show(a, 5000) followed one second later by show(b, 9000) still
         * ends at 5000 ms and only swaps the text.
         */
        fun show(text: String?, duration: Int) {
        toast_content.text = text
        if (canceled) {
        // The duration is in milliseconds, and the 1000 ms tick interval is unused because onTick
        // is empty.
        time = TimeCount(duration.toLong(), 1000)
        time?.start()
        // This must be cleared before showUntilCancel, whose first check would otherwise return
        // without showing.
        canceled = false
        showUntilCancel()
        }
        }


        /**
         * Called by TimeCount.onFinish, and it can also be called directly to stop early.
         */
        fun hide() {
        toast?.cancel()
        time?.cancel()
        handler.removeCallbacks(repeater)
        canceled = true
        }

        // 每 3 秒重新显示一次，直到被取消
        private fun showUntilCancel() {
        if (canceled) {
        return
        }
        toast?.show()

        // Re-posts itself every 3000 ms. The chain ends when hide removes the pending post.
        handler.postDelayed(repeater, 3000)
        }

        /**
         * This is inner so that onFinish can reach hide on the enclosing toast.
         */
        inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
        hide()
        }
        }


        }
