/*
 * Shows a centered popup with a vertical list of water-drop usage records under a shared title
 * bar. The title bar's usage-record link is hidden, and its close icon dismisses the popup.
 * Records given to setWaterRecord are held in a field until onCreate builds the adapter and loads
 * them; later calls go straight to the adapter. Whether the empty-state view is attached is
 * decided once, in onCreate, from the stored list.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.WaterDropUsageRecordAdapter
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.data.WaterRecord
import com.dorraria.woordee.orchardmodule.databinding.EmptyViewLayoutBinding
import com.dorraria.woordee.orchardmodule.databinding.WaterDropUsageRecordBinding

class WaterDropUsageRecordPop(var mContext: Context) :
    BaseCenterPopup<WaterDropUsageRecordBinding>(mContext) {
    private var waterDropUsageRecordAdapter: WaterDropUsageRecordAdapter? = null
    /**
     * showEmptyView reads this field rather than the adapter to decide whether the list is empty.
     */
    private var waterRecords: MutableList<WaterRecord>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.water_drop_usage_record
    }

    override fun onCreate() {
        super.onCreate()
        val waterDropUsageRecordBinding = WaterDropUsageRecordBinding.bind(contentView)
        binding = waterDropUsageRecordBinding
        binding?.apply {
            waterDropUsageRecordAdapter = WaterDropUsageRecordAdapter()
            // Loads any records that setWaterRecord stored before the adapter existed.
            waterDropUsageRecordAdapter?.setList(waterRecords)
            commonTitleDialog.tvUsageRecord.visibility = View.GONE
            commonTitleDialog.tvTitle.text =
                StringUtils.getString(R.string.tv_water_usage)
            commonTitleDialog.bgDialog.background =
                ContextCompat.getDrawable(mContext, R.drawable.bg_dialog_title)
            rvWaterRecord.layoutManager = LinearLayoutManager(mContext)
            rvWaterRecord.adapter = waterDropUsageRecordAdapter
            // The empty check happens only here, against the records stored so far; setWaterRecord
            // does not repeat it.
            showEmptyView(StringUtils.getString(R.string.tv_water_record))
        }
        clickEvent()
    }

    private fun clickEvent() {
        binding?.apply {
            ClickUtils.applySingleDebouncing(commonTitleDialog.icCloseWhite) {
                dismiss()
            }
        }
    }

    /**
     * Caps the popup width at 343 dp, which getDp converts to pixels.
     */
    override fun getMaxWidth(): Int {
        return getDp(343)
    }

    /**
     * Before onCreate the adapter is null, so the list is only stored. It is then loaded into the
     * adapter in onCreate and decides whether showEmptyView attaches the empty view.
     */
    fun setWaterRecord(waterRecords: MutableList<WaterRecord>?) {
        this.waterRecords = waterRecords
        waterDropUsageRecordAdapter?.setList(waterRecords)
    }

    /**
     * For a null or empty list, for example when setWaterRecord was never called, inflates a new
     * empty layout with the given text, attaches it to the adapter and refreshes the list;
     * otherwise it leaves the adapter unchanged.
     */
    private fun showEmptyView(tvEmptyDescription: String) {
        if (waterRecords.isNullOrEmpty()) {
            val emptyViewLayout =
                EmptyViewLayoutBinding.inflate(LayoutInflater.from(mContext), null, false)
            emptyViewLayout.tvEmpty.text = tvEmptyDescription
            waterDropUsageRecordAdapter?.setEmptyView(emptyViewLayout.root)
            waterDropUsageRecordAdapter?.notifyDataSetChanged()
        }
    }
}
