/*
 * Shows a saving indicator as a full-width overlay window, added through WindowManager when the
 * service is created and removed when it is destroyed. onCreate places the indicator's top margin
 * below the status bar, or below the status bar plus 56 dp when the application reports its top
 * bar shown, and then starts the indicator's animation. The close handler and any configuration
 * change both stop the service, and onDestroy then takes the view off the window.
 */
package com.galvonor.screenrecorder.service;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.R;

import unnamed.StatusBarUtil;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import unnamed.LayoutSaveGifBinding;
import unnamed.DensityUtils;
import unnamed.LayoutParamsFactory;
import unnamed.BR;
import com.galvonor.libbase.BaseService;

public class SavingGifService extends BaseService {

   public static final String AT_TOP = "AT_TOP";
   public static final String AT_BAR_BOTTOM = "AT_BAR_BOTTOM";
   /**
    * Holds the status bar height in pixels, set in onCreate; it serves as one end of the slide in
    * toggleAnimation.
    */
   public int screenHeight;
   /**
    * Status bar height plus the pixel value returned for 56 dp; for example, a 72 px status bar
    * and dp2px(56) returning 168 give 240.
    */
   public int barMargin;
   public WindowManager windowManager;
   public WindowManager.LayoutParams layoutParams;
   /**
    * True when the next toggleAnimation call starts from screenHeight; each call inverts it.
    */
   public boolean isAtTop = true;
   public LayoutSaveGifBinding binding;

   public class CloseClickHandler {
      public void onClose() {
         SavingGifService.stopSelfFrom(SavingGifService.this);
      }
   }

   public final void stopService() {
      stopSelf();
   }

   // Slides the saving view between its two positions and flips the direction for the next call.
   public final void toggleAnimation() {
      float fromY;
      int target;
      if (isAtTop) {
         fromY = (float)screenHeight;
         target = barMargin;
      } else {
         fromY = (float)barMargin;
         target = screenHeight;
      }

      float toY = (float)target;
      // translationY is applied on top of the topMargin set in onCreate, so the two offsets add
      // up.
      ObjectAnimator animator = ObjectAnimator.ofFloat(binding.savingView, "translationY", fromY, toY);
      animator.setDuration(3000L);
      animator.start();
      isAtTop = isAtTop ^ true;
   }

   @Override
   public void onConfigurationChanged(@NonNull Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      stopService();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // Inflated with no parent because the root is attached as its own window below, not into an
      // existing view hierarchy.
      binding = (LayoutSaveGifBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_save_gif, null, false);
      binding.setLifecycleOwner(this);
      binding.setVariable(BR.clickHandler, new CloseClickHandler());
      windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
         layoutParams = LayoutParamsFactory.createLayoutParams();
         layoutParams.gravity = Gravity.START|Gravity.TOP;
         layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
         layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
         windowManager.addView(binding.getRoot(), layoutParams);
      }

      screenHeight = StatusBarUtil.getStatusBarHeight();
      barMargin = screenHeight + DensityUtils.dp2px(56.0F);
      // The cast requires savingView's parent in the layout to be a ConstraintLayout.
      ViewGroup.MarginLayoutParams marginParams = (ConstraintLayout.LayoutParams)binding.savingView.getLayoutParams();
      if (((BaseApplication) BaseApplication.getInstance()).isTopBarShown()) {
         marginParams.topMargin = barMargin;
      } else {
         marginParams.topMargin = screenHeight;
      }

      binding.savingView.setLayoutParams(marginParams);
      binding.savingView.playAnimation();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // removeView throws for a view that is not attached, which is the case when no window
      // manager was obtained in onCreate; clearing the field keeps the removal from running twice.
      if (windowManager != null && binding.getRoot().isAttachedToWindow()) {
         windowManager.removeView(binding.getRoot());
         windowManager = null;
      }

   }

   @Override
   public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
      return super.onStartCommand(intent, flags, startId);
   }

   public static void stopSelfFrom(SavingGifService service) {
      service.stopService();
   }
}
