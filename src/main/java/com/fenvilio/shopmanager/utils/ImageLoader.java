/*
 * Holds a single shared instance whose methods each start a Glide load with the same placeholder
 * and error drawable. image lets Glide choose the decoding, displayBitmap2 forces a still bitmap,
 * and imageUrlRadius also adds a rounded-corner transformation built anew on each call.
 */
package com.fenvilio.shopmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenvilio.shopmanager.R;

/**
 * Loads pictures (addresses or local paths) into image views with Glide.
 */
public class ImageLoader {
    /**
     * Created eagerly and holds no state, so the one instance can serve every caller.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void image(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).placeholder(R.drawable.iv_no_image).error(R.drawable.iv_no_image).into(imageView);
    }

    /** As image, decoded as a still bitmap. */
    public void displayBitmap2(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).asBitmap().placeholder(R.drawable.iv_no_image).error(R.drawable.iv_no_image).into(imageView);
    }

    /**
     * As image, with the corners rounded by radius dp; a true flag keeps that corner square (top
     * left, top right, bottom left, bottom right).
     */
    public void imageUrlRadius(Context context, String url, ImageView imageView, double radius,
                               boolean squareTopLeft, boolean squareTopRight, boolean squareBottomLeft, boolean squareBottomRight) {
        // Converts dp to px, e.g. a radius of 5 dp at density 2 is 10 px.
        float px = (float) radius * context.getResources().getDisplayMetrics().density;
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.iv_no_image).error(R.drawable.iv_no_image)
                .transform(new BitmapTransformation(context) {
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
                        // Draws at the source's own size; outWidth and outHeight are not used.
                        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(result);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                        float w = source.getWidth();
                        float h = source.getHeight();
                        // The rounded rectangle first rounds all four corners.
                        canvas.drawRoundRect(new RectF(0, 0, w, h), px, px, paint);
                        // Painting a quadrant with the same shader refills its corner square;
                        // since each refill covers a whole quadrant, a radius over half a side
                        // also straightens part of the neighbouring curve.
                        if (squareTopLeft) canvas.drawRect(0, 0, w / 2, h / 2, paint);
                        if (squareTopRight) canvas.drawRect(w / 2, 0, w, h / 2, paint);
                        if (squareBottomLeft) canvas.drawRect(0, h / 2, w / 2, h, paint);
                        if (squareBottomRight) canvas.drawRect(w / 2, h / 2, w, h, paint);
                        return result;
                    }

                    @Override
                    public String getId() {
                        // Glide uses this id in its cache key; it holds the radius in px and all
                        // four flags, so loads with different corner settings are cached apart.
                        return "radius" + px + squareTopLeft + squareTopRight + squareBottomLeft + squareBottomRight;
                    }
                })
                .into(imageView);
    }
}
