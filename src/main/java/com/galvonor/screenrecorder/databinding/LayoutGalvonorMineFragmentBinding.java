/*
 * Declares the data-binding base for a layout holding a card, an avatar, a selection-state image,
 * a scrolling body and four text views, plus three bindable variables: a MineFragment click
 * handler, a MineViewModel and a MainViewModel. A subclass passes the inflated views to the
 * constructor, which stores them in final fields, and assigns the variables afterwards. The view
 * fields are set once and never change.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.mine.MineViewModel;

public abstract class LayoutGalvonorMineFragmentBinding extends ViewDataBinding {

    @Bindable
    public MineFragment.ClickHandler mClickHandler;
    @Bindable
    public MineViewModel mMineViewModel;
    @Bindable
    public MainViewModel mMainViewModel;
    @NonNull
    public final androidx.cardview.widget.CardView cardAddOrder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEntry;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivSelectState;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvLoginPrompt;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * Copies each view into its final field; _localFieldCount tells ViewDataBinding how many
     * observable slots the subclass will register.
     */
    public LayoutGalvonorMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardAddOrder, androidx.constraintlayout.widget.ConstraintLayout layoutInfo, androidx.constraintlayout.widget.ConstraintLayout layoutEntry, com.google.android.material.imageview.ShapeableImageView ivAvatar, android.widget.ImageView ivSelectState, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView tvName, android.widget.TextView tvLoginPrompt, android.widget.TextView tvInfo, android.widget.TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardAddOrder = cardAddOrder;

        this.layoutEntry = layoutEntry;
        this.ivAvatar = ivAvatar;
        this.ivSelectState = ivSelectState;
        this.scrollView = scrollView;
        this.tvName = tvName;
        this.tvLoginPrompt = tvLoginPrompt;
        this.tvInfo = tvInfo;
        this.tvStatus = tvStatus;
    }

}
