/*
 * Abstract binding for the web page screen that holds its progress bar and web container, both
 * passed in once by the generated subclass.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Web page screen: PublicWebFragment adds its web view to webContainer and shows the load
 * progress in progressBar.
 */
public abstract class LayoutGalvonorFragmentPublicWebviewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout webContainer;

    public LayoutGalvonorFragmentPublicWebviewBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ProgressBar progressBar
            , FrameLayout webContainer
    ) {
        // The local field count goes to the base class; both view fields are final and marked
        // non-null, and are set here once.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webContainer = webContainer;
    }
}
