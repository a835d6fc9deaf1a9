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
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.TextView logoutText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed on unchanged
     * to ViewDataBinding. Each view reference is assigned once and stays final.
     */
    public LayoutGalvonorMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, androidx.constraintlayout.widget.ConstraintLayout layoutInfo, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.imageview.ShapeableImageView avatarImage, android.widget.ImageView iconImage, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView nameText, android.widget.TextView subtitleText, android.widget.TextView versionText, android.widget.TextView logoutText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;

        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.logoutText = logoutText;
    }

}
