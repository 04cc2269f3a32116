package com.dorraria.appframework2.recyclerview.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that caches the views looked up in its item view.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

  private final SparseArray<View> views = new SparseArray<>();

  public ViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }
}
