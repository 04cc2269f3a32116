/*
 * Shows a centered dialog that lists water-drop usage records from OrchardHomeViewModel, with a
 * multi-state container that switches between loading, success, empty and error views over the
 * list. convertView binds the layout and shows the loading state. onViewCreated relies on
 * convertView having already set binding and multiState, since both are lateinit. It then
 * registers the observers, sets up the adapter and title bar, and finally requests the data, so
 * that results land in a ready adapter.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.WaterDropUsageRecordAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.WaterRecord
import com.dorraria.woordee.orchardmodule.databinding.WaterDropUsageRecordBinding
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.viewmodel.OrchardHomeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import me.jessyan.autosize.internal.CustomAdapt

class WaterUsageRecordDialogFragment : BaseFragmentDialog() , CustomAdapt{

    /**
     * viewModels() scopes this ViewModel to the fragment, so each dialog instance observes its own
     * result and error streams.
     */
    private val orchardHomeViewModel : OrchardHomeViewModel by viewModels()
    private lateinit var multiState : MultiStateContainer

    //region 数据定义
    private var waterDropUsageRecordAdapter : WaterDropUsageRecordAdapter? = null
    //endregion

    //region 控件定义
 private lateinit var binding : WaterDropUsageRecordBinding
    //endregion

    override fun intLayoutId(): Int {
        return R.layout.water_drop_usage_record
    }

    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog?) {
        dialog?.setGravity(Gravity.CENTER)?.setMargin(16)
        binding= WaterDropUsageRecordBinding.bind(holder.convertView)

        // The RecyclerView is wrapped so that state views replace it, and loading stays visible
        // until an observer switches the state.
        multiState = binding.rvWaterRecord.bindMultiState()
        multiState.show<CustomLoadingState>()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before loadData sends the request, so both the result and the
        // error path have a handler.
        initObserver()
        binding.apply {
            waterDropUsageRecordAdapter = WaterDropUsageRecordAdapter()
            // The shared title layout's usage-record entry is hidden in this dialog.
            commonTitleDialog.tvUsageRecord.visibility = View.GONE
            commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_water_usage)
            commonTitleDialog.bgDialog.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_dialog_title)

            rvWaterRecord.layoutManager = LinearLayoutManager(requireContext())
            rvWaterRecord.adapter = waterDropUsageRecordAdapter
        }
        clickEvent()
        loadData()
    }

    /**
     * 加载数据
     */
    fun loadData(){
        orchardHomeViewModel.getWaterRecord()
    }

    /**
     * 初始化 获取接口数据结果
     */
    private fun initObserver(){
        orchardHomeViewModel.waterRecordResult.observe(this, Observer {
            // Success is shown first, and showEmpty may then replace it with the empty state.
            multiState.show<SuccessState>()
            waterDropUsageRecordAdapter?.apply {
                setList(it)
            }
            showEmpty(waterDropUsageRecordAdapter?.data)
        })

        orchardHomeViewModel.apiException.observe(this,Observer {
            multiState.show<CustomErrorState> {
                // Retry re-runs loadData, and the new result or error goes through these same
                // observers.
                it.retry {
                    loadData()
                }
                it.setErrorMsg(StringUtils.getString(R.string.tv_server_exception))
            }
            activity?.let {
                MyToastUtils.showCustomMessage(it, StringUtils.getString(R.string.tv_server_exception))
            }
        })
    }

    /**
     * 点击事件
     */
    private fun clickEvent(){
        binding.apply {
            // Debouncing ignores rapid repeated taps, so dismiss is not triggered several times.
            ClickUtils.applySingleDebouncing(commonTitleDialog.icCloseWhite) {
                dismiss()
            }
        }
    }

    /**
     * 没数据 提示
     */
    private fun showEmpty(watarrecord: List<WaterRecord>?){
        // For example, an empty list from the server shows the empty icon and message instead of a
        // blank list; a non-empty list leaves the success state in place.
        if (watarrecord == null ||watarrecord.isEmpty()){
            multiState.show<EmptyState>
            {
               it.setEmptyMsg(StringUtils.getString(R.string.tv_water_record))
                it.setEmptyIcon(R.drawable.icon_empty)
            }
        }
    }

    /**
     * AutoSize scales by width in portrait and by height in landscape, using 375 dp as the design
     * size from getSizeInDp.
     */
    override fun isBaseOnWidth(): Boolean {
        return  ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
     return 375F
    }
}
