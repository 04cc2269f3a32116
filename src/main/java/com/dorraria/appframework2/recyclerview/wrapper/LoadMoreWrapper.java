/*
 * Puts one footer row after the inner adapter's rows while hasMoreData is true, and passes every
 * other position, view type and holder to the inner adapter unchanged. The footer's click and its
 * binding share isLoading and hasMoreData, so a new load starts only when none is running.
 * finishLoading clears isLoading, and setHasMoreData removes or restores the footer.
 */
package com.dorraria.appframework2.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorraria.appframework2.recyclerview.ILoadMoreView;

/**
 * Wraps a list adapter and adds the load-more footer of an ILoadMoreView while there is more data.
 * Binding the footer asks the listener for the next page; a failed load is retried by tapping it.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The inner adapter's view types must differ from this value, or its rows would be built as
   * footers.
   */
  private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

  private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
  private final ILoadMoreView mLoadMoreView;
  private OnLoadMoreListener mOnLoadMoreListener;
  private boolean hasMoreData = true;
  private boolean isLoading;

  @SuppressWarnings("unchecked")
  public LoadMoreWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
      ILoadMoreView loadMoreView) {
    mInnerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
    mLoadMoreView = loadMoreView;
    mLoadMoreView.getLoadMoreView().setOnClickListener(v -> {
      if (!isLoading && hasMoreData) {
        loadMore();
      }
    });
  }

  /**
   * With 10 inner rows and more data to come, position 10 is the footer.
   */
  private boolean isFooter(int position) {
    return hasMoreData && position == mInnerAdapter.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    return isFooter(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == ITEM_TYPE_LOAD_MORE) {
      View footer = mLoadMoreView.getLoadMoreView();
      // The single footer view is reused for every footer holder, so it is detached from its
      // former parent first, since a view can have only one parent.
      if (footer.getParent() != null) {
        ((ViewGroup) footer.getParent()).removeView(footer);
      }
      return new RecyclerView.ViewHolder(footer) { };
    }
    return mInnerAdapter.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (isFooter(position)) {
      // An empty inner list does not start a load on its own, though tapping the footer still can.
      if (!isLoading && mInnerAdapter.getItemCount() > 0) {
        loadMore();
      }
      return;
    }
    // The footer comes last, so each position below it matches the inner adapter's position one to
    // one.
    mInnerAdapter.onBindViewHolder(holder, position);
  }

  @Override
  public int getItemCount() {
    return mInnerAdapter.getItemCount() + (hasMoreData ? 1 : 0);
  }

  private void loadMore() {
    isLoading = true;
    mLoadMoreView.getLoadMoreIcon().setVisibility(View.VISIBLE);
    mLoadMoreView.getLoadResultTextView().setText(mLoadMoreView.loadMoreDes());
    if (mOnLoadMoreListener != null) {
      mOnLoadMoreListener.onLoadMoreRequested();
    }
  }

  public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    mOnLoadMoreListener = onLoadMoreListener;
  }

  public void setHasMoreData(boolean hasMoreData) {
    // Only a real change notifies, since the row count then shifts by one.
    if (this.hasMoreData != hasMoreData) {
      this.hasMoreData = hasMoreData;
      notifyDataSetChanged();
    }
  }

  /**
   * Ends the running load and shows its result in the footer.
   */
  public void finishLoading(boolean success) {
    // hasMoreData is left as it is, so the footer stays until setHasMoreData(false) is called.
    isLoading = false;
    mLoadMoreView.getLoadMoreIcon().setVisibility(View.GONE);
    mLoadMoreView.getLoadResultTextView().setText(
        success ? mLoadMoreView.loadMoreSucDes() : mLoadMoreView.loadMoreFailedDes());
  }

  public interface OnLoadMoreListener {
    void onLoadMoreRequested();
  }
}
