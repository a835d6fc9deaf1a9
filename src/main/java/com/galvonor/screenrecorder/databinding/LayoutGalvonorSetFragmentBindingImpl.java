/*
 * Binds the settings screen layout to a SetViewModel and a SetFragment.BindingHandler. It pushes
 * LiveData values into nine toggle buttons and four text labels, and it turns clicks on rows into
 * single-choice dialogs. All pending work is kept in the mDirtyFlags bit mask. LiveData change
 * callbacks and setVariable set bits in it, and executeBindings takes and clears them under the
 * object lock, then re-reads only the fields whose bits are set. The click listeners are built
 * with this binding as their callback and a fixed position, and onItemClick reads the current
 * label text to preselect an entry in the dialog. Resetting, querying, lifecycle and execute calls
 * are passed on to seventeen included child bindings: one toolbar and sixteen dividers.
 */
package com.galvonor.screenrecorder.databinding;

import android.media.MediaCodecInfo;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.set.SetFragment;
import com.galvonor.screenrecorder.ui.set.SetViewModel;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CodecUtils;
import unnamed.LogUtils;
import unnamed.FpsSettingCallback;
import unnamed.OrientationChoiceListener;
import unnamed.PositionClickListener;
import unnamed.QualityChoiceListener;
import unnamed.ResolutionChoiceListener;
import unnamed.SetCountDownListener;
import unnamed.ToastUtil;

/**
 * Implements ItemClickCallback so that the six PositionClickListener instances built in the
 * constructor can be given this binding. The base class receives the root view, the toggles and
 * the labels, and the fields here hold the remaining layouts and included bindings.
 */
public class LayoutGalvonorSetFragmentBindingImpl extends LayoutGalvonorSetFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Shared by every instance and filled once in the static block below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids of views that have no bound expression to slots 38 to 44, so that mapBindings still
     * finds those TextViews and the constructor can pass them on.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 45 is the total number of binding slots, and it must equal the count that the public
        // constructor passes to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(45);
        // Slot 0 is the outer LinearLayout, and it includes the toolbar layout, whose binding
        // lands in slot 21.
        INCLUDES.setIncludes(0, new String[] {"layout_galvonor_include_toolbar"}, new int[] {21}, new int[] {R.layout.layout_galvonor_include_toolbar});
        // Slot 1 is the switch LinearLayout, and it includes the divider layout sixteen times. The
        // includes take slots 22 to 37 in order, and each divider field below is read back from
        // one of those slots.
        INCLUDES.setIncludes(1, new String[] {"layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set", "layout_galvonor_view_divider_set"},
            new int[] {22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37},
            new int[] {R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set,
                    R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set,
                    R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set,
                    R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set, R.layout.layout_galvonor_view_divider_set});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 38 and 39 become the last two TextView arguments of the super call, and slots 40
        // to 44 appear earlier in that call.
        VIEWS_WITH_IDS.put(R.id.tv_video_quality, 38);
        VIEWS_WITH_IDS.put(R.id.tv_video_fps, 39);
        VIEWS_WITH_IDS.put(R.id.tv_direction, 40);
        VIEWS_WITH_IDS.put(R.id.tv_record_audio, 41);
        VIEWS_WITH_IDS.put(R.id.tv_save_route, 42);
        VIEWS_WITH_IDS.put(R.id.tv_hide_suspend, 43);
        VIEWS_WITH_IDS.put(R.id.tv_close_over, 44);
    }

    // Dirty bits 0-12 follow the view model's live data, 13 the view model, 14 the callback, 15 a full rebind.
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBinding includeToolbar;
    /**
     * Slot 0 is the outer LinearLayout that holds the toolbar include.
     */
    @NonNull
    public final LinearLayout staticLayout;
    /**
     * Slot 1 is the LinearLayout that holds all sixteen divider includes.
     */
    @NonNull
    public final LinearLayout switchLayout;
    /**
     * Slot 10. On a full rebind its clicks go to countDownListener, which uses position 5.
     */
    @NonNull
    public final RelativeLayout throwsLayout;
    /**
     * Slot 22, the first divider. Every divider is a child binding that is invalidated, checked
     * for pending work, given the lifecycle owner and executed together with this binding.
     */
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerDefault;
    /**
     * Slot 31. The divider field names do not follow slot order, so always check the index in the
     * constructor.
     */
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerExtends;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerFinally;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerPackage;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerPrivate;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerAbstract;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerContinue;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerStrictfp;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerVolatile;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerInterface;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerProtected;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerTransient;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerImplements;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerInstanceof;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerSynchronized;
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding dividerLast;
    /**
     * Slot 2. Clicking it opens the resolution dialog, position 1.
     */
    @NonNull
    public final android.widget.RelativeLayout resolutionItem;
    /**
     * Slot 4. Clicking it opens the quality dialog, position 2.
     */
    @NonNull
    public final android.widget.RelativeLayout qualityItem;
    /**
     * Slot 6. Clicking it opens the frame rate dialog, position 3.
     */
    @NonNull
    public final android.widget.RelativeLayout fpsItem;
    /**
     * Slot 8. Clicking it opens the direction dialog, position 4.
     */
    @NonNull
    public final android.widget.RelativeLayout directionItem;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener logListener;
    /**
     * Position 2. Attached to qualityItem only when a full rebind runs.
     */
    @Nullable
    public final android.view.View.OnClickListener qualityListener;
    /**
     * Position 4. Attached to directionItem.
     */
    @Nullable
    public final android.view.View.OnClickListener directionListener;
    /**
     * Position 3. Attached to fpsItem.
     */
    @Nullable
    public final android.view.View.OnClickListener fpsListener;
    /**
     * Position 5. Attached to throwsLayout, not to a row named for the countdown.
     */
    @Nullable
    public final android.view.View.OnClickListener countDownListener;
    /**
     * Position 1. Attached to resolutionItem.
     */
    @Nullable
    public final android.view.View.OnClickListener resolutionListener;

    /**
     * mapBindings walks the root view once and fills a 45-entry array using INCLUDES and
     * VIEWS_WITH_IDS. The private constructor then casts each slot to its view type.
     */
    public LayoutGalvonorSetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, INCLUDES, VIEWS_WITH_IDS));
    }

    private LayoutGalvonorSetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData registration slots, which matches local field ids 0 to 12
        // in onFieldChange. Each cast assumes the layout puts a ToggleButton or a TextView at the
        // listed slot; otherwise a ClassCastException is thrown here.
        super(bindingComponent, root, 13, (android.widget.RelativeLayout) bindings[20], (android.widget.ToggleButton) bindings[14]
                , (android.widget.ToggleButton) bindings[18], (android.widget.ToggleButton) bindings[17], (android.widget.ToggleButton) bindings[13]
                , (android.widget.ToggleButton) bindings[15], (android.widget.ToggleButton) bindings[16], (android.widget.ToggleButton) bindings[19]
                , (android.widget.ToggleButton) bindings[12], (android.widget.ToggleButton) bindings[9], (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[42], (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[38]);
        // Each included binding is registered with setContainedBinding so that it is treated as a
        // child of this binding.
        this.includeToolbar = (com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBinding) bindings[21];
        setContainedBinding(this.includeToolbar);
        this.staticLayout = (android.widget.LinearLayout) bindings[0];
        // Bound views carry a marker tag in the inflated layout so that mapBindings can find them.
        // Once a view is captured, that marker is cleared.
        this.staticLayout.setTag(null);
        this.switchLayout = (android.widget.LinearLayout) bindings[1];
        this.switchLayout.setTag(null);
        this.throwsLayout = (android.widget.RelativeLayout) bindings[10];
        this.throwsLayout.setTag(null);
        this.dividerDefault = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[22];
        setContainedBinding(this.dividerDefault);
        this.dividerExtends = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[31];
        setContainedBinding(this.dividerExtends);
        this.dividerFinally = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[32];
        setContainedBinding(this.dividerFinally);
        this.dividerPackage = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[33];
        setContainedBinding(this.dividerPackage);
        this.dividerPrivate = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[34];
        setContainedBinding(this.dividerPrivate);
        this.dividerAbstract = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[35];
        setContainedBinding(this.dividerAbstract);
        this.dividerContinue = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[36];
        setContainedBinding(this.dividerContinue);
        this.dividerStrictfp = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[37];
        setContainedBinding(this.dividerStrictfp);
        this.dividerVolatile = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[23];
        setContainedBinding(this.dividerVolatile);
        this.dividerInterface = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[24];
        setContainedBinding(this.dividerInterface);
        this.dividerProtected = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[25];
        setContainedBinding(this.dividerProtected);
        this.dividerTransient = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[26];
        setContainedBinding(this.dividerTransient);
        this.dividerImplements = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[27];
        setContainedBinding(this.dividerImplements);
        this.dividerInstanceof = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[28];
        setContainedBinding(this.dividerInstanceof);
        this.dividerSynchronized = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[29];
        setContainedBinding(this.dividerSynchronized);
        this.dividerLast = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewDividerSetBinding) bindings[30];
        setContainedBinding(this.dividerLast);
        this.resolutionItem = (android.widget.RelativeLayout) bindings[2];
        this.resolutionItem.setTag(null);
        this.qualityItem = (android.widget.RelativeLayout) bindings[4];
        this.qualityItem.setTag(null);
        this.fpsItem = (android.widget.RelativeLayout) bindings[6];
        this.fpsItem.setTag(null);
        this.directionItem = (android.widget.RelativeLayout) bindings[8];
        this.directionItem.setTag(null);
        // rootLayout, the toggles and the labels are assigned by the super call above, and their
        // marker tags are cleared in the same way.
        this.rootLayout.setTag(null);
        this.toggleFirst.setTag(null);
        this.toggleSecond.setTag(null);
        this.toggleThird.setTag(null);
        this.toggleFourth.setTag(null);
        this.toggleFifth.setTag(null);
        this.toggleSixth.setTag(null);
        this.toggleSeventh.setTag(null);
        this.toggleEighth.setTag(null);
        this.toggleNinth.setTag(null);
        this.labelFirst.setTag(null);
        this.labelThird.setTag(null);
        this.labelFourth.setTag(null);
        this.labelFifth.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.logListener = new PositionClickListener(this, 6);
        this.qualityListener = new PositionClickListener(this, 2);
        this.directionListener = new PositionClickListener(this, 4);
        this.fpsListener = new PositionClickListener(this, 3);
        this.countDownListener = new PositionClickListener(this, 5);
        this.resolutionListener = new PositionClickListener(this, 1);
        // Schedules the first full bind, which attaches these listeners and registers every
        // LiveData field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because bit 15 alone satisfies every mask in
            // executeBindings and so forces all fields to be re-read. During construction this
            // replaces the initial -1L.
            mDirtyFlags = 0x8000L;
        }
        // Children are reset after the lock is released, so no lock on this binding is held while
        // calling into them.
        includeToolbar.invalidateAll();
        dividerDefault.invalidateAll();
        dividerVolatile.invalidateAll();
        dividerInterface.invalidateAll();
        dividerProtected.invalidateAll();
        dividerTransient.invalidateAll();
        dividerImplements.invalidateAll();
        dividerInstanceof.invalidateAll();
        dividerSynchronized.invalidateAll();
        dividerLast.invalidateAll();
        dividerExtends.invalidateAll();
        dividerFinally.invalidateAll();
        dividerPackage.invalidateAll();
        dividerPrivate.invalidateAll();
        dividerAbstract.invalidateAll();
        dividerContinue.invalidateAll();
        dividerStrictfp.invalidateAll();
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each child in a fixed order, stopping at
        // the first child that has work pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (dividerDefault.hasPendingBindings()) {
            return true;
        }
        if (dividerVolatile.hasPendingBindings()) {
            return true;
        }
        if (dividerInterface.hasPendingBindings()) {
            return true;
        }
        if (dividerProtected.hasPendingBindings()) {
            return true;
        }
        if (dividerTransient.hasPendingBindings()) {
            return true;
        }
        if (dividerImplements.hasPendingBindings()) {
            return true;
        }
        if (dividerInstanceof.hasPendingBindings()) {
            return true;
        }
        if (dividerSynchronized.hasPendingBindings()) {
            return true;
        }
        if (dividerLast.hasPendingBindings()) {
            return true;
        }
        if (dividerExtends.hasPendingBindings()) {
            return true;
        }
        if (dividerFinally.hasPendingBindings()) {
            return true;
        }
        if (dividerPackage.hasPendingBindings()) {
            return true;
        }
        if (dividerPrivate.hasPendingBindings()) {
            return true;
        }
        if (dividerAbstract.hasPendingBindings()) {
            return true;
        }
        if (dividerContinue.hasPendingBindings()) {
            return true;
        }
        if (dividerStrictfp.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all seventeen children have nothing dirty.
        return false;
    }

    /**
     * Accepts exactly two variables: id 12 is the view model and id 2 is the click callback. A
     * value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Setting the view model raises bit 13, which is part of every LiveData mask.
        // executeBindings then re-registers all thirteen fields from the new model, or from null
        // if the model is null.
        if (12 == variableId) {
            mViewModel = (SetViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            // Notifies anything observing this binding that the variable changed, then schedules a
            // rebind.
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        else {
            // Any id other than 12 or 2 returns false, telling the caller that this layout has no
            // such variable.
            if (2 != variableId) {
                return false;
            }
            // The callback raises only bit 14, which 0xbfff excludes. A callback change alone
            // therefore re-reads no LiveData and changes no view, and the callback is used only
            // when a row is clicked.
            mCallback = (SetFragment.BindingHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        // True means the variable belongs to this layout and a rebind has been requested.
        return true;
    }

    /**
     * Passes the owner on to each child so that included bindings observe their own LiveData on
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        dividerDefault.setLifecycleOwner(lifecycleOwner);
        dividerVolatile.setLifecycleOwner(lifecycleOwner);
        dividerInterface.setLifecycleOwner(lifecycleOwner);
        dividerProtected.setLifecycleOwner(lifecycleOwner);
        dividerTransient.setLifecycleOwner(lifecycleOwner);
        dividerImplements.setLifecycleOwner(lifecycleOwner);
        dividerInstanceof.setLifecycleOwner(lifecycleOwner);
        dividerSynchronized.setLifecycleOwner(lifecycleOwner);
        dividerLast.setLifecycleOwner(lifecycleOwner);
        dividerExtends.setLifecycleOwner(lifecycleOwner);
        dividerFinally.setLifecycleOwner(lifecycleOwner);
        dividerPackage.setLifecycleOwner(lifecycleOwner);
        dividerPrivate.setLifecycleOwner(lifecycleOwner);
        dividerAbstract.setLifecycleOwner(lifecycleOwner);
        dividerContinue.setLifecycleOwner(lifecycleOwner);
        dividerStrictfp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and slot n
     * maps to dirty bit 1 << n. For example, slot 8 (quality) maps to 0x100. Returning true asks
     * the framework for a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSixthCheckedChanged(fieldId);
            case 1 :
                return onFourthCheckedChanged(fieldId);
            case 2 :
                return onResolutionChanged(fieldId);
            case 3 :
                return onFifthCheckedChanged(fieldId);
            case 4 :
                return onFirstCheckedChanged(fieldId);
            case 5 :
                return onSeventhCheckedChanged(fieldId);
            case 6 :
                return onThirdCheckedChanged(fieldId);
            case 7 :
                return onCountDownChanged(fieldId);
            case 8 :
                return onQualityChanged(fieldId);
            case 9 :
                return onFpsChanged(fieldId);
            case 10 :
                return onEighthCheckedChanged(fieldId);
            case 11 :
                return onNinthCheckedChanged(fieldId);
            case 12 :
                return onSecondCheckedChanged(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is sixthChecked, bit 0x1. A LiveData change is reported with fieldId 0; any other
     * fieldId is ignored and returns false. The helpers below follow the same pattern.
     */
    public final boolean onSixthCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is fourthChecked, bit 0x2.
     */
    public final boolean onFourthCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is resolution, bit 0x4; it refreshes labelFifth.
     */
    public final boolean onResolutionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is fifthChecked, bit 0x8.
     */
    public final boolean onFifthCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is firstChecked, bit 0x10.
     */
    public final boolean onFirstCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is seventhChecked, bit 0x20.
     */
    public final boolean onSeventhCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is thirdChecked, bit 0x40.
     */
    public final boolean onThirdCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is countDown, bit 0x80; it refreshes labelFirst.
     */
    public final boolean onCountDownChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is quality, bit 0x100; it refreshes labelFourth.
     */
    public final boolean onQualityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is fps, bit 0x200; it refreshes labelThird.
     */
    public final boolean onFpsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is eighthChecked, bit 0x400.
     */
    public final boolean onEighthCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is ninthChecked, bit 0x800.
     */
    public final boolean onNinthCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is secondChecked, bit 0x1000. Its masks below are written 0xb000 and not
     * 0xa-prefixed, because the bit falls in the same hex digit as bits 13 and 15.
     */
    public final boolean onSecondCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A LiveData change that
        // arrives while views are being updated then sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. A null view model makes every LiveData below null, which clears its
        // registration slot and leaves booleans false and strings null.
        SetViewModel viewModel = mViewModel;
        boolean sixthChecked;
        boolean fourthChecked;
        boolean fifthChecked;
        boolean seventhChecked;
        boolean thirdChecked;
        String fpsValue;
        boolean eighthChecked;
        boolean ninthChecked;
        boolean secondChecked;
        boolean firstChecked;
        String countDownValue;
        String resolutionValue;
        String qualityValue;

        // 0xbfff is every bit except bit 14, the callback bit. When only the callback changed,
        // nothing is read, and the else-branch defaults never reach a view because each setter
        // below is guarded by a mask inside 0xbfff.
        if ((dirtyFlags & 0xbfffL) != 0) {
            // Each mask is the field's own bit plus 0x2000 (view model) and 0x8000 (full rebind).
            // For example, with dirtyFlags 0x8 only the fifthChecked block matches. The other
            // twelve fields fall to defaults, but their views are skipped because each setter uses
            // the same mask as its read. Changing one of the two masks without the other would
            // push false or null into a view.
            if ((dirtyFlags & 0xa001L) != 0) {
                LiveData<Boolean> sixthData = viewModel != null ? viewModel.sixthChecked : null;
                // Moves slot 0's observer from any earlier LiveData to this one, so later changes
                // to it reach onFieldChange with local id 0.
                updateLiveDataRegistration(0, sixthData);
                // safeUnbox turns a null or missing value into false, so an unset LiveData shows
                // as an unchecked toggle.
                sixthChecked = ViewDataBinding.safeUnbox(sixthData != null ? sixthData.getValue() : null);
            } else {
                sixthChecked = false;
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                LiveData<Boolean> fourthData = viewModel != null ? viewModel.fourthChecked : null;
                updateLiveDataRegistration(1, fourthData);
                fourthChecked = ViewDataBinding.safeUnbox(fourthData != null ? fourthData.getValue() : null);
            } else {
                fourthChecked = false;
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                LiveData<String> resolutionData = viewModel != null ? viewModel.resolution : null;
                updateLiveDataRegistration(2, resolutionData);
                // Strings pass through unchanged, so a null value reaches labelFifth as null text.
                resolutionValue = resolutionData != null ? resolutionData.getValue() : null;
            } else {
                resolutionValue = null;
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                LiveData<Boolean> fifthData = viewModel != null ? viewModel.fifthChecked : null;
                updateLiveDataRegistration(3, fifthData);
                fifthChecked = ViewDataBinding.safeUnbox(fifthData != null ? fifthData.getValue() : null);
            } else {
                fifthChecked = false;
            }
            if ((dirtyFlags & 0xa010L) != 0) {
                LiveData<Boolean> firstData = viewModel != null ? viewModel.firstChecked : null;
                updateLiveDataRegistration(4, firstData);
                firstChecked = ViewDataBinding.safeUnbox(firstData != null ? firstData.getValue() : null);
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                LiveData<Boolean> seventhData = viewModel != null ? viewModel.seventhChecked : null;
                updateLiveDataRegistration(5, seventhData);
                seventhChecked = ViewDataBinding.safeUnbox(seventhData != null ? seventhData.getValue() : null);
            } else {
                seventhChecked = false;
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                LiveData<Boolean> thirdData = viewModel != null ? viewModel.thirdChecked : null;
                updateLiveDataRegistration(6, thirdData);
                thirdChecked = ViewDataBinding.safeUnbox(thirdData != null ? thirdData.getValue() : null);
            } else {
                thirdChecked = false;
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                LiveData<String> countDownData = viewModel != null ? viewModel.countDown : null;
                updateLiveDataRegistration(7, countDownData);
                countDownValue = countDownData != null ? countDownData.getValue() : null;
            } else {
                countDownValue = null;
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                LiveData<String> qualityData = viewModel != null ? viewModel.quality : null;
                updateLiveDataRegistration(8, qualityData);
                qualityValue = qualityData != null ? qualityData.getValue() : null;
            } else {
                qualityValue = null;
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                LiveData<String> fpsData = viewModel != null ? viewModel.fps : null;
                updateLiveDataRegistration(9, fpsData);
                fpsValue = fpsData != null ? fpsData.getValue() : null;
            } else {
                fpsValue = null;
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                LiveData<Boolean> eighthData = viewModel != null ? viewModel.eighthChecked : null;
                updateLiveDataRegistration(10, eighthData);
                eighthChecked = ViewDataBinding.safeUnbox(eighthData != null ? eighthData.getValue() : null);
            } else {
                eighthChecked = false;
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                LiveData<Boolean> ninthData = viewModel != null ? viewModel.ninthChecked : null;
                updateLiveDataRegistration(11, ninthData);
                ninthChecked = ViewDataBinding.safeUnbox(ninthData != null ? ninthData.getValue() : null);
            } else {
                ninthChecked = false;
            }
            // 0xb000 is 0x1000 plus the view model bit and the full-rebind bit.
            if ((dirtyFlags & 0xb000L) != 0) {
                LiveData<Boolean> secondData = viewModel != null ? viewModel.secondChecked : null;
                updateLiveDataRegistration(12, secondData);
                secondChecked = ViewDataBinding.safeUnbox(secondData != null ? secondData.getValue() : null);
            } else {
                secondChecked = false;
            }
        } else {
            // Defaults only. In this branch every set bit lies outside 0xbfff, so none of the
            // setters below runs, not even the 0x8000 block.
            secondChecked = false;
            ninthChecked = false;
            countDownValue = null;
            sixthChecked = false;
            fourthChecked = false;
            seventhChecked = false;
            thirdChecked = false;
            firstChecked = false;
            fifthChecked = false;
            fpsValue = null;
            eighthChecked = false;
            qualityValue = null;
            resolutionValue = null;
        }

        // The listeners never change, so they are attached only on a full rebind (bit 15) and not
        // when the view model is replaced. rootLayout gets position 6.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.throwsLayout.setOnClickListener(countDownListener);
            this.resolutionItem.setOnClickListener(resolutionListener);
            this.qualityItem.setOnClickListener(qualityListener);
            this.fpsItem.setOnClickListener(fpsListener);
            this.directionItem.setOnClickListener(directionListener);
            this.rootLayout.setOnClickListener(logListener);
        }
        // Each toggle follows the LiveData with the same ordinal name: firstChecked drives
        // toggleFirst, secondChecked drives toggleSecond, and so on.
        if ((dirtyFlags & 0xa010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFirst, firstChecked);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSecond, secondChecked);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleThird, thirdChecked);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFourth, fourthChecked);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleFifth, fifthChecked);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSixth, sixthChecked);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSeventh, seventhChecked);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleEighth, eighthChecked);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleNinth, ninthChecked);
        }
        // The string fields drive the labels: countDown to labelFirst, fps to labelThird, quality
        // to labelFourth and resolution to labelFifth. onItemClick later reads these same labels
        // to find the current choice.
        if ((dirtyFlags & 0xa080L) != 0) {
            TextViewBindingAdapter.setText(this.labelFirst, countDownValue);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            TextViewBindingAdapter.setText(this.labelThird, fpsValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            TextViewBindingAdapter.setText(this.labelFourth, qualityValue);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            TextViewBindingAdapter.setText(this.labelFifth, resolutionValue);
        }
        // Children are bound after this binding's own views, in the same order as in
        // invalidateAll.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(dividerDefault);
        executeBindingsOn(dividerVolatile);
        executeBindingsOn(dividerInterface);
        executeBindingsOn(dividerProtected);
        executeBindingsOn(dividerTransient);
        executeBindingsOn(dividerImplements);
        executeBindingsOn(dividerInstanceof);
        executeBindingsOn(dividerSynchronized);
        executeBindingsOn(dividerLast);
        executeBindingsOn(dividerExtends);
        executeBindingsOn(dividerFinally);
        executeBindingsOn(dividerPackage);
        executeBindingsOn(dividerPrivate);
        executeBindingsOn(dividerAbstract);
        executeBindingsOn(dividerContinue);
        executeBindingsOn(dividerStrictfp);
    }

    // Opens the setting dialogs; the position is the id given to each PositionClickListener.
    @Override
    public final void onItemClick(int position, View view) {
        // Every case does nothing while mCallback is null, which lasts until setVariable supplies
        // it with id 2.
        switch (position) {
            // Resolution row. The dialog receives the preselected index, a title and the choices
            // from the resolutions array resource.
            case 1: {
                SetFragment.BindingHandler callback = mCallback;
                if (callback != null) {
                    SetFragment fragment = callback.this$0;
                    String tag = SetFragment.TAG;
                    // Loaded again on each click from the fragment's context.
                    String[] stringArray = fragment.context.getResources().getStringArray(R.array.resolutions);
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    // The listener is built with the same array that the dialog shows, so the two
                    // share one index space.
                    dialog.listener = new ResolutionChoiceListener(callback, stringArray);
                    // The current choice is whatever text labelFifth shows, which executeBindings
                    // filled from the resolution LiveData. findIndex looks that text up in the
                    // array.
                    String current = callback.this$0.binding.labelFifth.getText().toString();
                    LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", SetFragment.findIndex(callback.this$0, stringArray, current));
                    // The Bundle returned here then receives the choice array and is set as the
                    // dialog's arguments, so the index, title and array travel together.
                    Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE",
                            callback.this$0.context.getResources().getString(R.string.galvonor_resolution));
                    bundle.putStringArray("ARGUMENTS_ARRAY", stringArray);
                    dialog.setArguments(bundle);
                    // Shown through the fragment's child manager, under a tag that every case
                    // uses.
                    dialog.show(callback.this$0.getChildFragmentManager(), "SingleChoiceDialog");
                }
                break;
            }
            // Quality row. It follows the same steps with the qualitys array and labelFourth.
            case 2: {
                SetFragment.BindingHandler callback = mCallback;
                if (callback != null) {
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    dialog.listener = new QualityChoiceListener(callback);
                    SetFragment fragment = callback.this$0;
                    String tag = SetFragment.TAG;
                    String[] stringArray = fragment.context.getResources().getStringArray(R.array.qualitys);
                    String current = callback.this$0.binding.labelFourth.getText().toString();
                    LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", SetFragment.findIndex(callback.this$0, stringArray, current));
                    Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE",
                            callback.this$0.context.getResources().getString(R.string.galvonor_video_quality));
                    bundle.putStringArray("ARGUMENTS_ARRAY", stringArray);
                    dialog.setArguments(bundle);
                    dialog.show(callback.this$0.getChildFragmentManager(), "SingleChoiceDialog");
                }
                break;
            }
            // Frame rate row. It uses the framerates array and labelThird, and may add one entry
            // depending on the device's encoder.
            case 3: {
                SetFragment.BindingHandler callback = mCallback;
                if (callback != null) {
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    dialog.listener = new FpsSettingCallback(callback);
                    SetFragment fragment = callback.this$0;
                    String tag = SetFragment.TAG;
                    String[] stringArray = fragment.context.getResources().getStringArray(R.array.framerates);
                    // Looks up an encoder for H.264 video. If none is found, the upper rate is
                    // taken as 0 and the list stays as loaded.
                    MediaCodecInfo info = CodecUtils.findEncoder("video/avc");
                    // Offer the "max" entry first when the encoder goes above 60 fps.
                    if ((info != null
                            ? info.getCapabilitiesForType("video/avc").getVideoCapabilities()
                            .getSupportedFrameRates().getUpper() : 0) > 60) {
                        // For example, a five-entry array and an encoder whose top supported rate
                        // is 120 give six entries, with the max text at index 0 and every loaded
                        // entry shifted up by one.
                        ArrayList<String> list = new ArrayList<>(Arrays.asList(stringArray));
                        list.add(0, callback.this$0.getString(R.string.galvonor_text_fps_max));
                        // The target array is sized to exactly the list's length plus one, so
                        // toArray fills it instead of allocating a new one.
                        stringArray = list.toArray(new String[stringArray.length + 1]);
                    }
                    // The index is looked up after the insert, so it matches the array that the
                    // dialog receives.
                    String current = callback.this$0.binding.labelThird.getText().toString();
                    LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", SetFragment.findIndex(callback.this$0, stringArray, current));
                    Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE",
                            callback.this$0.context.getResources().getString(R.string.galvonor_frame_fps));
                    bundle.putStringArray("ARGUMENTS_ARRAY", stringArray);
                    dialog.setArguments(bundle);
                    dialog.show(callback.this$0.getChildFragmentManager(), "SingleChoiceDialog");
                }
                break;
            }
            // Position 4 is direction. It preselects from labelSecond, the direction row's text, against
            // R.array.directions.
            case 4: {
                // Direction row. Its listener is an OrientationChoiceListener built from the
                // callback alone.
                SetFragment.BindingHandler callback = mCallback;
                if (callback != null) {
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    dialog.listener = new OrientationChoiceListener(callback);
                    SetFragment fragment = callback.this$0;
                    String tag = SetFragment.TAG;
                    String[] stringArray = fragment.context.getResources().getStringArray(R.array.directions);
                    String current = callback.this$0.binding.labelSecond.getText().toString();
                    LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", SetFragment.findIndex(callback.this$0, stringArray, current));
                    Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE",
                            callback.this$0.context.getResources().getString(R.string.galvonor_video_direction));
                    bundle.putStringArray("ARGUMENTS_ARRAY", stringArray);
                    dialog.setArguments(bundle);
                    dialog.show(callback.this$0.getChildFragmentManager(), "SingleChoiceDialog");
                }
                break;
            }
            // Countdown row. It uses array_countDown_item and labelFirst, which executeBindings
            // fills from the countDown LiveData.
            case 5: {
                SetFragment.BindingHandler callback = mCallback;
                if (callback != null) {
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    dialog.listener = new SetCountDownListener(callback);
                    SetFragment fragment = callback.this$0;
                    String tag = SetFragment.TAG;
                    String[] stringArray = fragment.context.getResources()
                            .getStringArray(R.array.array_countDown_item);
                    String current = callback.this$0.binding.labelFirst.getText().toString();
                    LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", SetFragment.findIndex(callback.this$0, stringArray, current));
                    Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE",
                            callback.this$0.context.getResources().getString(R.string.galvonor_setting_countDown_title));
                    bundle.putStringArray("ARGUMENTS_ARRAY", stringArray);
                    dialog.setArguments(bundle);
                    dialog.show(callback.this$0.getChildFragmentManager(), "SingleChoiceDialog");
                }
                break;
            }
            case 6: {
                SetFragment.BindingHandler callback = mCallback;
                // Position 6 comes from rootLayout's listener. This case opens no dialog, and it
                // still requires a callback, which serves here only to reach the fragment's
                // context.
                if (callback != null) {
                    // Reports to Bugly so the logs get uploaded with it.
                    CrashReport.postCatchedException(new Exception("log\u4e0a\u4f20"));
                    SetFragment fragment = callback.this$0;
                    String tag = SetFragment.TAG;
                    // Shows a fixed toast text on the fragment's context right after posting,
                    // without waiting on any result from the report call.
                    ToastUtil.show(fragment.context, "log\u4e0a\u4f20\u5b8c\u6210");
                }
                break;
            }
            // Positions outside 1 to 6 are ignored.
            default:
                break;
        }
    }
}
