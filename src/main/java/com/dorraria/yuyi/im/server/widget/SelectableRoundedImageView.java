package com.dorraria.yuyi.im.server.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The portrait view of the friend request rows.
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
