/*
 * Stand-in for ZoomPreviewPicture's preview activity (not served): pages through the images given
 * by GPreviewBuilder, loaded with Glide, with a "n/total" count; a tap on an image closes it.
 * Manifest entry: <activity android:name="com.previewlibrary.GPreviewActivity" />
 */
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page is a plain ImageView, so the images cannot be pinch-zoomed, unlike ZoomPreviewPicture,
 * whose preview pages zoom.
 */
public class GPreviewActivity extends Activity {
    static final String EXTRA_URLS = "imagePaths";
    static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        List<String> pages = urls;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView count = new TextView(this);
        count.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setOnClickListener(v -> finish());
                Glide.with(GPreviewActivity.this).load(pages.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + pages.size());
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(position, false);
        count.setText((pager.getCurrentItem() + 1) + "/" + pages.size());
        root.addView(pager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        countParams.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(count, countParams);
        setContentView(root);
    }
}
