/*
 * Declares the abstract binding type for the media selector screen. It exposes the root
 * ConstraintLayout, the media and folder RecyclerViews, the back button, a divider, the
 * empty-state layout, and the title, select, empty and count text views. It also has bindable
 * slots for a MediaSelectorViewModel and a MediaSelectorFragment.ExtraBinding click handler. The
 * constructor receives thirteen views and stores ten; btnStorage, textView and router are accepted
 * but not kept as fields.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorViewModel;

public abstract class LayoutGalvonorMediaSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;
  @NonNull
  public final RecyclerView mediaRecycler;
  @NonNull
  public final ImageButton btnBack;
  @NonNull
  public final View divider;
  @NonNull
  public final RecyclerView folderRecycler;
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSelect;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final TextView tvCount;
  @Bindable
  public MediaSelectorViewModel mViewModel;
  @Bindable
  public MediaSelectorFragment.ExtraBinding mClickHandler;

  public LayoutGalvonorMediaSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRoot, RecyclerView mediaRecycler,
      ImageButton btnBack, ImageView btnStorage, View divider, RecyclerView folderRecycler,
      LinearLayout emptyLayout, TextView tvTitle, TextView textView, TextView tvSelect,
      TextView tvEmpty, TextView tvCount, View router) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.mediaRecycler = mediaRecycler;
    this.btnBack = btnBack;
    this.divider = divider;
    this.folderRecycler = folderRecycler;
    this.emptyLayout = emptyLayout;
    this.tvTitle = tvTitle;
    this.tvSelect = tvSelect;
    this.tvEmpty = tvEmpty;
    this.tvCount = tvCount;
  }

}
