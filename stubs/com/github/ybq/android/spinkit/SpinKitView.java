/*
 * Android's own spinner; SpinKit's style and colour attributes are ignored.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for SpinKit's loading view (com.github.ybq:Android-SpinKit, not served): an
 * indeterminate ProgressBar with Android's own spinner.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
