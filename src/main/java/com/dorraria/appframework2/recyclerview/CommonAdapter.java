package com.dorraria.appframework2.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * An adapter whose rows all use one layout; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

  private final int mLayoutId;

  public CommonAdapter(Context context, int layoutId, List<T> datas) {
    super(context, datas);
    mLayoutId = layoutId;
  }

  @Override
  protected int getItemLayoutId(int viewType) {
    return mLayoutId;
  }
}
