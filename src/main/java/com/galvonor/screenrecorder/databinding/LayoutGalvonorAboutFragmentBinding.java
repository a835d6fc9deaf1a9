/*
 * Declares the about screen's data binding. It keeps a reference to the version text view and two
 * bindable variables, the view model and the click handler. The generated implementation assigns
 * these variables and reads them while binding.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.ui.about.AboutFragment;
import com.galvonor.screenrecorder.ui.about.AboutViewModel;

public abstract class LayoutGalvonorAboutFragmentBinding extends ViewDataBinding {
   @NonNull
   public final TextView versionText;
   @Bindable
   public AboutViewModel viewModel;
   @Bindable
   public AboutFragment.AboutBindingHandler handler;

   public LayoutGalvonorAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView versionText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.versionText = versionText;
   }
}
