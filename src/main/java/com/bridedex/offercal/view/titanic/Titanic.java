package com.bridedex.offercal.view.titanic;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Starts the loading animation on a TitanicTextView: the text fades out and back in, looping.
 */
public class Titanic {

    public void start(TitanicTextView textView) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(800);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        textView.startAnimation(animation);
    }
}
