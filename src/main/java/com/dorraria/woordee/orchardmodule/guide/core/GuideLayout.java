/*
 * Builds one page as a view. The constructor adds the page layout and any side guides as children
 * and wires their clicks to Controller.showNextPage. onDraw paints the dim color and erases each
 * highlight shape. FrameLayout draws children after onDraw, so they stay visible above the dim
 * layer, while the erased holes show what lies underneath.
 */
package com.dorraria.woordee.orchardmodule.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorraria.woordee.orchardmodule.guide.model.GuidePage;
import com.dorraria.woordee.orchardmodule.guide.model.HighLight;
import com.dorraria.woordee.orchardmodule.guide.model.HighlightOptions;

/**
 * 一页引导：半透明背景上挖出各高亮区域，上面放这一页的布局。
 * 点击任意处（everywhereCancelable）或点击指定 id 的视图时结束这一页。
 */
@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {
    private final GuidePage guidePage;
    private final Controller controller;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.guidePage = page;
        this.controller = controller;
        // FrameLayout skips onDraw when it has no background, so drawing must be turned on here.
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases only what this
        // view drew.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clickable views consume touches, so views underneath receive none, even when a tap does
        // not end the page.
        setClickable(true);
        if (page.isEverywhereCancelable()) {
            setOnClickListener(v -> controller.showNextPage());
        }
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
            addView(view);
            for (int id : page.getClickToDismissIds()) {
                View clickable = view.findViewById(id);
                // An id with no matching view in the page layout is skipped.
                if (clickable != null) {
                    clickable.setOnClickListener(v -> controller.showNextPage());
                }
            }
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
            }
        }
        for (HighLight highLight : page.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.relativeGuide != null) {
                // Side guides are added after the page layout, so they draw above it.
                addView(options.relativeGuide.getGuideLayout(this, highLight));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(guidePage.getBackgroundColor());
        for (HighLight highLight : guidePage.getHighLights()) {
            // Recomputed on every draw and relative to this layout, so each hole follows its view.
            RectF rectF = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    // The circle is centered on the rect but sized by getRadius, not by the rect's
                    // bounds.
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), highLight.getRadius(), clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rectF, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rectF, highLight.getRound(), highLight.getRound(), clearPaint);
                    break;
                // Any shape other than the three above gets a plain rectangle.
                default:
                    canvas.drawRect(rectF, clearPaint);
            }
        }
    }
}
