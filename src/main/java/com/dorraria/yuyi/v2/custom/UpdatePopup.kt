/*
 * Shows a centered update dialog for a VersionInfo, built on XPopup's CenterPopupView, whose
 * layout comes from getImplLayoutId and is bound in onCreate. The update button hands control back
 * through updateListener, and the external-download link opens the version's refUrl in another
 * app. The close icon is hidden while the installed build is older than the minimum version.
 */
package com.dorraria.yuyi.v2.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.CenterPopupView
import com.dorraria.yuyi.im.R
import com.dorraria.yuyi.im.databinding.DialogUpdateLayoutBinding
import com.dorraria.yuyi.im.server.response.VersionInfo
import com.dorraria.yuyi.v2.extension.dp

class UpdatePopup(context: Context, val data: VersionInfo, private val updateListener: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside the popup's lifetime.
     */
    private var binding: DialogUpdateLayoutBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogUpdateLayoutBinding.bind(contentView)
        binding?.apply {
            // Debounced, so a rapid double tap calls updateListener only once.
            ClickUtils.applySingleDebouncing(updateBtn) {
                updateListener.invoke()
            }

            ivDelete.setOnClickListener {
                dismiss()
            }

            ClickUtils.applySingleDebouncing(tvGoOutDownload) {
                Uri.parse(data.refUrl).run {
                    ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, this))
                }
            }

            // Closing is not allowed when the installed version is below the minimum version
            ivDelete.run {
                // For example, installed code 12 with minVersion 13 hides the icon, while equal
                // codes keep it visible.
                visibility =
                    if (AppUtils.getAppVersionCode() < data.minVersion) View.GONE else View.VISIBLE
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun getMaxWidth(): Int {
        return 343.dp
    }

    override fun getImplLayoutId() = R.layout.dialog_update_layout
}
