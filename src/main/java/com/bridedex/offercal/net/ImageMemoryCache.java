/*
 * Serves as Volley's bitmap cache on top of an LRU map. getBitmap and putBitmap map to LruCache
 * get and put, and sizeOf reports each bitmap's byte count, so maxSize limits total bytes, not the
 * number of entries.
 */
package com.bridedex.offercal.net;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class ImageMemoryCache extends LruCache<String, Bitmap> implements ImageCache {
    public ImageMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap getBitmap(String key) {
        return get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap value) {
        put(key, value);
    }

    @SuppressLint("NewApi")
    protected int bitmapSize(String key, Bitmap bitmap) {
        // From API 12 getByteCount is used; before that rowBytes times height gives the same
        // count, e.g. a 100x50 ARGB_8888 bitmap is 400 * 50 = 20,000 bytes.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }
}
