package com.dorraria.yuyi.im.ui.activity

import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.server.response.VersionInfo
import com.dorraria.yuyi.im.utils.ToastUtil

/**
 * The update popup's "update" button: the first tap downloads the new version's package; later
 * taps tell how that download stands (or install it once done).
 */
internal class UpdateCallback(private val activity: MainActivity, private val info: VersionInfo) : () -> Unit {

    override fun invoke() {
        if (activity.downloadId == 0L) {
            activity.download(info.refUrl)
            ToastUtil.showMessage(activity.getString(R.string.tip_start_download))
        } else {
            activity.checkDownloadStatus(info)
        }
    }
}
