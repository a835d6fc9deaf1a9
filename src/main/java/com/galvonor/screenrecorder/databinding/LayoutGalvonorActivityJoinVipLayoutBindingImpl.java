/*
 * Binds a layout that includes three dialog layouts and has no expressions or variables. The
 * constructor maps four slots, the root and the three include roots, then builds a plain binding
 * for each include. Each binding looks up the required views by id and fails with a
 * NullPointerException that names the first missing id. Dirty tracking only meets the data binding
 * contract: invalidateAll sets one bit and executeBindings clears it without touching any view.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorActivityJoinVipLayoutBindingImpl extends LayoutGalvonorActivityJoinVipLayoutBinding {
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      // Slot 0 is the root, and the three includes are found by id into slots 1 to 3. The
      // constructor hands slot 2 to the JoinVip dialog, slot 1 to the resolution dialog and slot 3
      // to the watermark dialog.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.il_resolution_layout, 1);
      sViewsWithIds.put(R.id.il_joinvip_layout, 2);
      sViewsWithIds.put(R.id.il_watermark_finish_layout, 3);
   }

   public LayoutGalvonorActivityJoinVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // No included layouts are declared, so the include roots come back as plain views for the
      // bind methods below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   // The included layouts have to be bound before the base constructor receives them.
   private LayoutGalvonorActivityJoinVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields are reserved because nothing is observed.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], bindJoinVip(bindings[2]), bindSelectResolutions(bindings[1]), bindRemoveWatermarkFinish(bindings[3]));
      this.rootView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Each bind method turns an empty slot into null and otherwise checks the required views in
    * order, so the first absent id is the one reported.
    */
   private static LayoutGalvonorDialogJoinVipBinding bindJoinVip(Object binding) {
      if(binding == null) {
         return null;
      }

      View view = (View)binding;
      ImageView backView = (ImageView)view.findViewById(R.id.iv_back);
      if(backView == null) {
         throw missingView(view, R.id.iv_back);
      }

      ImageView titleView = (ImageView)view.findViewById(R.id.iv_title);
      if(titleView == null) {
         throw missingView(view, R.id.iv_title);
      }

      LinearLayout freeLayout = (LinearLayout)view.findViewById(R.id.ll_free);
      if(freeLayout == null) {
         throw missingView(view, R.id.ll_free);
      }

      TextView bottomHintView = (TextView)view.findViewById(R.id.tv_bottom_hint);
      if(bottomHintView == null) {
         throw missingView(view, R.id.tv_bottom_hint);
      }

      TextView freeView = (TextView)view.findViewById(R.id.tv_free);
      if(freeView == null) {
         throw missingView(view, R.id.tv_free);
      }

      TextView hintView = (TextView)view.findViewById(R.id.tv_hint);
      if(hintView == null) {
         throw missingView(view, R.id.tv_hint);
      }

      TextView joinView = (TextView)view.findViewById(R.id.tv_join_view);
      if(joinView == null) {
         throw missingView(view, R.id.tv_join_view);
      }

      // The include root must be a ConstraintLayout or this cast throws.
      return new LayoutGalvonorDialogJoinVipBinding((ConstraintLayout)view, backView, titleView, freeLayout, bottomHintView, freeView, hintView, joinView);
   }

   private static LayoutGalvonorDialogSelectResolutionsBinding bindSelectResolutions(Object binding) {
      if(binding == null) {
         return null;
      }

      View view = (View)binding;
      CheckBox notTipsCheck = (CheckBox)view.findViewById(R.id.cb_not_tips_check);
      if(notTipsCheck == null) {
         throw missingView(view, R.id.cb_not_tips_check);
      }

      ConstraintLayout contentLayout = (ConstraintLayout)view.findViewById(R.id.cl_layout);
      if(contentLayout == null) {
         throw missingView(view, R.id.cl_layout);
      }

      RecyclerView contentList = (RecyclerView)view.findViewById(R.id.rc_centent_list);
      if(contentList == null) {
         throw missingView(view, R.id.rc_centent_list);
      }

      TextView notTipsView = (TextView)view.findViewById(R.id.tv_not_tips);
      if(notTipsView == null) {
         throw missingView(view, R.id.tv_not_tips);
      }

      TextView selectView = (TextView)view.findViewById(R.id.tv_select);
      if(selectView == null) {
         throw missingView(view, R.id.tv_select);
      }

      TextView titleView = (TextView)view.findViewById(R.id.tv_title);
      if(titleView == null) {
         throw missingView(view, R.id.tv_title);
      }

      return new LayoutGalvonorDialogSelectResolutionsBinding((ConstraintLayout)view, notTipsCheck, contentLayout, contentList, notTipsView, selectView, titleView);
   }

   private static LayoutGalvonorDialogRemoveWatermarkFinishBinding bindRemoveWatermarkFinish(Object binding) {
      if(binding == null) {
         return null;
      }

      View view = (View)binding;
      // tv_hint and tv_title are searched only within this include, so they do not clash with the
      // same ids in the other includes.
      TextView hintView = (TextView)view.findViewById(R.id.tv_hint);
      if(hintView == null) {
         throw missingView(view, R.id.tv_hint);
      }

      TextView saveView = (TextView)view.findViewById(R.id.tv_save);
      if(saveView == null) {
         throw missingView(view, R.id.tv_save);
      }

      TextView titleView = (TextView)view.findViewById(R.id.tv_title);
      if(titleView == null) {
         throw missingView(view, R.id.tv_title);
      }

      return new LayoutGalvonorDialogRemoveWatermarkFinishBinding((ConstraintLayout)view, hintView, saveView, titleView);
   }

   /**
    * Returns the exception instead of throwing it, so each call site reads as a throw statement;
    * getResourceName throws Resources.NotFoundException for an unknown id.
    */
   private static NullPointerException missingView(View view, int id) {
      String resourceName = view.getResources().getResourceName(id);
      return new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Returns true from construction until the first executeBindings, since the constructor's
         // invalidateAll sets bit 1.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered for observation, so no change is ever handled.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Every variable id is accepted and nothing is stored.
      return true;
   }

   @Override
   public void executeBindings() {
      // Only clears the flags, because no view has a binding expression.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
