/*
 * Holds the view BaseFragmentDialog inflated so convertView can reach it; create is the only way
 * to make one, and the view never changes.
 */
package com.dorraria.woordee.orchardmodule.base.dialog;

import android.view.View;

/**
 * Holds the inflated content of a {@link BaseFragmentDialog}.
 */
public class ViewHolder {
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    public View getConvertView() {
        return convertView;
    }
}
