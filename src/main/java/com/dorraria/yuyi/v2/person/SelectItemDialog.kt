/*
 * A bottom dialog lists caller-supplied items, lets the user mark one, and reports that item's
 * index on confirm. The items carry their own selection flags through ISelectItemData. Tapping a
 * row clears every flag, sets the tapped one and redraws the list. The confirm button scans the
 * list for a set flag, passes its index to OnItemSelectedListener and dismisses. Cancel only
 * dismisses.
 */
package com.dorraria.yuyi.v2.person

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorraria.appframework2.recyclerview.CommonAdapter
import com.dorraria.appframework2.recyclerview.MultiItemTypeAdapter
import com.dorraria.appframework2.recyclerview.base.ViewHolder
import com.dorraria.appframework2.setOnSingleClickListener
import com.dorraria.appframework2.utils.DeviceUtils
import com.dorraria.appframework2.utils.ToastUtil
import com.dorraria.yuyi.im.R

class SelectItemDialog<E : SelectItemDialog.ISelectItemData> (
    context: Context,
    private val list:List<E>,
    private val onItemSelectListener: OnItemSelectedListener,
    private var titleTxt:String? = "选择"
) : AlertDialog(context, R.style.BottomDialog) {

    /**
     * This is assigned in the init block near the end of the class. The Activity cast in onCreate
     * relies on it.
     */
    private val mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_items)
        val attributes = window?.attributes
        // This throws ClassCastException unless the dialog was built with an Activity context.
        attributes?.width = DeviceUtils.getScreenWidth(mContext as Activity)
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.BOTTOM
        window?.attributes = attributes
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.tv_dialog_title).text =titleTxt
        val back = findViewById<TextView>(R.id.tv_dialog_cancel)
        back.setOnSingleClickListener { dismiss() }
        val confirm = findViewById<TextView>(R.id.tv_dialog_ok)
        confirm.setOnSingleClickListener {
            // 取最后一个选中项的位置
            var  checkPosition = -1
            // Flags the caller set before showing count as well. An item that arrives already
            // selected can be confirmed without any tap.
            for ((index, data) in list.withIndex()) {
                if (data.isSelected()){
                    checkPosition = index
                }
            }
            // This covers an empty list and a list with no selection. The toast puts a prefix
            // before the title, and the dialog stays open.
            if (checkPosition==-1 ){
                ToastUtil.showMessage("请$titleTxt")
                return@setOnSingleClickListener
            }
           onItemSelectListener.onItemSelected(checkPosition)
            dismiss()
        }
        initAdapter()
    }
    private fun initAdapter(){
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recycler_view).adapter =
            object:CommonAdapter<E>(mContext,R.layout.dialog_item_select,list){
                override fun convert(holder: ViewHolder?, t: E, position: Int) {
                    holder?.getView<TextView>(R.id.tv_item_txt)?.text = t.getShowTxt()
                    holder?.getView<TextView>(R.id.tv_item_txt)?.isSelected = t.isSelected()

                }
            }

        // Lists of up to six rows wrap their content. With seven or more rows, for example, the
        // list is fixed at 240dp and scrolls.
        if (list.size > 6) {
            val params = findViewById<RecyclerView>(R.id.recycler_view).layoutParams
            params.height =
                DeviceUtils.dip2px(240f).toInt()
            findViewById<RecyclerView>(R.id.recycler_view).layoutParams = params
        }

        (findViewById<RecyclerView>(R.id.recycler_view).adapter as CommonAdapter<*>).setOnItemClickListener(object :
            MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected, as long as the flags started out that way.
                for (data in list) {
                    data.setSelected(false)
                }
                list[position].setSelected(true)
                // Both the old row and the new row change, so the whole list is rebound.
                findViewById<RecyclerView>(R.id.recycler_view).adapter?.notifyDataSetChanged()
            }
            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                // Returning false leaves long presses unconsumed.
                return false
            }
        })
    }

    interface OnItemSelectedListener {

        fun onItemSelected(position:Int)
    }

    init {
        this.mContext = context

    }

   /**
    * Items provide the text for their row and store their own selection state, which the dialog
    * reads and writes.
    */
   interface ISelectItemData {

        fun getShowTxt(): String
        fun isSelected(): Boolean
        fun setSelected(isSelect: Boolean)

    }
}
