/*
 * Holds one Volley ImageLoader for the app, built in a static initializer when the class is first
 * used, on RequestManager's queue with an ImageMemoryCache. loadImage hands a fetch to that
 * loader, and createDisplayListener builds an ImageViewListener that writes the result into a
 * view. App.onCreate must already have set the context.
 */
package com.bridedex.offercal.net;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.bridedex.offercal.App;

public class ImageHelper {
    private static ImageLoader imageLoader;

    static {
        // One eighth of the app's memory class, in bytes; for example a 64 MB class gives 64 *
        // 1024 * 1024 / 8 = 8,388,608 bytes. ImageMemoryCache counts bitmaps in bytes, so the
        // units match.
        int cacheSize = ((ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 8;
        imageLoader = new ImageLoader(RequestManager.requestQueue, new ImageMemoryCache(cacheSize));
    }

    /**
     * 加载图片
     *
     * @param imageUrl 图片地址
     * @param listener 监听器
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @return 图片请求
     */
    public static ImageContainer loadImage(String imageUrl, ImageListener listener, int maxWidth, int maxHeight) {
        // The returned container lets the caller cancel the fetch; on a cache hit Volley calls the
        // listener at once with immediate set to true.
        return imageLoader.get(imageUrl, listener, maxWidth, maxHeight);
    }

    /**
     * 创建图片显示
     *
     * @param imageView        图片容身的容器
     * @param placeholder      占位图
     * @param errorDrawable    失败时图片
     * @return 图片显示监听
     */
    public static ImageListener createDisplayListener(ImageView imageView,
                                              Drawable placeholder, Drawable errorDrawable) {
        return new ImageViewListener(placeholder, imageView,
                errorDrawable);
    }
}
