/*
 * Holds an adapter's rows in one list that subclasses fill with addData and empty with removeAll.
 * getCount, getItem and getItemId read that list, and the subclass's getView builds rows with the
 * shared inflater. Neither call notifies the view, so callers follow them with
 * notifyDataSetChanged.
 */
package com.dorraria.yuyi.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's list adapters' base: the rows' data, in order, and the inflater for the subclass's
 * getView.
 */
public abstract class BaseAdapters<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> dataSet = new ArrayList<>();

    public BaseAdapters(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addData(Collection<T> data) {
        dataSet.addAll(data);
    }

    public void removeAll() {
        dataSet.clear();
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public T getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids shift when rows are added or removed.
        return position;
    }
}
