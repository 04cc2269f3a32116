package com.dorraria.woordee.orchardmodule.base.dialog;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds the inflated content of a {@link BaseFragmentDialog} and caches the views looked up in it.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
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

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
