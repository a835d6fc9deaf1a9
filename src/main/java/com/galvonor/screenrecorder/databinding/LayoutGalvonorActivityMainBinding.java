package com.galvonor.screenrecorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The constructor also takes a second LinearLayout and the fragment container but keeps neither.
 * Only the root, the bottom navigation and the divider are reachable.
 */
public final class LayoutGalvonorActivityMainBinding implements ViewBinding {
   @NonNull
   public final BottomNavigationView bottomNavigation;
   @NonNull
   public final View navDivider;
   @NonNull
   public final LinearLayout rootLayout;

   public LayoutGalvonorActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout _rootLayout, @NonNull FragmentContainerView view, @NonNull BottomNavigationView bottomNavigation, @NonNull View navDivider) {
      this.rootLayout = rootLayout;
      this.bottomNavigation = bottomNavigation;
      this.navDivider = navDivider;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootLayout;
   }
}
