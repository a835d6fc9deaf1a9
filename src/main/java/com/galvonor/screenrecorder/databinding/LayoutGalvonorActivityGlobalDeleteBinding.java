/*
 * Meets the ViewBinding contract with no fields; getRoot returns null rather than a view.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGalvonorActivityGlobalDeleteBinding implements ViewBinding {
   @Override
   @NonNull
   public View getRoot() {
      return null;
   }
}
