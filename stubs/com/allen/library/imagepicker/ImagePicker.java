/*
 * Stand-in for com.allen.library's ImagePicker (not served): keeps the picker's settings and
 * starts ImagePickerActivity for a result; the picked paths come back in the string list extra
 * "selectItems". Only the members the app calls.
 */
package com.allen.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.allen.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ImagePicker INSTANCE = new ImagePicker();

    String title;
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo = true;
    boolean filterGif;
    int maxCount = 1;
    ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
