/*
 * Draws the source through a shader into a new bitmap of the same size as a rounded rectangle,
 * then recycles the source and returns the new bitmap.
 */
package com.fenvilio.shopmanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds a picture's corners.
 */
public class CircleCornerForm implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // The radius is an eighth of the shorter side, e.g. a 400 by 240 picture gets a radius of
        // 30 px.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 8f;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso expects the source to be recycled when a transformation returns a different
        // bitmap.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key in its cache key, so it must differ from the keys of other
        // transformations.
        return "corner";
    }
}
