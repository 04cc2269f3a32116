/*
 * Makes a text view treat a short press as a click while letting longer presses reach the default
 * handling used for text selection. onTouchEvent stores the time of each down event. On an up
 * event within the long-press timeout, it passes the event to super and fires the click if the
 * view is not clickable. CustomLinkMovementMethod maps a touch to a character offset: on down it
 * selects the clickable span there, on up it fires that span, and it flags linkHit. A touch that
 * misses every span clears the selection and returns false, so the touch counts as not handled.
 */
package com.dorraria.yuyi.im.ui.widget.selectTextview

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

class SelectableTextView : androidx.appcompat.widget.AppCompatTextView {
    private var mLastActionDownTime: Long = 0
    /**
     * Set to true by CustomLinkMovementMethod when a touch lands on a clickable span of this view.
     */
    var linkHit = false
    var dontConsumeNonUrlClicks = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var result = false
        when (event?.action) {
            // Marks the start of the press; the up branch measures elapsed time from here.
            MotionEvent.ACTION_DOWN -> mLastActionDownTime = System.currentTimeMillis()
            MotionEvent.ACTION_MOVE -> {
            }
            // An up event that comes sooner than the long-press timeout after the last down counts
            // as a tap. Super still gets this up to end the press and run link clicks; it runs the
            // click listener itself when the view is clickable, otherwise it is called here.
            MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - mLastActionDownTime < ViewConfiguration.getLongPressTimeout()) {
                onVisibilityChanged(this, View.GONE)
                result = true
                super.onTouchEvent(event)
                if (!isClickable) callOnClick()
            }
        }

        // A tap already went to super above, so it returns true without a second call; long
        // presses and all other actions go to super once here.
        return if (result) true else super.onTouchEvent(event)

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    object CustomLinkMovementMethod : LinkMovementMethod() {

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                val x = event.x.toInt()
                val y = event.y.toInt()

                // Converts view coordinates to layout coordinates; for example, a touch at x=50
                // with total left padding 16 and scrollX 0 gives tvX=34.
                val tvX = x - widget.totalPaddingLeft + widget.scrollX
                val tvY = y - widget.totalPaddingTop + widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(tvY)
                val off = layout.getOffsetForHorizontal(line, tvX.toFloat())

                // A zero-width range returns every span covering that offset; when several match,
                // only the first is used.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link != null && link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                    }
                    if (widget is SelectableTextView) widget.linkHit = true
                    return true

                } else {

                    Selection.removeSelection(buffer)
                    // Touch still runs so the text can scroll, but its result is ignored and false
                    // is returned.
                    Touch.onTouchEvent(widget, buffer, event)
                    return false


                }


            }

            // Actions other than down and up, such as move, go only to Touch scrolling.
            return Touch.onTouchEvent(widget, buffer, event)
        }
    }

}
