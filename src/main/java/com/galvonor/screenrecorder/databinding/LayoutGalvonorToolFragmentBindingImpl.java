/*
 * Binds the tools screen layout: it maps the inflated view tree into typed fields, wires six
 * tappable tiles to one shared click handler, and shows or hides two badge icons from the view
 * model's unread flag. Variables set through setVariable and LiveData changes reported through
 * onFieldChange each OR a bit into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only the parts they cover. Each tile's PositionClickListener
 * carries a fixed position number. onItemClick turns that number into a navigation or a VIP
 * prompt, using the fragment it gets from the callback variable. The included toolbar and
 * native-ad bindings are invalidated with this one, given the same lifecycle owner, and executed
 * after it.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.MainFragmentDirections;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;
import unnamed.VipManager;

/**
 * Implements ItemClickCallback so every tile listener routes back into onItemClick with its own
 * position number.
 */
public class LayoutGalvonorToolFragmentBindingImpl extends LayoutGalvonorToolFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes the two included layouts; its size, 30, must equal the slot count passed to
     * mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 12 to 29. Slots 0 to 9 are the tiles and containers found by
     * binding tag, and slots 10 and 11 hold the included bindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    public final android.widget.ImageView mboundView9;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    // 0x1 toolbar, 0x2 viewModel.unreadBadge, 0x4 ad, 0x8 viewModel, 0x10 callback, 0x20 full rebind
    public long mDirtyFlags = -1L;

    static {
        // The toolbar layout is included under view index 0 and lands in slot 10; the native ad
        // layout is included under view index 1 and lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"layout_galvonor_include_toolbar"}, new int[]{10}, new int[]{R.layout.layout_galvonor_include_toolbar});
        sIncludes.setIncludes(1, new String[]{"layout_galvonor_item_native_ad_one"}, new int[]{11}, new int[]{R.layout.layout_galvonor_item_native_ad_one});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_video_edit, 12);
        sViewsWithIds.put(R.id.iv_video_edit, 13);
        sViewsWithIds.put(R.id.tv_video_edity, 14);
        sViewsWithIds.put(R.id.card_video_merge, 15);
        sViewsWithIds.put(R.id.iv_video_merge, 16);
        sViewsWithIds.put(R.id.tv_video_merge, 17);
        sViewsWithIds.put(R.id.cv_merge, 18);
        sViewsWithIds.put(R.id.iv_image_edit, 19);
        sViewsWithIds.put(R.id.tv_image_edit, 20);
        sViewsWithIds.put(R.id.cv_compress, 21);
        sViewsWithIds.put(R.id.iv_image_compress, 22);
        sViewsWithIds.put(R.id.tv_image_compress, 23);
        sViewsWithIds.put(R.id.cv_delogo, 24);
        sViewsWithIds.put(R.id.iv_image_delogo, 25);
        sViewsWithIds.put(R.id.tv_image_delogo, 26);
        sViewsWithIds.put(R.id.cv_watermark, 27);
        sViewsWithIds.put(R.id.iv_image_watermark, 28);
        sViewsWithIds.put(R.id.tv_image_watermark, 29);
    }

    public LayoutGalvonorToolFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and fills 30 slots using the include and id tables; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private LayoutGalvonorToolFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields: toolbar (0), unread badge LiveData (1)
        // and ad binding (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.galvonor.screenrecorder.databinding.LayoutGalvonorItemNativeAdOneBinding) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[24]
                , (androidx.cardview.widget.CardView) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[27]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBinding) bindings[10]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
        );
        // Marks the ad binding as contained in this one, so its rebind requests go through this
        // binding's cycle.
        setContainedBinding(this.adBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback11 = new PositionClickListener(this, 5);
        mCallback9 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 1);
        mCallback10 = new PositionClickListener(this, 6);
        mCallback8 = new PositionClickListener(this, 4);
        mCallback12 = new PositionClickListener(this, 2);
        // Starts the first bind. invalidateAll replaces the all-ones initial value with the
        // full-rebind bit alone, and it also invalidates both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because executeBindings treats 0x20 as covering both the
        // listeners and the badges.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        adBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding first and then each include, so a pending change in either child
            // also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (adBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 12 = viewModel, 2 = callback
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and leaves all state untouched. The 0x10 bit set for the
        // callback is not tested in executeBindings. A new handler takes effect because
        // onItemClick reads mCallback at the moment of the tap.
        boolean variableSet = true;
        if (12 == variableId) {
            mViewModel = (com.galvonor.screenrecorder.ui.tool.ToolViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == variableId) {
            mCallback = (com.galvonor.screenrecorder.ui.tool.ToolFragment.BindingHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        adBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. In each handler only fieldId 0 sets a
        // flag; any other field id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar(fieldId);
            case 1:
                return onChangeViewModelUnreadBadge(fieldId);
            case 2:
                return onChangeAdBinding(fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUnreadBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAdBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets new bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnreadBadge = null;
        boolean viewModelUnreadBadgeGet = false;
        com.galvonor.screenrecorder.ui.tool.ToolViewModel viewModel = mViewModel;

        // 0x2a is 0x2 | 0x8 | 0x20, so the badge value is recomputed when the LiveData changes,
        // when a new view model is set, or on a full rebind.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.unreadBadge
                    viewModelUnreadBadge = viewModel.unreadBadge;
                }
                // Moves the slot 1 observer to the current LiveData, or drops it when viewModel is
                // null, so later value changes reach onChangeViewModelUnreadBadge.
                updateLiveDataRegistration(1, viewModelUnreadBadge);

                if (viewModelUnreadBadge != null) {
                    // safeUnbox turns a null value into false, so when there is no view model or
                    // no value yet, both badges get false.
                    viewModelUnreadBadgeGet = safeUnbox(viewModelUnreadBadge.getValue());
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full rebind because they are final fields. Tile to
            // position: mboundView2 gets 1, mboundView3 gets 2, mboundView4 gets 3, mboundView5
            // gets 4, mboundView7 gets 5 and mboundView8 gets 6.
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback11);
            this.mboundView8.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Both icons share one flag; an unread value of true passes true to setBadgeVisible
            // for both mboundView6 and mboundView9.
            PreviewDirections.setBadgeVisible(this.mboundView6, viewModelUnreadBadgeGet);
            PreviewDirections.setBadgeVisible(this.mboundView9, viewModelUnreadBadgeGet);
        }
        // The child bindings run after this one's views are set, on every pass, whichever bits
        // were dirty.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(adBinding);
    }

    /**
     * Does nothing when no callback is set, and does nothing for an unlisted position. For
     * example, a tap on mboundView4 arrives as position 3 and opens the video picker with
     * TYPE_MERGE.
     */
    @Override
    public final void onItemClick(int positon, View view) {
        boolean callbackJavaLangObjectNull = false;
        com.galvonor.screenrecorder.ui.tool.ToolFragment.BindingHandler callback = mCallback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            switch(positon) {
                case 1: {
                    try {
                        // Any exception from getting the fragment, finding its NavController or
                        // navigating is caught and printed, so a failed tap leaves the current
                        // screen in place.
                        ToolFragment fragment = callback.getFragment();
                        NavHostFragment.findNavController(fragment).navigate(PreviewDirections.showVideoSelectFragment("TYPE_EDIT"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        ToolFragment fragment = callback.getFragment();
                        // Unlike the video tiles, this one goes to the image picker through
                        // MainFragmentDirections, passing TYPE_EDIT and null.
                        NavHostFragment.findNavController(fragment)
                                .navigate(new MainFragmentDirections.ShowImageSelectFragment("TYPE_EDIT", null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    try {
                        ToolFragment fragment = callback.getFragment();
                        NavHostFragment.findNavController(fragment).navigate(PreviewDirections.showVideoSelectFragment("TYPE_MERGE"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 4: {
                    try {
                        ToolFragment fragment = callback.getFragment();
                        NavHostFragment.findNavController(fragment).navigate(PreviewDirections.showVideoSelectFragment("TYPE_COMPRESS"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    try {
                        // Logs the tap under ToolFragment.TAG before navigating, inside the same
                        // try block.
                        BuglyLog.d(ToolFragment.TAG, "delogo \u53bb\u6c34\u5370");
                        ToolFragment fragment = callback.getFragment();
                        NavHostFragment.findNavController(fragment).navigate(PreviewDirections.showVideoSelectFragment("TYPE_DELOGO"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 6: {
                    ToolFragment fragment = callback.getFragment();
                    // non-VIP users are offered the VIP dialog instead
                    if (!VipManager.InstanceHolder.INSTANCE.isVip()) {
                        // Opens the VIP dialog from fragment.hostActivity, passing "watermark" as
                        // its second argument.
                        JoinVipDialogService.start2(fragment.hostActivity, "watermark");
                    }
                    break;
                }
            }
        }
    }
}
