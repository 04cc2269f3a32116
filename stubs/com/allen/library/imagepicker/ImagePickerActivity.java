/*
 * Stand-in for com.allen.library's picker screen (not served): lists the image and video files
 * (as ImagePicker's settings ask) found under the public DCIM, Pictures, Movies and Download
 * folders, newest first, with an optional camera row. Tapping rows picks up to the maximum count;
 * the confirm button, or a camera shot, returns the paths in the extra "selectItems".
 * Manifest entry: <activity android:name="com.allen.library.imagepicker.ImagePickerActivity" />
 */
package com.allen.library.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final String[] IMAGE_ENDINGS = {".jpg", ".jpeg", ".png", ".webp", ".bmp", ".gif"};
    private static final String[] VIDEO_ENDINGS = {".mp4", ".3gp", ".mkv", ".webm", ".mov"};

    private final ImagePicker config = ImagePicker.getInstance();
    private final List<File> files = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String type : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            collect(Environment.getExternalStoragePublicDirectory(type));
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(config.title);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirm = new TextView(this);
        confirm.setOnClickListener(v -> finishWith(selected));
        bar.addView(confirm);
        root.addView(bar);
        ListView list = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size() + (config.showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position);
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateConfirm();
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (wanted(child.getName().toLowerCase(Locale.ROOT))) {
                files.add(child);
            }
        }
    }

    private boolean wanted(String name) {
        if (config.filterGif && name.endsWith(".gif")) {
            return false;
        }
        return (config.showImage && endsWithAny(name, IMAGE_ENDINGS))
                || (config.showVideo && endsWithAny(name, VIDEO_ENDINGS));
    }

    private static boolean endsWithAny(String name, String[] endings) {
        for (String ending : endings) {
            if (name.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    private View row(int position) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumb, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(this);
        row.addView(name);
        if (config.showCamera && position == 0) {
            thumb.setImageResource(android.R.drawable.ic_menu_camera);
            name.setText("拍照");
            return row;
        }
        File file = files.get(position - (config.showCamera ? 1 : 0));
        if (config.imageLoader != null) {
            config.imageLoader.loadImage(thumb, file.getPath());
        }
        name.setText(file.getName());
        if (selected.contains(file.getPath())) {
            row.setBackgroundColor(Color.LTGRAY);
        }
        return row;
    }

    private void onRowClick(int position) {
        if (config.showCamera && position == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String path = files.get(position - (config.showCamera ? 1 : 0)).getPath();
        if (!selected.remove(path)) {
            if (config.maxCount == 1) {
                selected.clear();
            }
            if (selected.size() < config.maxCount) {
                selected.add(path);
            }
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText("确定(" + selected.size() + "/" + config.maxCount + ")");
    }

    /** The camera's small picture (its "data" extra) is saved as a JPEG and returned alone. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        if (photo == null) {
            return;
        }
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        ArrayList<String> shot = new ArrayList<>();
        shot.add(file.getPath());
        finishWith(shot);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        finish();
    }
}
