/*
 * Stand-in for RongCloud IMKit's AutoLinkTextView: a TextView whose links (android:autoLink in the
 * layout) can be shown without underlines.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces each link of the shown text by the same link drawn without an underline. */
    public void stripUnderlines() {
        if (!(getText() instanceof Spannable)) {
            return;
        }
        Spannable text = (Spannable) getText();
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
