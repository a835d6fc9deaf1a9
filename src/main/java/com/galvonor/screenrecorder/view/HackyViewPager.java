/*
 * A ViewPager that wraps both touch entry points in a try/catch and, when IllegalArgumentException
 * is thrown, reports the event as not handled; every other path is stock ViewPager behaviour.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for zoomable images. A pinch that lifts one finger can leave ViewPager with a pointer
 * index it no longer has; the IllegalArgumentException that follows is swallowed here and the
 * event is not taken.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child view instead of the pager
            // intercepting it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Only this one event is dropped; later events go through ViewPager as usual.
            return false;
        }
    }
}
