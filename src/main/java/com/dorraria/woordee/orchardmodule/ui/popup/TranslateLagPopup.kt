/*
 * Shows a bottom sheet list of selectable strings and reports a tap through selectBack with the
 * row position and its item. list must be set before the popup is shown. beforeShow hands list to
 * the adapter each time, so the rows follow the latest assignment.
 */
package com.dorraria.woordee.orchardmodule.ui.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.BottomSelectAdapter
import com.dorraria.woordee.orchardmodule.base.BaseBottomPopup
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.init
import com.dorraria.woordee.orchardmodule.data.MyStringSelectorData
import com.dorraria.woordee.orchardmodule.databinding.DialogTranslateLagBinding

class TranslateLagPopup(
    context: Context,
    private val selectBack: ((Int, MyStringSelectorData) -> Unit),
) : BaseBottomPopup<DialogTranslateLagBinding>(context) {

    lateinit var list: List<MyStringSelectorData>

    /**
     * Created lazily when initView attaches it to the RecyclerView.
     */
    private val mAdapter by lazy {
        BottomSelectAdapter().apply {
            // The item comes from the adapter's own data, so it matches the row that was tapped.
            // Selecting a row does not dismiss the popup by itself.
            setOnItemClickListener { _, _, position ->
                selectBack(position, data[position])
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        val binding = DialogTranslateLagBinding.bind(bottomPopupContainer.getChildAt(0))
        this.binding = binding

        initView()
    }

    override fun beforeShow() {
        super.beforeShow()
        mAdapter.setList(list)
    }

    private fun initView() {
        val binding = this.binding

        ClickUtils.applySingleDebouncing(binding.tvCancel) {
            dismiss()
        }

        binding.rvContent.run {
            init(LinearLayoutManager(this@TranslateLagPopup.context), mAdapter)
        }
    }

    /**
     * Caps the sheet height at 485dp, converted to pixels by getDp.
     */
    override fun getMaxHeight(): Int {
        return getDp(485)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_translate_lag
}
