/*
 * Stand-in for Luban (not served): compresses an image file to a JPEG in the cache off the main
 * thread and reports on the main thread. Files at or under the ignoreBy size, and paths the filter
 * turns down, are handed on as they are. Only the members the app calls.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreBy = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Size in KB at or under which a file is not compressed. */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            listener.onStart();
            EXECUTOR.execute(() -> {
                try {
                    File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> listener.onError(e));
                }
            });
        }

        private File compress() throws IOException {
            File source = new File(path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Unlike Luban, which picks the sample size from the image's aspect ratio and long
            // side, this stub doubles it until the longer side is at most 1280 pixels, and it does
            // not rotate a JPEG by its EXIF orientation.
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
