/*
 * Abstract binding for the discover page that keeps four view references, filled once by its
 * generated subclass, for callers to reach without findViewById.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the discover page: the web container with its progress bar, and the empty text.
 */
public abstract class LayoutGalvonorDiscoverFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llWeb;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView tvDiscoverEmpty;

    public LayoutGalvonorDiscoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llWeb, ProgressBar progressBar, FrameLayout frameContainer, TextView tvDiscoverEmpty) {
        // The three-argument super call sets up the shared binding state; the view fields are
        // final, so they point at the same views for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.llWeb = llWeb;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.tvDiscoverEmpty = tvDiscoverEmpty;
    }
}
