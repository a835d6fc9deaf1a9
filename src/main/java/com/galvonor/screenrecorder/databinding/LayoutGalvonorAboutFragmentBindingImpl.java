/*
 * Binds the about screen's layout to an AboutViewModel and a click handler. The constructor maps
 * nine view slots, wires five click listeners and requests a full rebind. After that, setVariable
 * and LiveData change callbacks set bits in mDirtyFlags, and executeBindings reads and clears
 * those bits to update only the views whose inputs changed. Three LiveData values of the view
 * model drive the visibility of three views. Clicks are routed through onItemClick by position and
 * read the handler at click time. The included toolbar binding is invalidated, rebound and given
 * the lifecycle owner together with this one.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.about.AboutFragment;
import com.galvonor.screenrecorder.ui.about.AboutViewModel;

import unnamed.ActionResult;
import unnamed.AboutClickAction;
import unnamed.BindVipResult;
import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

public class LayoutGalvonorAboutFragmentBindingImpl extends LayoutGalvonorAboutFragmentBinding implements PositionClickListener.ItemClickCallback {
   @Nullable
   public static final IncludedLayouts sIncludes;
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Five click listeners, each created with a position from 1 to 5 that onItemClick switches on;
    * the number in a field's name does not match its position.
    */
   @Nullable
   public final android.view.View.OnClickListener mCallback22;
   @Nullable
   public final android.view.View.OnClickListener mCallback23;
   @Nullable
   public final android.view.View.OnClickListener mCallback24;
   @Nullable
   public final android.view.View.OnClickListener mCallback25;
   @Nullable
   public final android.view.View.OnClickListener mCallback26;
   @Nullable
   public final LayoutGalvonorIncludeToolbarBinding mboundView0;
   @NonNull
   public final LinearLayout mboundView01;
   @NonNull
   public final RelativeLayout mboundView1;
   @NonNull
   public final RelativeLayout mboundView2;
   @NonNull
   public final RelativeLayout mboundView3;
   @NonNull
   public final RelativeLayout mboundView4;
   @NonNull
   public final RelativeLayout mboundView5;
   @NonNull
   public final TextView mboundView6;
   /**
    * Bits 1, 2 and 4 mark changes of hasUserInfo, isLoading and offline, 8 a new view model, 16 a
    * new handler and 32 a full rebind. The field starts with every bit set, but the constructor's
    * invalidateAll resets it to 32.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot 0, the root, includes the toolbar layout, whose binding lands in slot 7 of the
      // nine-slot array.
      sIncludes = new IncludedLayouts(9);
      sIncludes.setIncludes(0, new String[]{"layout_galvonor_include_toolbar"}, new int[]{7}, new int[]{R.layout.layout_galvonor_include_toolbar});
      sViewsWithIds = new SparseIntArray();
      // The version text has an id but no binding expression, so it is located by id into slot 8,
      // the last of the nine slots.
      sViewsWithIds.put(R.id.tv_version, 8);
   }

   public LayoutGalvonorAboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated tree once and fills a nine-entry array: slots 0 to 6 hold
      // tagged views, 7 the toolbar binding and 8 the version text.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   // The views have to be mapped before the base constructor receives the version text view.
   private LayoutGalvonorAboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Three local fields are reserved, one per observed LiveData, matching ids 0 to 2 in
      // onFieldChange.
      super(bindingComponent, root, 3, (TextView)bindings[8]);
      this.mboundView0 = (LayoutGalvonorIncludeToolbarBinding)bindings[7];
      // Registering the toolbar as a contained binding makes its rebind requests go through this
      // binding.
      this.setContainedBinding(this.mboundView0);
      this.mboundView01 = (LinearLayout)bindings[0];
      // Clearing the tag removes the marker mapBindings used to find this view; each bound view
      // below gets the same treatment.
      this.mboundView01.setTag((Object)null);
      this.mboundView1 = (RelativeLayout)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (RelativeLayout)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView3 = (RelativeLayout)bindings[3];
      this.mboundView3.setTag((Object)null);
      this.mboundView4 = (RelativeLayout)bindings[4];
      this.mboundView4.setTag((Object)null);
      this.mboundView5 = (RelativeLayout)bindings[5];
      this.mboundView5.setTag((Object)null);
      this.mboundView6 = (TextView)bindings[6];
      this.mboundView6.setTag((Object)null);
      // Tags the root with this binding so it can later be retrieved from the view.
      this.setRootTag(root);
      // Combined with executeBindings, position 1 serves mboundView2, 2 serves mboundView3, 3
      // serves mboundView4, 4 serves mboundView5 and 5 serves mboundView6.
      this.mCallback25 = new PositionClickListener(this, 2);
      this.mCallback26 = new PositionClickListener(this, 3);
      this.mCallback23 = new PositionClickListener(this, 1);
      this.mCallback24 = new PositionClickListener(this, 4);
      this.mCallback22 = new PositionClickListener(this, 5);
      // Sets the dirty bits to 32 so the first executeBindings updates every view and attaches the
      // listeners.
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int position, View view) {
      // The handler is read at click time, so a handler set after binding still takes effect;
      // while no handler is set, every click is ignored.
      AboutFragment.AboutBindingHandler handler = this.handler;
      AboutFragment fragment;
      // Positions 1 to 4 each open a different fixed page through the fragment; position 5 asks
      // for confirmation in a dialog.
      switch(position) {
      case 1:
         if (handler != null) {
            fragment = handler.aboutFragment;
            int backgroundType = AboutFragment.initialCount;
            FragmentActivity mActivity = fragment.activity;
            AboutFragment.openUrl(fragment, "http://www.docs.example:27016/secret");
         }
         break;
      case 2:
         if (handler != null) {
            fragment = handler.aboutFragment;
            int backgroundType = AboutFragment.initialCount;
            FragmentActivity mActivity = fragment.activity;
            AboutFragment.openUrl(fragment, "http://www.docs.example:27016/service");
         }
         break;
      case 3:
         if (handler != null) {
            AboutFragment.openUrl(handler.aboutFragment, "http://www.docs.example:27016/permissionInfo");
         }
         break;
      case 4:
         if (handler != null) {
            AboutFragment.openUrl(handler.aboutFragment, "http://www.docs.example:27016/developer");
         }
         break;
      case 5:
         if (handler != null) {
            fragment = handler.aboutFragment;
            int backgroundType = AboutFragment.initialCount;
            // The dialog is built only while the fragment has an activity, since its strings come
            // from that activity's resources.
            if (fragment.activity != null) {
               FragmentActivity activity = fragment.activity;
               BindVipResult defaultType = ActionResult.defaultType;
               BindVipResult none = BindVipResult.none;
               ActionResult dialog = new ActionResult(activity, none);
               dialog.setMessage(0, fragment.activity.getResources().getString(R.string.galvonor_logout_account_hint), null);
               // Only the positive button gets an action, built from the fragment and this dialog;
               // the negative button has a fixed label and no listener.
               dialog.setPositiveButton(0, fragment.activity.getResources().getString(R.string.galvonor_logout), new AboutClickAction(fragment, dialog));
               dialog.setNegativeButton(0, "取消", null);
               dialog.show();
            }
         }
      }

   }

   @Override
   public boolean hasPendingBindings() {
      // Bindings are pending if any own bit is set or if the included toolbar still has work.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.mboundView0.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigning rather than OR-ing drops any partial bits, since 32 alone selects every
         // update in executeBindings.
         this.mDirtyFlags = 32L;
      }

      // The toolbar is invalidated too, so a full rebind covers the included layout.
      this.mboundView0.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids are the ones passed to updateLiveDataRegistration: 0 for hasUserInfo, 1
      // for isLoading and 2 for offline.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelShowGuideTipsDialog(fieldId);
      case 1:
         return this.onChangeViewModelIsLoading(fieldId);
      case 2:
         return this.onChangeViewModelOffline(fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarding the owner lets the toolbar's own LiveData be observed under the same lifecycle.
      this.mboundView0.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // Variable id 12 is the view model and 2 is the handler; any other id returns false to
      // report that this layout does not use it.
      if(12 == variableId) {
         this.viewModel = (AboutViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }
         this.notifyPropertyChanged(12);
         super.requestRebind();
      } else {
         if(2 != variableId) {
            return false;
         }

         this.handler = (AboutFragment.AboutBindingHandler)variable;
         // Bit 16 appears in no mask in executeBindings, so setting the handler updates no view;
         // the listeners read the handler on click.
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }
         this.notifyPropertyChanged(2);
         super.requestRebind();
      }

      return true;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Flags are read and cleared under the lock, so a change that arrives during binding sets
         // fresh bits and schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AboutViewModel viewModel = this.viewModel;
      int viewModelShowGuideTipsDialogViewVISIBLEViewGONE;
      boolean viewModelOfflineGetValue;
      boolean viewModelIsLoadingGetValue;
      // 47 is 32 + 8 + 4 + 2 + 1, meaning a full rebind, a new view model or any of the three
      // LiveData changes. For example, a new view model (8) matches 41, 42 and 44, so all three
      // values are read again.
      if((47L & dirtyFlags) != 0L) {
         if((dirtyFlags & 41L) != 0L) {
            LiveData<Boolean> viewModelShowGuideTipsDialog = null;
            if(viewModel != null) {
               viewModelShowGuideTipsDialog = viewModel.hasUserInfo;
            }

            // Registering with a null LiveData drops the earlier observer, so a replaced or
            // cleared view model stops driving the view.
            this.updateLiveDataRegistration(0, viewModelShowGuideTipsDialog);
            // safeUnbox turns a null value, caused by no view model or an unset LiveData, into
            // false.
            boolean viewModelShowGuideTipsDialogGetValue = ViewDataBinding.safeUnbox(viewModelShowGuideTipsDialog != null ? viewModelShowGuideTipsDialog.getValue() : null);
            if((dirtyFlags & 41L) != 0L) {
               if(viewModelShowGuideTipsDialogGetValue) {
                  dirtyFlags |= 128L;
               } else {
                  dirtyFlags |= 64L;
               }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so the text is shown only while hasUserInfo
            // holds true.
            if(viewModelShowGuideTipsDialogGetValue) {
               viewModelShowGuideTipsDialogViewVISIBLEViewGONE = 0;
            } else {
               viewModelShowGuideTipsDialogViewVISIBLEViewGONE = 8;
            }
         } else {
            // These defaults never reach a view, because each view below is updated under the same
            // mask that was used to compute its value.
            viewModelShowGuideTipsDialogViewVISIBLEViewGONE = 0;
         }

         if((dirtyFlags & 42L) != 0L) {
            LiveData<Boolean> viewModelIsLoading = null;
            if(viewModel != null) {
               viewModelIsLoading = viewModel.isLoading;
            }

            this.updateLiveDataRegistration(1, viewModelIsLoading);
            viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
         } else {
            viewModelIsLoadingGetValue = false;
         }

         if((dirtyFlags & 44L) != 0L) {
            LiveData<Boolean> viewModelOffline = null;
            if(viewModel != null) {
               viewModelOffline = viewModel.offline;
            }

            this.updateLiveDataRegistration(2, viewModelOffline);
            viewModelOfflineGetValue = ViewDataBinding.safeUnbox(viewModelOffline != null ? viewModelOffline.getValue() : null);
         } else {
            viewModelOfflineGetValue = false;
         }
      } else {
         viewModelOfflineGetValue = false;
         viewModelShowGuideTipsDialogViewVISIBLEViewGONE = 0;
         viewModelIsLoadingGetValue = false;
      }

      // 42 is 32 + 8 + 2, so mboundView1 follows isLoading only when isLoading or the view model
      // changed, or on a full rebind.
      if((42L & dirtyFlags) != 0L) {
         PreviewDirections.setVisible(this.mboundView1, viewModelIsLoadingGetValue);
      }

      // Listeners are attached only on a full rebind; they never need replacing because they read
      // the handler themselves.
      if((32L & dirtyFlags) != 0L) {
         this.mboundView2.setOnClickListener(this.mCallback23);
         this.mboundView3.setOnClickListener(this.mCallback25);
         this.mboundView4.setOnClickListener(this.mCallback26);
         this.mboundView5.setOnClickListener(this.mCallback24);
         this.mboundView6.setOnClickListener(this.mCallback22);
      }

      // 44 is 32 + 8 + 4, so offline drives mboundView5, the view clicked as position 4.
      if((dirtyFlags & 44L) != 0L) {
         PreviewDirections.setVisible(this.mboundView5, viewModelOfflineGetValue);
      }

      // 41 is 32 + 8 + 1, so hasUserInfo drives the view clicked as position 5.
      if((dirtyFlags & 41L) != 0L) {
         this.mboundView6.setVisibility(viewModelShowGuideTipsDialogViewVISIBLEViewGONE);
      }

      // Runs the toolbar binding's pending work after this binding's own updates.
      executeBindingsOn(this.mboundView0);
   }

   public final boolean onChangeViewModelOffline(int fieldId) {
      // Field id 0 means the observed LiveData's value changed; it sets bit 4 and returns true so
      // a rebind is requested, while other ids return false.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelIsLoading(int fieldId) {
      // Follows the same rule as the offline handler, setting bit 2 for isLoading.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeViewModelShowGuideTipsDialog(int fieldId) {
      // Follows the same rule, setting bit 1 for hasUserInfo.
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }
}
