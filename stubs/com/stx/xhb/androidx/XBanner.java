/*
 * Stand-in for XBanner (not served): a pager of image pages, one per data item, filled by the
 * caller's loader, with item clicks and auto play. Only the members the app calls.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * Only the image pages are drawn here, with no indicator points over them, unlike XBanner,
     * which can show a row of points for the current page.
     */
    private final ViewPager pager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlayAble = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is always a bare ImageView, unlike XBanner, which can also inflate an
                // item layout the caller passes with the banner data.
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Object model = data.get(position);
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                });
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, model, page, position);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        data.clear();
        data.addAll(models);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        restartAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        if (autoPlayAble && data.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
