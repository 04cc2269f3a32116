package com.dorraria.yuyi.im.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorraria.woordee.orchardmodule.common.utils.setGone
import com.dorraria.yuyi.im.databinding.ActivityMainV2Binding

/**
 * The "SHOW_RED" broadcast: shows the red dot on the main screen's "mine" tab, or hides it when
 * the broadcast's result is "false".
 */
internal class ShowRedReceiver(private val binding: ActivityMainV2Binding) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        binding.layoutBottom.mineRed.setGone(intent?.getStringExtra("result") == "false")
    }
}
