/*
 * Volley image listener that shows a placeholder while a bitmap loads, then fades to the bitmap,
 * or shows the error drawable if the load fails. A cache hit is drawn at once, without the fade.
 */
package com.bridedex.offercal.net;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.VolleyError;
import com.bridedex.offercal.App;

final class ImageViewListener implements ImageListener {
    final Drawable placeholder;
    final ImageView imageView;
    final Drawable errorDrawable;

    ImageViewListener(Drawable placeholder, ImageView imageView,
                      Drawable errorDrawable) {
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.errorDrawable = errorDrawable;
    }

    @Override
    public void onResponse(ImageContainer response, boolean immediate) {
        // Volley first calls with a null bitmap when the image is not cached; that call only shows
        // the placeholder, and a later call brings the bitmap.
        if (response.getBitmap() != null) {
            // Cache hits (immediate) or a missing placeholder skip the fade, since there is
            // nothing to fade from.
            if (immediate || placeholder == null) {
                imageView.setImageBitmap(response.getBitmap());
            } else {
                // Cross-fade lets the placeholder fade out rather than stay drawn under the bitmap
                // during the 500 ms transition.
                TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
                        placeholder,
                        new BitmapDrawable(App.getContext().getResources(), response.getBitmap())});
                drawable.setCrossFadeEnabled(true);
                imageView.setImageDrawable(drawable);
                drawable.startTransition(500);
            }
        } else if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // errorDrawable may be null, which leaves the view with no image.
        imageView.setImageDrawable(errorDrawable);
    }
}
