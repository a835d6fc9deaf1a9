/*
 * Data-binding code for the video list screen: it pushes nine LiveData values from VideoViewModel,
 * plus a click handler, into views and into the included empty-state binding. Change events come
 * in through onFieldChange and setVariable, and each one sets a bit in mDirtyFlags.
 * executeBindings takes those bits and re-reads only the values whose bits are set, then applies
 * them. The included toolbar and empty-state bindings are invalidated, given the lifecycle owner
 * and executed together with this one. The back button's click comes back through the
 * ItemClickCallback to onItemClick, which broadcasts either a record or a stop action.
 */
package com.galvonor.screenrecorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.galvonor.screenrecorder.ui.video.VideoViewModel;

import unnamed.PreviewDirections;
import unnamed.ScreenRecordManager;

public class LayoutGalvonorVideoFragmentBindingImpl extends LayoutGalvonorVideoFragmentBinding implements unnamed.PositionClickListener.ItemClickCallback {

    /**
     * Tells mapBindings that the view in slot 0 (the root) contains the toolbar include in slot 7
     * and the empty-state include in slot 8.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding tag, so mapBindings finds them by id: rv_video goes
     * into slot 9 and spin_kit into slot 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * RelativeLayout taken from slot 6; its visibility follows showContent.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Built in the constructor and attached to backButton only on a full rebind (bit 0x2000),
     * because it never changes afterwards.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Empty-state include taken from slot 8, not slot 7, despite its name; executeBindings feeds
     * it text, flags and the handler.
     */
    @Nullable
    public final com.galvonor.screenrecorder.databinding.LayoutGalvonorViewEmptyBinding mboundView7;
    // each bit marks one observed value as changed; 0x2000 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Sized to 11 slots, the same count that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"layout_galvonor_include_toolbar", "layout_galvonor_view_empty"},
                new int[]{7, 8},
                new int[]{com.galvonor.screenrecorder.en.R.layout.layout_galvonor_include_toolbar, com.galvonor.screenrecorder.en.R.layout.layout_galvonor_view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvonor.screenrecorder.en.R.id.rv_video, 9);
        sViewsWithIds.put(com.galvonor.screenrecorder.en.R.id.spin_kit, 10);
    }

    public LayoutGalvonorVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array: tagged views by
        // their tag index, includes at 7 and 8, and views with ids at 9 and 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutGalvonorVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observed fields, ids 0 to 9; these are the ids switched on
        // in onFieldChange and passed to updateLiveDataRegistration.
        super(bindingComponent, root, 10
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[10]
                , (com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBinding) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag that mapBindings used to place this view in its slot; the same is done
        // for each tagged view below.
        this.container.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.galvonor.screenrecorder.databinding.LayoutGalvonorViewEmptyBinding) bindings[8];
        // Registers the include as a contained binding of this one; the toolbar gets the same
        // treatment further down.
        setContainedBinding(this.mboundView7);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.PositionClickListener(this, 1);
        // Has to come after mCallback2 is created, because the first executeBindings sees bit
        // 0x2000 and attaches mCallback2 to backButton; any earlier and it would attach null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x2000 alone; each mask in executeBindings includes
            // 0x2000, so the next pass re-reads and reapplies everything.
            mDirtyFlags = 0x2000L;
        }
        // The includes are invalidated as well, so they also fully rebind in the same pass.
        toolbar.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including the toolbar bit 0x2, counts as pending before the
            // children are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 12 is the view model. Bit 0x400 is part of every LiveData read mask, so a new model
        // makes executeBindings re-read all nine values and move each observer to the new model's
        // LiveData.
        if (12 == variableId) {
            this.mViewModel = (VideoViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (1 == variableId) {
            // the adapter is accepted but not bound to any view
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = (androidx.recyclerview.widget.RecyclerView.Adapter<?>) variable;
        } else if (2 == variableId) {
            // Id 2 is the handler. Bit 0x1000 only reaches the empty-state include through mask
            // 0x3000; the back button reads mHandler when it is clicked, so it needs no rebind.
            this.mHandler = (VideoFragment.BindingHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            // Ids this layout does not know return false, so the caller can tell the variable was
            // not used here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes, so that LiveData registered in their bindings
        // is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the same index used in updateLiveDataRegistration; returning true
        // makes the base class schedule a rebind for the bit that was just set.
        switch (localFieldId) {
            case 0: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                // Field 0 is viewModel.showEmptyTip, whatever the handler's name says.
                return onChangeViewModelRecording(fieldId);
            }
            case 1: {
                com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBinding binding = (com.galvonor.screenrecorder.databinding.LayoutGalvonorIncludeToolbarBinding) object;
                // Field 1 is the toolbar include itself, not LiveData.
                return onChangeToolbar(fieldId);
            }
            case 2: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelVisible(fieldId);
            }
            case 3: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelMessage(fieldId);
            }
            case 4: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 5: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelEmpty(fieldId);
            }
            case 6: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelSelected(fieldId);
            }
            case 7: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelSubtitle(fieldId);
            }
            case 8: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelEnabled(fieldId);
            }
            case 9: {
                MutableLiveData<?> data = (MutableLiveData<?>) object;
                return onChangeViewModelLabel(fieldId);
            }
        }
        // An unknown field id sets no bit and triggers no rebind.
        return false;
    }

    // field id 0 stands for a change of the whole observed object
    public final boolean onChangeViewModelRecording(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is checked by mask 0x2401, which reads showEmptyTip and feeds
                // setShowEmpty.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 is checked by mask 0x2404, which reads showContent for mboundView1's
                // visibility.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 is checked by mask 0x2420, which reads showPermissionTip and feeds
                // setShowAction.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is left out of every mask in executeBindings; the toolbar's own bindings
                // run through executeBindingsOn at the end of each pass.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 is checked by mask 0x2440, which reads recording for backButton's
                // selected state and emptyText's visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvonor.screenrecorder.ui.video.VideoViewModel viewModel = mViewModel;
        com.galvonor.screenrecorder.ui.video.VideoFragment.BindingHandler handlerVar = mHandler;
        // These defaults stay in place when a value is not re-read or the view model is null:
        // false for flags and null for text.
        boolean viewModelRecordingGetValue = false;
        boolean viewModelVisibleGetValue = false;
        java.lang.String viewModelMessageGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelEmptyGetValue = false;
        boolean viewModelSelectedGetValue = false;
        java.lang.String viewModelSubtitleGetValue = null;
        boolean viewModelEnabledGetValue = false;
        java.lang.String viewModelLabelGetValue = null;

        // 0x27fd covers the full-rebind bit, the view-model bit and every LiveData bit except the
        // toolbar bit. For example, after only showEmptyTip changes, the flags are 0x1: 0x1 &
        // 0x27fd is nonzero so this block runs, 0x1 & 0x2401 is nonzero so showEmptyTip is read,
        // and a mask like 0x2404 gives zero, so showContent is skipped.
        if ((dirtyFlags & 0x27fdL) != 0) {
            if ((dirtyFlags & 0x2401L) != 0) {
                LiveData<?> viewModelRecording = null;
                if (viewModel != null) {
                    viewModelRecording = viewModel.showEmptyTip;
                }
                // Moves the field-0 observer onto the current LiveData, or drops it when that is
                // null; this registration is what later delivers changes to onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelRecording);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelRecordingGetValue = safeUnbox(viewModelRecording != null ? (java.lang.Boolean) viewModelRecording.getValue() : null);
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                LiveData<?> viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.showContent;
                }
                updateLiveDataRegistration(2, viewModelVisible);
                viewModelVisibleGetValue = safeUnbox(viewModelVisible != null ? (java.lang.Boolean) viewModelVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                LiveData<?> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.permissionTipText;
                }
                updateLiveDataRegistration(3, viewModelMessage);
                // A missing LiveData leaves the text null, and null is what reaches setEmptyText.
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = (java.lang.String) viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                LiveData<?> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.freeSpaceText;
                }
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x2420L) != 0) {
                LiveData<?> viewModelEmpty = null;
                if (viewModel != null) {
                    viewModelEmpty = viewModel.showPermissionTip;
                }
                updateLiveDataRegistration(5, viewModelEmpty);
                viewModelEmptyGetValue = safeUnbox(viewModelEmpty != null ? (java.lang.Boolean) viewModelEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x2440L) != 0) {
                LiveData<?> viewModelSelected = null;
                if (viewModel != null) {
                    viewModelSelected = viewModel.recording;
                }
                updateLiveDataRegistration(6, viewModelSelected);
                viewModelSelectedGetValue = safeUnbox(viewModelSelected != null ? (java.lang.Boolean) viewModelSelected.getValue() : null);
            }
            if ((dirtyFlags & 0x2480L) != 0) {
                LiveData<?> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.freeTimeText;
                }
                updateLiveDataRegistration(7, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = (java.lang.String) viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x2500L) != 0) {
                LiveData<?> viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.loadVideos;
                }
                updateLiveDataRegistration(8, viewModelEnabled);
                viewModelEnabledGetValue = safeUnbox(viewModelEnabled != null ? (java.lang.Boolean) viewModelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x2600L) != 0) {
                LiveData<?> viewModelLabel = null;
                if (viewModel != null) {
                    viewModelLabel = viewModel.timeText;
                }
                updateLiveDataRegistration(9, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGetValue = (java.lang.String) viewModelLabel.getValue();
                }
            }
        }

        // loadVideos drives the container through PreviewDirections.setVisible.
        if ((dirtyFlags & 0x2500L) != 0) {
            PreviewDirections.setVisible(this.container, viewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Attached only on a full rebind; the listener itself reads the current handler when
            // the click happens.
            this.backButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            // recording drives both backButton's selected state and, through
            // PreviewDirections.setVisible, emptyText.
            this.backButton.setSelected(viewModelSelectedGetValue);
            PreviewDirections.setVisible(this.emptyText, viewModelSelectedGetValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Mask 0x3000 runs this on a full rebind or after setVariable with id 2.
            this.mboundView7.setClickHandler(handlerVar);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            // permissionTipText goes to the include's empty text, showEmptyTip to setShowEmpty and
            // showPermissionTip to setShowAction.
            this.mboundView7.setEmptyText(viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.mboundView7.setShowEmpty(viewModelRecordingGetValue);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            this.mboundView7.setShowAction(viewModelEmptyGetValue);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            PreviewDirections.setVisible(this.mboundView1, viewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // freeSpaceText goes to subtitleText, freeTimeText to titleText and timeText to
            // emptyText.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x2480L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x2600L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, viewModelLabelGetValue);
        }
        // The children run after their setters above, so the include applies this pass's values
        // right away and not on a later frame.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mboundView7);
    }

    /**
     * The ItemClickCallback handed to mCallback2; the position argument is not used.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        com.galvonor.screenrecorder.ui.video.VideoFragment.BindingHandler handler = mHandler;
        boolean handlerJavaLangObjectNull = false;

        // With no handler set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // toggles recording: starts it when idle, stops it otherwise
            VideoFragment fragment = handler.fragment;
            ScreenRecordManager recordManager = fragment.appState;
            // If the fragment's appState is null, no broadcast is sent.
            if (recordManager != null) {
                // The params.started flag decides the action: false sends NOTIFY_RECODE, true
                // sends NOTIFY_STOP.
                if (!recordManager.params.started) {
                    VideoFragment.sendActionBroadcast(fragment, "NOTIFY_RECODE");
                } else {
                    VideoFragment.sendActionBroadcast(fragment, "NOTIFY_STOP");
                }
            }
        }
    }
}
