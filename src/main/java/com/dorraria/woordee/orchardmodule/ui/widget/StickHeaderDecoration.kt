/*
 * Draws grouped-list headers for a RecyclerView backed by GoldHistoryDetailAdapter. getItemOffsets
 * reserves space above each item, onDraw paints header bands and dividers into that space beneath
 * the children, and onDrawOver paints the first visible item's group header on top of the list.
 * All three return early unless the adapter is that type and is not showing its empty view, and
 * they rely on the adapter's isItemHeader and getGroupName agreeing on positions. Paints and the
 * text-bounds rect are reused across every draw.
 */
package com.dorraria.woordee.orchardmodule.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.dorraria.woordee.orchardmodule.R
import com.dorraria.woordee.orchardmodule.adapter.GoldHistoryDetailAdapter
import com.dorraria.woordee.orchardmodule.common.utils.getDp
import com.dorraria.woordee.orchardmodule.common.utils.getSp

class StickHeaderDecoration : RecyclerView.ItemDecoration() {
    // item 分割线
    private var mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // item header 背景
    private var mHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // item header 文字
    private var mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // item header 高
    private var mItemHeaderHeight = getDp(40)

    // item header 文字距左
    private var mTextPaddingLeft = getDp(16)

    // 分割线高
    private var mLineHeight = getDp(1)

    // 用于计算文字
    private var mTextRect = Rect()

    // 头部间隔
    private var mItemHeaderSpace = getDp(8)


    init {
        mLinePaint.color = ColorUtils.getColor(R.color.color_eeeeee)
        mHeaderPaint.color = ColorUtils.getColor(R.color.white)
        mTextPaint.color = ColorUtils.getColor(R.color.color_333333)
        mTextPaint.textSize = getSp(14f)
        mTextPaint.isFakeBoldText = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as? GoldHistoryDetailAdapter ?: return
        if (adapter.hasEmptyView()) return
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Header items reserve a full header band, plus an 8dp gap when not at position 0; other
        // items reserve only a one-line strip, which onDraw fills as a divider.
        if (adapter.isItemHeader(childAdapterPosition)) {
            if (childAdapterPosition == 0) {
                outRect.top = mItemHeaderHeight
            } else {
                outRect.top = mItemHeaderHeight + mItemHeaderSpace
            }
        } else {
            outRect.top = mLineHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? GoldHistoryDetailAdapter ?: return
        if (adapter.hasEmptyView()) return
        val childCount = parent.childCount
        // For non-header items, the one-line strip is first filled white across the full width and
        // then a grey line inset 16dp on each side is drawn over it, so the divider appears
        // indented.
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(childView)

            // The band fills the offset reserved by getItemOffsets, from the child's top minus the
            // header height up to the child's top; the 8dp gap above it is left unpainted.
            if (adapter.isItemHeader(childAdapterPosition)) {
                // 绘制 item header
                c.drawRect(0f, (childView.top - mItemHeaderHeight).toFloat(), parent.width.toFloat(), childView.top.toFloat(), mHeaderPaint)
                // getTextBounds fills mTextRect with the name's glyph bounds; adding half their
                // height to the band's midline centres the text vertically.
                mTextPaint.getTextBounds(
                    adapter.getGroupName(childAdapterPosition),
                    0,
                    adapter.getGroupName(childAdapterPosition).length,
                    mTextRect
                )
                c.drawText(
                    adapter.getGroupName(childAdapterPosition),
                    mTextPaddingLeft.toFloat(),
                    (childView.top - mItemHeaderHeight / 2 + mTextRect.height() / 2).toFloat(), //文字要以bottom为基准，否则会显示不完全
                    mTextPaint
                )
                // 绘制 header 分割线
                c.drawRect(getDp(0f), (childView.top - mLineHeight).toFloat(), parent.width.toFloat(),
                    childView.top.toFloat(), mLinePaint);
            } else {
                // 绘制分割线背景
                c.drawRect(getDp(0f), (childView.top - mLineHeight).toFloat(), parent.width.toFloat(),
                    childView.top.toFloat(), mHeaderPaint);
                // 绘制 分割线
                c.drawRect(getDp(16f), (childView.top - mLineHeight).toFloat(), parent.width - getDp(16f),
                    childView.top.toFloat(), mLinePaint);
            }

        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? GoldHistoryDetailAdapter ?: return
        if (adapter.hasEmptyView()) return
        // The cast throws if the list uses a layout manager other than LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // 可见第一项的pos
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        // When no view holder is found for the first visible position, itemView is null and no
        // sticky header is drawn.
        val itemView: View? = parent.findViewHolderForAdapterPosition(firstVisiblePos)?.itemView
        // If the next item starts a new group, this item is the last of its group, so the header
        // is clipped to the item's bottom: with a 120px header and the item's bottom at 90px,
        // headerHeight is 90 and the text moves up by 30px, so the next group's header appears to
        // push this one off.
        itemView?.run {

            // 绘制悬浮 header
            if (adapter.isItemHeader(firstVisiblePos + 1)) {

                // 我们向下滑动，当第一项 itemView bottom 依旧小于悬浮 header 高，也就是第二项已经出现就逐渐减小悬浮 header
                val headerHeight = mItemHeaderHeight.coerceAtMost(bottom)

                c.drawRect(0f, (top - mItemHeaderHeight).toFloat(), parent.width.toFloat(), headerHeight.toFloat(),
                    mHeaderPaint)

                mTextPaint.getTextBounds(
                    adapter.getGroupName(firstVisiblePos),
                    0,
                    adapter.getGroupName(firstVisiblePos).length,
                    mTextRect
                )
                // Subtracting the clipped amount keeps the text at the same place relative to the
                // shrinking band's bottom edge.
                c.drawText(
                    adapter.getGroupName(firstVisiblePos),
                    mTextPaddingLeft.toFloat(),
                    ((mItemHeaderHeight / 2 + mTextRect.height() / 2) - (mItemHeaderHeight - headerHeight)).toFloat(), //文字要以bottom为基准，否则会显示不完全
                    mTextPaint
                )

                // 绘制分割线
                c.drawRect(getDp(0f), (headerHeight - mLineHeight).toFloat(), parent.width.toFloat(), headerHeight.toFloat(),
                    mLinePaint)
            } else {
                // 绘制悬浮 header 背景
                c.drawRect(0f, 0f, parent.width.toFloat(), mItemHeaderHeight.toFloat(), mHeaderPaint)
                // 绘制悬浮 header 内容，
                mTextPaint.getTextBounds(
                    adapter.getGroupName(firstVisiblePos),
                    0,
                    adapter.getGroupName(firstVisiblePos).length,
                    mTextRect
                )
                // With no group boundary next, the sticky header stays at full height pinned to
                // the list's top, its text centred the same way as in onDraw.
                c.drawText(
                    adapter.getGroupName(firstVisiblePos),
                    mTextPaddingLeft.toFloat(),
                    (mItemHeaderHeight / 2 + mTextRect.height() / 2).toFloat(), //文字要以bottom为基准，否则会显示不完全
                    mTextPaint
                )
                // 绘制分割线
                c.drawRect(getDp(0f), (mItemHeaderHeight - mLineHeight).toFloat(), parent.width.toFloat(),
                    mItemHeaderHeight.toFloat(), mLinePaint);
            }
            c.save()
        }
    }
}
