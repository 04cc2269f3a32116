/*
 * Shows one water_item per WaterItemData: setWaters inflates the drops as children, each drop's
 * click listener removes that drop and calls the stored callback, and onLayout places the children
 * by their current index in the spot tables. A drop's countdown state lives in the data item
 * itself: the tick listener zeroes it and the click guard reads it.
 */
package com.dorraria.woordee.orchardmodule.ui.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dorraria.woordee.orchardmodule.data.WaterItemData
import com.dorraria.woordee.orchardmodule.databinding.WaterItemBinding

/**
 * 果园上方漂浮的可收取水滴（water_item），最多排成一道弧。
 * 倒计时（countDown，毫秒）未结束的水滴显示倒计时，不能收取；点击可收取的水滴时移除它，
 * 并把水滴和点击时间交给 setWaterClickResult 设置的回调。
 */
class MyWaterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setWaterClickResult runs; a click then still removes the drop but reports it to
     * no one.
     */
    private var waterClickResult: ((item: WaterItemData, clickTime: Long) -> Unit)? = null

    fun setWaterClickResult(result: (item: WaterItemData, clickTime: Long) -> Unit) {
        waterClickResult = result
    }

    /**
     * 是否还有未收取的水滴
     */
    fun hasWaters(): Boolean = childCount > 0

    fun setWaters(waters: List<WaterItemData>?) {
        // Replaces every earlier drop; a null list leaves the view empty.
        removeAllViews()
        waters?.forEach { item ->
            val binding = WaterItemBinding.inflate(LayoutInflater.from(context), this, false)
            binding.tvWater.text = "${item.water}g"
            binding.tvContent.text = item.orderTypeName
            if (item.countDown > 0) {
                binding.crm.visibility = View.VISIBLE
                // The base is in the elapsedRealtime timeline: a countDown of 5000 ms puts it 5 s
                // ahead, so the counting-down chronometer shows the time left.
                binding.crm.base = SystemClock.elapsedRealtime() + item.countDown
                binding.crm.isCountDown = true
                binding.crm.setOnChronometerTickListener {
                    if (it.base <= SystemClock.elapsedRealtime()) {
                        it.stop()
                        it.visibility = View.GONE
                        // Zeroing the item's countDown is what lets the click guard below through.
                        item.countDown = 0
                    }
                }
                binding.crm.start()
            } else {
                binding.crm.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                if (item.countDown > 0) return@setOnClickListener
                binding.crm.stop()
                removeView(binding.root)
                // The click time is wall-clock milliseconds, not the elapsedRealtime base.
                waterClickResult?.invoke(item, System.currentTimeMillis())
            }
            addView(binding.root)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The spot index wraps after five. With width 1000 and a drop 200 wide, spot 0 gives x
            // 400, spot 1 gives 176 and spot 4 gives 800. Removing a drop moves the later drops to
            // earlier spots at the next layout.
            val x = ((width - child.measuredWidth) * SPOT_X[i % SPOT_X.size]).toInt()
            val y = ((height - child.measuredHeight) * SPOT_Y[i % SPOT_Y.size]).toInt()
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }

    private companion object {
        // 水滴的位置（占可用宽高的比例），从弧顶开始向两侧排开
        val SPOT_X = floatArrayOf(0.5f, 0.22f, 0.78f, 0f, 1f)
        /**
         * A y share of 0 is the top edge and 1 is the bottom edge, so spots 3 and 4 sit in the
         * lower corners.
         */
        val SPOT_Y = floatArrayOf(0f, 0.3f, 0.3f, 1f, 1f)
    }
}
