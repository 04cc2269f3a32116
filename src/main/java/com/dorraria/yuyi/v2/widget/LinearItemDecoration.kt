/*
 * Draws fixed-thickness dividers between the items of a RecyclerView laid out in one direction.
 * getItemOffsets reserves span pixels after each item: below it when vertical, to its right
 * otherwise. onDrawOver then paints a strip of the same size into that gap through drawVertical or
 * drawHorizontal. Both paths ask notDrawDivider which adapter positions to skip, so the reserved
 * space and the painted strips stay in step. The adapter must be set before layout or drawing
 * starts, or notDrawDivider throws.
 */
package com.dorraria.yuyi.v2.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

/**
 * span is the divider thickness in pixels. The first starSkipCount positions and the last
 * endSkipCount positions get no divider, so the default of 1 leaves the last item without one.
 */
class LinearItemDecoration(
    val span: Int,
    dividerColor: Int,
    val padding: Int = 0,
    bgColor: Int = Color.WHITE,
    val orientation: Int = LinearLayout.VERTICAL,
    val starSkipCount: Int = 0,
    val endSkipCount: Int = 1
) : RecyclerView.ItemDecoration() {
    private val bgPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }
    private val dividerPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dividerColor
            style = Paint.Style.FILL
        }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Skipped positions get a zero offset, so no empty gap is left where no strip will be
        // drawn.
        var cspan = span
        if (notDrawDivider(parent, view)) {
            cspan = 0
        }
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, cspan)
        } else {
            outRect.set(0, 0, cspan, 0)
        }
    }

    private fun notDrawDivider(parent: RecyclerView, child: View): Boolean {
        val adapter: RecyclerView.Adapter<*> =
            parent.adapter ?: throw IllegalArgumentException("should set adapter first")
        val position = parent.getChildViewHolder(child).adapterPosition
        if (position < starSkipCount) return true
        // Example: with 5 items and endSkipCount 1, the limit is 5 - 1 = 4, so position 4 and
        // anything above it returns true.
        return if (position >= adapter.itemCount - endSkipCount) true else false
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.measuredWidth - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            if (notDrawDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts just past the child's bottom margin, which is where the offset
            // reserved by getItemOffsets begins.
            val top = child.bottom + params.bottomMargin
            val bottom = top + span
            // With padding, the whole strip is first filled with the background paint, so the
            // inset ends of the divider show that colour rather than whatever lies beneath.
            if (padding != 0) {
                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    bgPaint
                )
            }
            canvas.drawRect(
                left.toFloat() + padding,
                top.toFloat(),
                right.toFloat() - padding,
                bottom.toFloat(),
                dividerPaint
            )
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (notDrawDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + span
            if (padding != 0) {
                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    bgPaint
                )
            }
            canvas.drawRect(
                left.toFloat(),
                top.toFloat() + padding,
                right.toFloat(),
                bottom.toFloat() - padding,
                dividerPaint
            )
        }
    }

    /**
     * This runs after the children have drawn, so the strips are painted on top of any item
     * content that reaches into the gap.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }
}
