package com.dorraria.yuyi.v2.utils

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.ui.activity.WebActivity

/**
 * The customer service (Udesk): its web chat, opened in the app's web page.
 */
object UdeskHelper {

    /** The customer service's web chat. */
    const val UDESK_URL = "https://yuyi.udesk.example/im_client/"

    fun jump2Udesk() {
        val app = Utils.getApp()
        val intent = Intent(app, WebActivity::class.java)
        intent.putExtra("url", UDESK_URL)
        intent.putExtra("title", app.getString(R.string.customer_service))
        ActivityUtils.startActivity(intent)
    }
}
