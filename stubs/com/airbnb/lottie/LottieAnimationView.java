package com.airbnb.lottie;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Lottie's LottieAnimationView (not served): an image view whose playAnimation
 * starts its drawable when the drawable is animatable.
 */
public class LottieAnimationView extends AppCompatImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        if (getDrawable() instanceof Animatable) ((Animatable) getDrawable()).start();
    }
}
