/*
 * Frame container that reports its own window attach, window detach, gain of window focus and
 * clicks to one optional LifeListener. Each constructor installs a click handler on the layout
 * itself. Every event checks the listener for null, so events raised before setLifeListener are
 * dropped.
 */
package com.pridelor.libbase.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QNetAdLayout extends FrameLayout {

    public LifeListener lifeListener;

    /**
     * Receives every click routed by bindClickListener; the view argument is not used.
     */
    private void handleClick(View view) {
        if (lifeListener != null) {
            lifeListener.onClick();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifeListener != null) {
            lifeListener.onAttached();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detachment is reported as onDestroy, yet a view can be attached again later, so
        // onAttached may follow it.
        if (lifeListener != null) {
            lifeListener.onDestroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only focus gains are reported; losing focus calls nothing.
        if (hasWindowFocus) {
            if (lifeListener != null) {
                lifeListener.onWindowFocus();
            }
        }
    }

    public QNetAdLayout(@NonNull Context context) {
        super(context);
        bindClickListener(context);
    }

    public QNetAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindClickListener(context);
    }

    public QNetAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClickListener(context);
    }

    public void setLifeListener(LifeListener lifeListener) {
        this.lifeListener = lifeListener;
    }

    /**
     * Final, so the constructors' call cannot reach a subclass override; the context argument is
     * unused. A later setOnClickListener call on this layout replaces this handler and stops
     * onClick.
     */
    public final void bindClickListener(Context context) {
        setOnClickListener(this::handleClick);
    }

    public interface LifeListener {
        /**
         * 布局附加到窗口时
         */
        void onAttached();

        /**
         * 布局从窗口分离时
         */
        void onDestroy();

        /**
         * 布局被点击时
         */
        void onClick();

        /**
         * 布局获得窗口焦点时
         */
        void onWindowFocus();
    }
}
