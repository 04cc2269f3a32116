/*
 * Binds a list of items to RecyclerView rows. onCreateViewHolder inflates the layout the subclass
 * gives for a view type and wires click and long-click once per holder, and onBindViewHolder hands
 * each item and its position to the subclass's convert. The list is held as given, not copied, so
 * changes to it show after the usual notify calls.
 */
package com.dorraria.appframework2.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.appframework2.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds a list to rows whose layout is chosen by view type, and reports row clicks.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

  protected Context mContext;
  protected List<T> mDatas;
  private OnItemClickListener mOnItemClickListener;

  public MultiItemTypeAdapter(Context context, List<T> datas) {
    mContext = context;
    mDatas = datas;
  }

  protected abstract int getItemLayoutId(int viewType);

  protected abstract void convert(ViewHolder holder, T t, int position);

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflates without attaching, because RecyclerView adds the row itself.
    View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
    final ViewHolder holder = new ViewHolder(itemView);
    itemView.setOnClickListener(v -> {
      if (mOnItemClickListener != null) {
        // The position is read at click time, so it follows the holder after moves and can be
        // NO_POSITION during a layout change.
        mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
      }
    });
    // With no listener the long click returns false and is not consumed.
    itemView.setOnLongClickListener(v -> mOnItemClickListener != null
        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    convert(holder, mDatas.get(position), position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so RecyclerView never asks to bind a row from it.
    return mDatas == null ? 0 : mDatas.size();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
  }
}
