/*
 * Holds the main screen's root layout, bottom navigation view and status bar placeholder. It is
 * built either by inflating the layout or from an existing view.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.en.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The constructor also takes a second LinearLayout and the fragment container but keeps neither.
 * Only the root, the bottom navigation and the status bar placeholder are reachable.
 */
public final class LayoutGalvonorActivityMainBinding implements ViewBinding {
   @NonNull
   public final BottomNavigationView navView;
   @NonNull
   public final View viewStatusBar;
   @NonNull
   public final LinearLayout rootLayout;

   public LayoutGalvonorActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout _rootLayout, @NonNull FragmentContainerView view, @NonNull BottomNavigationView navView, @NonNull View viewStatusBar) {
      this.rootLayout = rootLayout;
      this.navView = navView;
      this.viewStatusBar = viewStatusBar;
   }

   @NonNull
   public static LayoutGalvonorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the caller must add getRoot() to a
      // window or container.
      return bind(inflater.inflate(R.layout.layout_galvonor_activity_main, null, false));
   }

   @NonNull
   public static LayoutGalvonorActivityMainBinding bind(@NonNull View rootView) {
      // The root is cast to LinearLayout and passed twice. The children are found by id within it
      // and handed straight to the constructor.
      LinearLayout root = (LinearLayout) rootView;
      return new LayoutGalvonorActivityMainBinding(root, root, rootView.findViewById(R.id.nav_host_fragment), rootView.findViewById(R.id.nav_view), rootView.findViewById(R.id.view_status_bar));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }
}
