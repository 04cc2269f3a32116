/*
 * Shows a bottom-anchored dialog listing water-droplet tasks, loaded through OrchardHomeViewModel.
 * convertView binds the layout and shows a loading state. onViewCreated then registers observers,
 * builds the adapter, fills the allowed task types, wires clicks and requests data. Results are
 * filtered by task type into the adapter, while API errors switch to a retry state. Task taps, the
 * usage-record link and dismissal are forwarded to an optional ReceiveWaterDropletListener.
 */
package com.dorraria.woordee.orchardmodule.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.ReceiveWaterDropletPopAdapter
import com.dorraria.woordee.orchardmodule.base.dialog.BaseFragmentDialog
import com.dorraria.woordee.orchardmodule.base.dialog.ViewHolder
import com.dorraria.woordee.orchardmodule.common.utils.MyToastUtils
import com.dorraria.woordee.orchardmodule.data.OrchardHomeInfo
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop
import com.dorraria.woordee.orchardmodule.databinding.ReceiveWaterDropletPopBinding
import com.dorraria.woordee.orchardmodule.enumerate.GuidePages
import com.dorraria.woordee.orchardmodule.enumerate.TaskWaterDropType
import com.dorraria.woordee.orchardmodule.popview.CustomAttachPopup
import com.dorraria.woordee.orchardmodule.state.CustomErrorState
import com.dorraria.woordee.orchardmodule.state.CustomLoadingState
import com.dorraria.woordee.orchardmodule.viewmodel.OrchardHomeViewModel
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState

import me.jessyan.autosize.internal.CustomAdapt

class WaterDropletDialogFragment(var orchardHomeInfo: OrchardHomeInfo?) : BaseFragmentDialog(), CustomAdapt {

    /**
     * Scoped to this fragment, so each dialog instance gets its own ViewModel and its own LiveData
     * observers.
     */
    private val orchardHomeViewModel by viewModels<OrchardHomeViewModel>()

    private lateinit var binding: ReceiveWaterDropletPopBinding
    private lateinit var dropletPopAdapter: ReceiveWaterDropletPopAdapter
    private lateinit var multiState: MultiStateContainer

    private var receiveWaterDropletListener: ReceiveWaterDropletListener? = null
    /**
     * Allowed type strings, built from TaskWaterDropType; any result whose type is missing here is
     * dropped from the list.
     */
    private val taskTypes = ArrayList<String>()


    override fun intLayoutId(): Int = R.layout.receive_water_droplet_pop

    override fun convertView(holder: ViewHolder, dialog: BaseFragmentDialog) {
        dialog.setGravity(Gravity.BOTTOM)
        // binding and multiState are set here and used by onViewCreated, so this must run first or
        // the lateinit access throws.
        binding = ReceiveWaterDropletPopBinding.bind(holder.convertView)
        multiState = binding.rvWaterTask.bindMultiState()
        multiState.show(CustomLoadingState::class.java,true) {  }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observe(this) delivers only once the fragment is started, which is after onViewCreated
        // returns, so the adapter and taskTypes are ready by the first delivery.
        initObserver()
        binding.commonTitleDialog.tvUsageRecord.visibility = View.VISIBLE
        binding.commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_receive_water)
        binding.commonTitleDialog.bgDialog.background = (ContextCompat.getDrawable(requireContext(),R.drawable.bg_dialog_title))
        initAdapter()
        taskTypeToList()
        clickEvent()
        initDate()
    }


    private fun clickEvent(){
        ClickUtils.applySingleDebouncing(binding.commonTitleDialog.icCloseWhite){
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.commonTitleDialog.tvUsageRecord){
            // Without a listener, tapping the usage record does nothing and the dialog stays open.
            receiveWaterDropletListener?.let {
                dismiss()
                it.usageRecord()
            }
        }
    }

    private fun initAdapter(){
        dropletPopAdapter = ReceiveWaterDropletPopAdapter()
        dropletPopAdapter.addChildClickViewIds(R.id.image_problem)
        dropletPopAdapter.setTaskWaterDropListener(taskWaterDropListener)
        binding.rvWaterTask.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWaterTask.adapter =dropletPopAdapter
    }

    private val taskWaterDropListener = object : ReceiveWaterDropletPopAdapter.TaskWaterDropListener{
        override fun textProblem(view: View,detail: String) {
            customAttachPopup(view, detail)
        }

        override fun receiveWaterDropletTask( view: View,taskWaterDrop: TaskWaterDrop) {
            receiveWaterDropletListener?.toCompleteDropletTask(view,taskWaterDrop)
        }

        // A task countdown ending reloads the whole list rather than updating one row.
        override fun onTimerFinish() {
            loadData()
        }

    }

    private fun initDate(){
        loadData()
        // Any fragment posting a result under this key makes the dialog fetch the tasks again.
        setFragmentResultListener("refresh_task_water"){_,_ ->
            loadData()
        }
    }

    /**
     * Only starts the request; the list is updated by the taskWaterDropResult observer.
     */
    internal fun loadData(){
        orchardHomeViewModel.taskWaterDrop()
    }

    private fun initObserver(){
        orchardHomeViewModel.taskWaterDropResult.observe(this) {
            // The success state is shown before the init check, so an uninitialized user sees the
            // adapter's current contents without a refresh.
            multiState.show(SuccessState::class.java,true) {  }
            // If orchardHomeInfo is null, the safe call gives null and the early return happens
            // only when UN_INITIALIZE.value is also null.
            if (orchardHomeInfo?.isInit == GuidePages.UN_INITIALIZE.value){
                LogUtils.e("user no is init")
                return@observe
            }
            // For example, if taskTypes is [a, b] and the results have types a, c and b, the rows
            // for a and b are kept in their original order.
            val list = it.toList().filter { whenList ->
                taskTypes.contains(whenList.type)
            }
            dropletPopAdapter.setList(list)
            // Runs after the filter, so a non-empty response whose types are all unknown still
            // shows the empty state.
            showEmpty(dropletPopAdapter.data)
        }
        orchardHomeViewModel.apiException.observe(this){
            // Retry calls loadData again, and the loading state is not re-shown, so the error view
            // stays until a new result arrives.
            multiState.show(CustomErrorState::class.java,true) {state->
                state.retry { loadData() }
                state.setErrorMsg(StringUtils.getString(R.string.tv_server_exception))
            }
            activity?.let { act ->
                MyToastUtils.showCustomMessage(act, StringUtils.getString(R.string.tv_server_exception))
            }
        }

    }

    private fun showEmpty(it: List<TaskWaterDrop>) {
        if (it.isEmpty()) {
            multiState.show(EmptyState::class.java,true) { state: EmptyState ->
                state.setEmptyMsg("您还没有水滴任务喔～")
                state.setEmptyIcon(R.drawable.icon_empty)
            }
        }
    }

    /**
     * Returns this so the listener can be attached in the same expression that creates the dialog.
     */
    fun setReceiveWaterListener(receiveWaterDropletListener: ReceiveWaterDropletListener):WaterDropletDialogFragment{
        this.receiveWaterDropletListener = receiveWaterDropletListener
        return this
    }

    private fun customAttachPopup(view: View, detail: String) {
        // Anchors the detail text above the tapped view, shifted 82dp left (converted to pixels),
        // with no dimmed background.
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .offsetX(ConvertUtils.dp2px(-82f))
            .popupPosition(PopupPosition.Top)
            .asCustom(CustomAttachPopup(requireContext(),detail))
            .show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the close button and the usage-record path.
        receiveWaterDropletListener?.dismiss()
    }

    private fun taskTypeToList(){
        // Cleared first so that a repeated onViewCreated does not duplicate entries.
        taskTypes.clear()
        for (type in TaskWaterDropType.values()){
            taskTypes.add(type.value)
        }
        LogUtils.e("水滴任务类型list======$taskTypes")
    }

    interface  ReceiveWaterDropletListener{
        fun toCompleteDropletTask(view:View,taskWaterDrop: TaskWaterDrop)
        fun usageRecord()
        fun dismiss()
    }

    override fun isBaseOnWidth(): Boolean {
        // Scales by screen width in portrait and by height otherwise, against the 375dp design
        // size below.
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 375f
    }

}
