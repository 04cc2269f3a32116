/*
 * Stand-in for MultiStatePage's EmptyState (MultiStatePage is not served): an icon over a message,
 * centred, built in code. Only the members the app calls.
 */
package com.zy.multistatepage.state

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class EmptyState : MultiState() {

    private lateinit var imgEmpty: ImageView
    private lateinit var tvEmptyMsg: TextView

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        imgEmpty = ImageView(context)
        tvEmptyMsg = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(imgEmpty)
            addView(tvEmptyMsg)
        }
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    fun setEmptyMsg(emptyMsg: String) {
        tvEmptyMsg.text = emptyMsg
    }

    fun setEmptyIcon(@DrawableRes emptyIcon: Int) {
        imgEmpty.setImageResource(emptyIcon)
    }
}
