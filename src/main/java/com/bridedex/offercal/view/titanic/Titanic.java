package com.bridedex.offercal.view.titanic;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Starts the loading animation on a TitanicTextView: the text fades out and back in, looping.
 */
public class Titanic {

    public void start(TitanicTextView textView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0.2f);
        // Each leg takes 800 ms, so a full fade out and back takes 1600 ms.
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
