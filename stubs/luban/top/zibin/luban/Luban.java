/* Stand-in for Luban (top.zibin.luban), not served by any registry: only the members this app calls. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Compresses one image file into a JPEG in the context's cache dir. Decoding and writing run on a
 * background thread, one image at a time; the listener is called on the main thread.
 */
public class Luban {

    /** Images whose longer side is at least twice this are decoded at a smaller sample size. */
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;
    private static final int DEFAULT_IGNORE_KB = 100;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreByKb = DEFAULT_IGNORE_KB;
        private OnCompressListener listener;

        Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Files of at most this many KB are passed to onSuccess unchanged. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final String source = path;
            final int ignoreKb = ignoreByKb;
            final OnCompressListener callback = listener;
            MAIN.post(() -> {
                if (callback != null) {
                    callback.onStart();
                }
            });
            WORKER.execute(() -> {
                try {
                    File result = compress(context.getCacheDir(), source, ignoreKb);
                    MAIN.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Throwable t) {
                    MAIN.post(() -> {
                        if (callback != null) {
                            callback.onError(t);
                        }
                    });
                }
            });
        }
    }

    private static File compress(File cacheDir, String path, int ignoreKb) throws IOException {
        if (path == null) {
            throw new FileNotFoundException("no image path given to Luban.load");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new FileNotFoundException(path);
        }
        if (source.length() <= ignoreKb * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a decodable image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // The size doubles while the halved long side stays at 1280 or more. For a 4000-pixel
        // side, 4000/2 = 2000 passes, then 4000/4 = 1000 stops the loop, so sampleSize is 2. Real
        // Luban instead works out its sample size from the aspect ratio and fixed long-side
        // thresholds, not only from powers of two.
        while (longSide / (sampleSize * 2) >= TARGET_LONG_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("could not decode image: " + path);
        }
        bitmap = rotateByExif(bitmap, path);
        if (bitmap.hasAlpha()) {
            bitmap = onWhite(bitmap);
        }

        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cache dir not available: " + cacheDir);
        }
        File target = new File(cacheDir,
                "luban_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // The JPEG quality here is fixed at 80, while real Luban encodes at 60.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("JPEG encoding failed for " + path);
            }
        } finally {
            bitmap.recycle();
        }
        // Re-encoding an already small JPEG can make it larger; the original is better then.
        if (target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }

    /** JPEG output drops the EXIF orientation tag, so the pixels are turned upright here. */
    private static Bitmap rotateByExif(Bitmap bitmap, String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /** JPEG has no alpha channel; transparent areas become white instead of black. */
    private static Bitmap onWhite(Bitmap bitmap) {
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
        return opaque;
    }
}
