/*
 * Declares the four bindable values of the empty-state include as fields, together with abstract
 * setters that the concrete subclass implements. The constructor keeps the title and message
 * TextViews; the ImageView argument is accepted but not stored.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.video.VideoFragment;

/**
 * Empty-state include. LayoutGalvonorVideoFragmentBindingImpl sets its handler, text and two boolean
 * flags, then rebinds it.
 */
public abstract class LayoutGalvonorViewEmptyBinding extends ViewDataBinding {

    @Bindable
    public VideoFragment.BindingHandler mClickHandler;
    @Bindable
    public boolean mShowEmpty;
    @Bindable
    public String mEmptyText;
    @Bindable
    public boolean mShowAction;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;

    public LayoutGalvonorViewEmptyBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , ImageView imageView
            , TextView titleView
            , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * Called whenever the parent's handler bit or full-rebind bit is set; null is allowed.
     */
    public abstract void setClickHandler(@Nullable VideoFragment.BindingHandler clickHandler);

    /**
     * Receives the parent's permissionTipText, which is null when that LiveData or the view model
     * is missing.
     */
    public abstract void setEmptyText(@Nullable String emptyText);

    public abstract void setShowAction(boolean showAction);

    /**
     * Receives the parent's showEmptyTip value, which is false when that value is absent.
     */
    public abstract void setShowEmpty(boolean showEmpty);
}
