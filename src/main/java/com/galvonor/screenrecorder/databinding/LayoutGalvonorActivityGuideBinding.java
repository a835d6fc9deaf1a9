/*
 * Holds direct references to the guide screen's views: a pager, its indicator and two text views.
 * All of them sit under a ConstraintLayout root, which getRoot returns.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutGalvonorActivityGuideBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final MagicIndicator magicIndicator;
   @NonNull
   public final TextView nextText;
   @NonNull
   public final TextView skipText;
   @NonNull
   public final ViewPager viewPager;

   /**
    * Only assigns the given views and looks up nothing itself, so the caller locates each view in
    * the same inflated tree.
    */
   public LayoutGalvonorActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull TextView nextText, @NonNull TextView skipText, @NonNull ViewPager viewPager) {
      this.rootView = rootView;
      this.magicIndicator = magicIndicator;
      this.nextText = nextText;
      this.skipText = skipText;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
