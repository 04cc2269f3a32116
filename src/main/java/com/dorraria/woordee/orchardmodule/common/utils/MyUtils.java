/*
 * Turns a Uri into a java.io.File, choosing the route by API level in myUri2File. Below API 29 the
 * Uri goes to UriUtils.uri2File. From 29 on, uriToFileApiQ wraps a file-scheme path directly, or
 * copies content-scheme data into the app cache directory and returns that copy.
 */
package com.dorraria.woordee.orchardmodule.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MyUtils {

    /**
     * 私有存储区不能直接获取文件路径，需要先拷贝到缓存目录
     */
    private static File uriToFileApiQ(Uri uri, Context context) {
        // Stays null unless a branch below sets it, so a null Uri or a scheme other than file or
        // content yields null.
        File file = null;
        if (uri == null) {
            return file;
        }
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            String displayName = "";
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (columnIndex >= 0) {
                    displayName = cursor.getString(columnIndex);
                }
            }
            if (StringUtils.isEmpty(displayName)) {
                // Fallback name when the provider gives none. The millis and a rounded value in
                // 1000..2000 are added as numbers before the dot and extension are appended:
                // 1000000 + round(1.5 * 1000) = 1001500 gives "1001500.jpg" for image/jpeg.
                displayName = System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000) + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
            }
            try {
                // getName keeps only the last path segment, so "a/b.jpg" becomes "b.jpg" and the
                // copy lands directly in the cache directory. FileOutputStream overwrites a cached
                // file with the same name.
                File cache = new File(context.getCacheDir().getAbsolutePath(), new File(displayName).getName());
                try (InputStream is = contentResolver.openInputStream(uri);
                     FileOutputStream fos = new FileOutputStream(cache)) {
                    // android.os.FileUtils.copy needs API 29, which the version check in
                    // myUri2File ensures before this method runs.
                    FileUtils.copy(is, fos);
                    file = cache;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return file;
    }
    public static File myUri2File(Uri uri) {
        // Utils.getApp supplies the application context whose cache directory receives the copy.
        return Build.VERSION.SDK_INT < 29  ? UriUtils.uri2File(uri) : uriToFileApiQ(uri, Utils.getApp());
    }
}
