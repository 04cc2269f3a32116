/*
 * Shows a list of exchange records in a centered dialog capped at 460dp tall. recordList must be
 * assigned before showing, because beforeShow hands it to the adapter each time. Tapping a row
 * passes its Record to itemClick without closing the dialog. The close and save buttons only
 * dismiss.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.ConversionRecordAdapter
import com.dorraria.woordee.orchardmodule.base.BaseCenterPopup
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.data.Record
import com.dorraria.woordee.orchardmodule.databinding.DialogGoldConversionRecordBinding

class GoldConversionRecordPopup(
    context: Context,
    private val itemClick: (record: Record) -> Unit
) : BaseCenterPopup<DialogGoldConversionRecordBinding>(context) {

    /**
     * Created lazily when initView attaches it to the RecyclerView. The click looks up the record
     * by position in the adapter's current data.
     */
    private val mAdapter by lazy {
        ConversionRecordAdapter().apply {
            setOnItemClickListener{ _, _, position ->
                val record = data[position]
                itemClick.invoke(record)
            }
        }
    }

    lateinit var recordList:List<Record>

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gold_conversion_record
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogGoldConversionRecordBinding.bind(contentView)
        initView()
    }

    private fun initView(){
        binding.layoutTitle.root.setBackgroundResource(R.drawable.bg_dialog_title_2)
        binding.layoutTitle.tvTitle.text = StringUtils.getString(R.string.text_conversion_record)
        ClickUtils.applySingleDebouncing(binding.layoutTitle.ivClose) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.btnSave) {
            dismiss()
        }

        binding.rvContent.init(LinearLayoutManager(context), mAdapter)
    }

    override fun beforeShow() {
        super.beforeShow()

        // Replaces the adapter contents on every show, so a list reassigned between shows is
        // reflected the next time.
        mAdapter.setList(recordList)
    }

    /**
     * getDp converts 460 to pixels for the height cap.
     */
    override fun getMaxHeight(): Int {
        return getDp(460)
    }


}
