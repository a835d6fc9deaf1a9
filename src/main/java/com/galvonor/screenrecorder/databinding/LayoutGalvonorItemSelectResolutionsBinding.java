/*
 * Implements the ViewBinding interface with a getRoot that returns null, so it hands callers no
 * root view.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorItemSelectResolutionsBinding implements ViewBinding {

  @Override
  public @NonNull
  View getRoot() {
    return null ;
  }
}
