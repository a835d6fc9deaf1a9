/*
 * Declares the abstract binding type for a native ad item layout, whose root is a FrameLayout kept
 * as nativeAdContainer. The constructor receives seven views from a subclass but stores only that
 * container; the close button, texts, card, logo and picture are accepted and not kept.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorItemNativeAdOneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdContainer;

  public LayoutGalvonorItemNativeAdOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdContainer, ImageButton ibClose, TextView tvDesc, CardView rlAdContainer,
      ImageView ivLogo, ImageView nqivNativePic, TextView tvTitle) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track; the Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdContainer = nativeAdContainer;
  }

}
