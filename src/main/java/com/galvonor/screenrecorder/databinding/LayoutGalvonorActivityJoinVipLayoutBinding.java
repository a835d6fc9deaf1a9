/*
 * Declares the data binding base for the JoinVip layout. It holds the root layout and one plain
 * binding for each of three included dialogs. The generated implementation builds these bindings
 * before calling the constructor.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGalvonorActivityJoinVipLayoutBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final LayoutGalvonorDialogJoinVipBinding joinVipBinding;
   @NonNull
   public final LayoutGalvonorDialogSelectResolutionsBinding selectResolutionsBinding;
   @NonNull
   public final LayoutGalvonorDialogRemoveWatermarkFinishBinding removeWatermarkFinishBinding;

   /**
    * Stores the three include bindings as given; the implementation passes null for any include
    * slot that mapBindings left empty.
    */
   public LayoutGalvonorActivityJoinVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootView, LayoutGalvonorDialogJoinVipBinding joinVipBinding, LayoutGalvonorDialogSelectResolutionsBinding selectResolutionsBinding, LayoutGalvonorDialogRemoveWatermarkFinishBinding removeWatermarkFinishBinding) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootView = rootView;
      this.joinVipBinding = joinVipBinding;
      this.selectResolutionsBinding = selectResolutionsBinding;
      this.removeWatermarkFinishBinding = removeWatermarkFinishBinding;
   }
}
