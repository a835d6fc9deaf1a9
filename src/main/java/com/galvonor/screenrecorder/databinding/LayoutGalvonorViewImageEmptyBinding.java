/*
 * Abstract binding for an image empty-state layout: it holds the bindable visible flag, action
 * flag, message text and click handler plus the action button and message view, and leaves every
 * setter to a subclass.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.image.ImageFragment;

public abstract class LayoutGalvonorViewImageEmptyBinding extends ViewDataBinding {
    @Bindable
    public boolean visible;
    @Bindable
    public boolean showAction;
    @Bindable
    public String text;
    @Bindable
    public ImageFragment.BindingHandler handler;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView messageView;

    /**
     * The image view argument is not stored; action_botton becomes actionButton and message_botton
     * becomes messageView.
     */
    public LayoutGalvonorViewImageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEmpty, TextView action_botton, TextView message_botton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = action_botton;
        this.messageView = message_botton;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setShowAction(boolean showAction);

    public abstract void setText(@Nullable String text);

    public abstract void setHandler(@Nullable ImageFragment.BindingHandler handler);
}
