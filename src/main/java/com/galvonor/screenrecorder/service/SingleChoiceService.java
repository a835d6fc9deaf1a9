/*
 * Shows a single-choice list as a floating overlay dialog and reports the chosen entry through
 * EventBus. Each onStartCommand reads the title, subtitle, preselected index and option array from
 * the intent and hands the index and array to SingleChoiceViewModel. It then rebuilds the binding
 * and adds it as a new window, first taking off any view left by an earlier start. Tapping an
 * entry marks it selected, posts a ChoiceSelectedEvent with its title and dismisses; closing or a
 * configuration change dismisses without a choice. dismiss posts ToolEvent(1) every time before
 * stopping, and onDestroy removes the overlay.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SingleChoiceBean;

import java.util.Iterator;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.LayoutToolSingleChoiceBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ToolEvent;
import unnamed.ScreenUtils;
import unnamed.DensityUtils;
import unnamed.LayoutParamsFactory;
import unnamed.BR;
import org.greenrobot.eventbus.EventBus;
import com.galvonor.libbase.recyclerview.SimpleDataBindingAdapter;
import unnamed.ChoiceSelectedEvent;
import com.galvonor.libbase.BaseService;
import unnamed.SingleChoiceViewModel;

public class SingleChoiceService extends BaseService {

   /**
    * onStartCommand reads these extras by the same literal strings, so callers can use these
    * constants when building the intent.
    */
   public static final String EXTRA_TITLE = "ARGUMENTS_TITLE";
   public static final String EXTRA_SUB_TITLE = "ARGUMENTS_SUB_TITLE";
   public static final String EXTRA_INDEX = "ARGUMENTS_INDEX";
   public static final String EXTRA_ARRAY = "ARGUMENTS_ARRAY";
   public LayoutToolSingleChoiceBinding binding;
   public WindowManager windowManager;
   public WindowManager.LayoutParams layoutParams;
   public SingleChoiceViewModel choiceViewModel;

   public String title;
   public String subTitle;
   public String[] items;
   public int index;
   public boolean visible;

   /**
    * Shared exit path for the close handler, item clicks and configuration changes; the ToolEvent
    * is posted before the service stops.
    */
   public final void dismiss() {
      EventBus.getDefault().post(new ToolEvent(1));
      this.stopSelf();
   }

   public class DismissClickHandler {
      public void onClose() {
         SingleChoiceService.dismissFrom(SingleChoiceService.this);
      }
   }

   public class ChoiceAdapter extends SimpleDataBindingAdapter<SingleChoiceBean, ViewDataBinding> {

      public ChoiceAdapter(Context context, int layoutId) {
         super(context, layoutId, new SingleChoiceBean.DiffCallback());
      }

      // Marks only the clicked bean as selected, publishes its title and closes the dialog.
      private void onItemClick(SingleChoiceBean clicked, View view) {
         List beans = getCurrentList();
         if (!beans.isEmpty()) {
            Iterator iterator = beans.iterator();

            while(iterator.hasNext()) {
               SingleChoiceBean bean = (SingleChoiceBean)iterator.next();
               // Compared by identity, so only the clicked instance is selected even when two
               // entries share a title.
               if (bean == clicked) {
                  bean.setSelected(true);
               } else {
                  bean.setSelected(false);
               }
            }
         }

         // The choice is sent by its title, not by its position in the list.
         EventBus.getDefault().post(new ChoiceSelectedEvent(clicked.getTitle()));
         SingleChoiceService.dismissFrom(SingleChoiceService.this);
      }

      @Override
      public void onBindItem(ViewDataBinding itemBinding, SingleChoiceBean item, RecyclerView.ViewHolder holder) {
         View itemView = holder.itemView;
         TextView titleView = itemView.findViewById(R.id.tv_title);
         ConstraintLayout contentLayout = itemView.findViewById(R.id.layout_content);
         titleView.setText(item.getTitle());
         itemBinding.setVariable(BR.selected, item.isSelected());
         // Each bind sets a fresh listener, so a recycled row reports the item it now shows; only
         // the content layout takes clicks.
         contentLayout.setOnClickListener(view -> onItemClick(item, view));
         // Applies the selected variable at once rather than on the next frame, so the row does
         // not briefly show the previous item's state.
         itemBinding.executePendingBindings();
      }
   }

   public static void dismissFrom(SingleChoiceService service) {
      service.dismiss();
   }

   public ChoiceAdapter createAdapter() {
      return new ChoiceAdapter(this, R.layout.item_single_choice);
   }

   public final void updateTexts() {
      // An empty or null title leaves the layout's own text in place.
      if (!TextUtils.isEmpty(this.title)) {
         binding.tvTitle.setText(this.title);
      }

      // The subtitle view is made visible only here, when there is text for it.
      if (!TextUtils.isEmpty(this.subTitle)) {
         binding.tvSubTitle.setVisibility(View.VISIBLE);
         binding.tvSubTitle.setText(this.subTitle);
      }

      binding.dialogContainer.bringToFront();
   }

   public final void updateLayoutWidth() {
      // 2 is Configuration.ORIENTATION_LANDSCAPE. For a screen 1080 px wide in portrait with
      // dp2px(38) returning 114, the window is 966 px wide; landscape subtracts a wider 400 dp
      // instead.
      if (getResources().getConfiguration().orientation == 2) {
         layoutParams.width = ScreenUtils.getScreenSize(this).x - DensityUtils.dp2px(400.0F);
      } else {
         layoutParams.width = ScreenUtils.getScreenSize(this).x - DensityUtils.dp2px(38.0F);
      }

   }

   @Override
   public void onConfigurationChanged(@NonNull Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Dismissing here, rather than only stopping, still posts the ToolEvent.
      this.dismiss();
   }

   @Override
   public void onCreate() {
      super.onCreate();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (windowManager != null && binding.getRoot().isAttachedToWindow()) {
         windowManager.removeView(binding.getRoot());
         windowManager = null;
      }

   }

   @Override
   public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
      // With a null intent the fields keep the values from the previous start.
      if (intent != null) {
         title = intent.getStringExtra("ARGUMENTS_TITLE");
         subTitle = intent.getStringExtra(EXTRA_SUB_TITLE);
         // Index 0 is used when the extra is absent; items stays null when the array extra is
         // absent.
         index = intent.getIntExtra("ARGUMENTS_INDEX", 0);
         items = intent.getStringArrayExtra("ARGUMENTS_ARRAY");
      }

      LayoutInflater inflater = LayoutInflater.from(this);
      choiceViewModel = getServiceViewModelProvider().get(SingleChoiceViewModel.class);
      choiceViewModel.setData(index, items);
      // binding is null on the first start; on later starts the old view is removed so overlay
      // windows do not stack.
      if (binding != null && windowManager != null && binding.getRoot().isAttachedToWindow()) {
         windowManager.removeView(binding.getRoot());
      }
      binding = (LayoutToolSingleChoiceBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tool_single_choice, null, false);
      binding.setLifecycleOwner(this);
      binding.setVariable(BR.viewModel, choiceViewModel);
      binding.setVariable(BR.clickHandler, new DismissClickHandler());
      binding.setVariable(BR.adapter, createAdapter());
      windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
      if (windowManager != null) {
         layoutParams = LayoutParamsFactory.createLayoutParams();
         // This must follow LayoutParamsFactory.createLayoutParams(), because updateLayoutWidth writes into
         // layoutParams.
         updateLayoutWidth();
         layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
         layoutParams.windowAnimations = R.style.timingDialogWindowAnim;
         windowManager.addView(binding.getRoot(), layoutParams);
      }

      // Runs after the view is added, and also runs when no window manager was obtained.
      updateTexts();
      return super.onStartCommand(intent, flags, startId);
   }
}
