/*
 * Forwards the download id from a DownloadManager broadcast to the "update_task" LiveEventBus
 * channel as a Long.
 */
package com.dorraria.yuyi.v2.mytask.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.jeremyliao.liveeventbus.LiveEventBus

class UpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null id and a missing extra gives -1; both are posted unchanged.
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        LiveEventBus.get<Long>("update_task").post(downloadId)
    }
}
