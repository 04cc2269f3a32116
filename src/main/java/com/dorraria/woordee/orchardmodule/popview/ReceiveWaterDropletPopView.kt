/*
 * Shows a bottom sheet that lists water-drop tasks and routes task actions to a host listener.
 * onCreate binds the layout, builds the adapter and hands it the inner task listener. Task data
 * given to setTaskWaterDropDate before onCreate is stored and applied once the adapter exists;
 * later calls update the adapter directly. Tapping a task's problem icon opens a small popup with
 * its detail text, and completing a task is forwarded to the host. Every dismissal of the sheet
 * notifies the host through its dismiss callback.
 */
package com.dorraria.woordee.orchardmodule.popview

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.ReceiveWaterDropletPopAdapter
import com.dorraria.woordee.orchardmodule.base.BaseBottomPopup
import com.dorraria.woordee.orchardmodule.data.TaskWaterDrop
import com.dorraria.woordee.orchardmodule.databinding.ReceiveWaterDropletPopBinding

class ReceiveWaterDropletPopView(var mContext: Context) : BaseBottomPopup<ReceiveWaterDropletPopBinding>(mContext) {
    private var dropletPopAdapter: ReceiveWaterDropletPopAdapter? = null
    private var taskWaterDrops: List<TaskWaterDrop>? = null
    private var loading: ProgressBar? = null
    private var receiveWaterDropletListener: ReceiveWaterDropletListener? = null

    override fun getImplLayoutId(): Int = R.layout.receive_water_droplet_pop

    override fun onCreate() {
        super.onCreate()
        // The implementation layout is taken as the first child of bottomPopupContainer and bound
        // here.
        binding = (
                ReceiveWaterDropletPopBinding.bind(
                        bottomPopupContainer.getChildAt(0)
                )
        )
        binding?.run {
            // Unlike the centered dialogs, the usage record entry is shown here and wired up in
            // clickEvent.
            commonTitleDialog.tvUsageRecord.visibility = View.VISIBLE
            commonTitleDialog.tvTitle.text = StringUtils.getString(R.string.tv_receive_water)
            commonTitleDialog.bgDialog.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_dialog_title)


            dropletPopAdapter = ReceiveWaterDropletPopAdapter()
            // Registers image_problem as a clickable child view in each row.
            dropletPopAdapter?.addChildClickViewIds(R.id.image_problem)
            // The adapter reports problem taps, task actions and timer end through this listener.
            dropletPopAdapter?.setTaskWaterDropListener(taskWaterDropListener())
            rvWaterTask.layoutManager = LinearLayoutManager(mContext)
            dropletPopAdapter?.setList(taskWaterDrops)
            rvWaterTask.adapter = dropletPopAdapter
        }

        clickEvent()
    }

    private fun taskWaterDropListener(): ReceiveWaterDropletPopAdapter.TaskWaterDropListener {
        return object : ReceiveWaterDropletPopAdapter.TaskWaterDropListener {
            /**
             * Shows the task's detail text in a popup anchored above the tapped view.
             */
            override fun textProblem(view: View, detail: String) {
                customAttachPopup(view, detail)
            }

            override fun receiveWaterDropletTask(view: View, taskWaterDrop: TaskWaterDrop) {
                receiveWaterDropletListener?.toCompleteDropletTask(view, taskWaterDrop)
            }

            override fun onTimerFinish() {
            }
        }
    }

    /**
     * Runs on each dismissal, whether it comes from the close icon, the usage record entry or
     * elsewhere, so the host learns that the sheet closed.
     */
    override fun onDismiss() {
        super.onDismiss()
        receiveWaterDropletListener?.dismiss()
    }

    private fun customAttachPopup(view: View, detail: String) {
        // Built on the popup's own context in view mode with no shadow background. It is placed
        // above the anchor and shifted left by 82 dp converted to pixels.
        XPopup.Builder(context)
                .atView(view)
                .isViewMode(true)
                .hasShadowBg(false)
                .offsetX(ConvertUtils.dp2px(-82f))
                .popupPosition(PopupPosition.Top) //手动指定弹窗的位置
                .asCustom(CustomAttachPopup(context, detail))
                .show()
    }

    private fun clickEvent() {
        binding?.commonTitleDialog?.icCloseWhite?.let {
            ClickUtils.applySingleDebouncing(it) {
                dismiss()
            }
        }
        // Acts only when a listener is set; with no listener the tap neither dismisses the sheet
        // nor calls usageRecord.
        binding?.commonTitleDialog?.tvUsageRecord?.let {
            ClickUtils.applySingleDebouncing(it) {
                receiveWaterDropletListener?.let {
                    dismiss()
                    it.usageRecord()
                }
            }
        }
    }

    fun setReceiveWaterListener(receiveWaterDropletListener: ReceiveWaterDropletListener): ReceiveWaterDropletPopView {
        this.receiveWaterDropletListener = receiveWaterDropletListener
        return this
    }

    /**
     * Stores the list for onCreate and, if the adapter already exists, replaces its rows; a null
     * list is passed to the adapter unchanged. Returns this for chaining.
     */
    fun setTaskWaterDropDate(taskWaterDrops: List<TaskWaterDrop>?): ReceiveWaterDropletPopView {
        this.taskWaterDrops = taskWaterDrops
        dropletPopAdapter?.setList(taskWaterDrops)
        loading?.visibility = View.GONE
        return this
    }


    /**
     * Host callbacks: usageRecord for the record entry, toCompleteDropletTask with the view and
     * task data, and dismiss after the sheet closes.
     */
    interface ReceiveWaterDropletListener {
        fun usageRecord()
        fun toCompleteDropletTask(view: View, taskWaterDrop: TaskWaterDrop)
        fun dismiss()
    }
}
