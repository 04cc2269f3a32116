/*
 * Covers the whole view with the background paint, leaving a circular hole whose centre and radius
 * are set through setCircle. onDraw rebuilds both paths on every frame, clips to the view bounds,
 * subtracts the circle, then fills what remains. Until setCircle is called the radius is 0, so no
 * hole shows.
 */
package com.dorraria.yuyi.v2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Region
import android.util.AttributeSet
import android.view.View

class MBCircleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#aa000000")
    }
    private val circlePath = Path()
    private val path = Path()

    private var point = Point(0,0)
    private var r = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the size straight from both measure specs whatever their mode, so wrap_content is
        // treated as the full size the parent offers.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
    }

    fun setCircle(point: Point, r:Float){
        this.point = point
        this.r = r
        invalidate()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        circlePath.reset()
        path.reset()
        circlePath.addCircle(point.x.toFloat(),point.y.toFloat(),r, Path.Direction.CCW)
        path.addRect(0f,0f,measuredWidth.toFloat(),measuredHeight.toFloat(),Path.Direction.CCW)
        canvas?.clipPath(path)
        canvas?.clipPath(circlePath,Region.Op.DIFFERENCE)
        canvas?.drawRect(0f,0f,measuredWidth.toFloat(),measuredHeight.toFloat(),bgPaint)
    }
}
