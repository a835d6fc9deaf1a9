/*
 * Shows a full-screen tip dialog as an overlay window and, on confirmation, notifies other
 * components through EventBus. start passes a showTool flag under RecordTimingService's key;
 * onCreate builds and attaches the overlay before onStartCommand reads that flag, and the flag is
 * consulted only when confirm is tapped. Confirming posts TipEvent(3), posts ToolEvent(3) only
 * when showTool is set, marks the tip guide as shown and stops. Closing or any configuration
 * change just stops the service, and onDestroy removes the overlay.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.galvonor.screenrecorder.R;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.LayoutToolTipDialogBinding;
import unnamed.ToolEvent;
import unnamed.LayoutParamsFactory;
import unnamed.BR;
import org.greenrobot.eventbus.EventBus;
import unnamed.TimingViewModel;
import com.galvonor.libbase.BaseService;
import unnamed.TipGuide;
import unnamed.TipEvent;
import com.galvonor.screenrecorder.ui.tool.ToolViewModel;

public class TipService extends BaseService {

   public ToolViewModel toolViewModel;
   public LayoutToolTipDialogBinding binding;
   public WindowManager windowManager;
   public WindowManager.LayoutParams layoutParams;
   public TimingViewModel tipViewModel;
   /**
    * Taken from the latest start intent; false when the extra is missing, unchanged when the
    * intent is null.
    */
   public boolean showTool;

   /**
    * Each call delivers a new intent; if the service is already running, onCreate is not called
    * again and only showTool is updated.
    */
   public static void start(Context context, boolean showTool) {
      Intent intent = new Intent(context, TipService.class);
      intent.putExtra(RecordTimingService.showToolKey, showTool);
      context.startService(intent);
   }

   @Override
   public void onConfigurationChanged(@NonNull Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      this.stopSelf();
   }

   @Override
   public void onCreate() {
      super.onCreate();
      tipViewModel = getServiceViewModelProvider().get(TimingViewModel.class);
      LayoutInflater inflater = LayoutInflater.from(this);
      toolViewModel = getServiceViewModelProvider().get(ToolViewModel.class);
      binding = (LayoutToolTipDialogBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tool_tip_dialog, null, false);
      binding.setLifecycleOwner(this);
      binding.setVariable(BR.viewModel, tipViewModel);
      binding.setVariable(BR.clickHandler, new TipActionHandler());
      windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
         layoutParams = LayoutParamsFactory.createLayoutParams();
         layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
         layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
         windowManager.addView(binding.getRoot(), layoutParams);
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Guards removeView, which throws for a view that was never attached, and clears the field
      // so removal happens once.
      if (windowManager != null && binding.getRoot().isAttachedToWindow()) {
         windowManager.removeView(binding.getRoot());
         windowManager = null;
      }

   }

   @Override
   public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
      if (intent != null) {
         showTool = intent.getBooleanExtra(RecordTimingService.showToolKey, false);
      }

      return super.onStartCommand(intent, flags, startId);
   }

   public static boolean isShowTool(TipService service) {
      return service.showTool;
   }

   public class TipActionHandler {
      public void onClose() {
         // Stops without posting any event or calling markShown.
         TipService.this.stopSelf();
      }

      public void onConfirm() {
         EventBus.getDefault().post(new TipEvent(3));
         if (TipService.isShowTool(TipService.this)) {
            EventBus.getDefault().post(new ToolEvent(3));
         }

         TipGuide.INSTANCE.markShown();
         TipService.this.stopSelf();
      }
   }
}
