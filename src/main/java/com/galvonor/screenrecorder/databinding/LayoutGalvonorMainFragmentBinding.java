/*
 * Declares the abstract binding type for a layout whose root is a ViewPager, exposed as the
 * viewPager field. It has no bindable variables and stores only that one view.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class LayoutGalvonorMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  public LayoutGalvonorMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

}
