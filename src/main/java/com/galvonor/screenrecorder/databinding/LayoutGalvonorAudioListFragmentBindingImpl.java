/*
 * Binds the audio list layout. Views are mapped into slots, and the view model's isLoading
 * LiveData is observed to switch between the list and an included empty-list layout. The back
 * button navigates up. Each change sets a bit in mDirtyFlags under this object's lock, and
 * executeBindings consumes the bits in one pass, which also drives the included binding.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;
import com.galvonor.screenrecorder.ui.audio.AudioListViewModel;

import java.util.Objects;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

public class LayoutGalvonorAudioListFragmentBindingImpl extends LayoutGalvonorAudioListFragmentBinding
        implements PositionClickListener.ItemClickCallback
{
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the container in slot 2 holds the included empty-list layout, whose binding
        // goes in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"layout_galvonor_empty_audio_list"}, new int[]{4}, new int[]{R.layout.layout_galvonor_empty_audio_list});
        sViewsWithIds = new SparseIntArray();
        // ll_top is found by id and placed in slot 5; slots 0, 1 and 3 hold the root, the back
        // button and the list.
        sViewsWithIds.put(R.id.ll_top, 5);
    }

    @Nullable
    public final View.OnClickListener mOnItemClickListener;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout mboundView2;
    @Nullable
    public final LayoutGalvonorEmptyAudioListBinding mboundView4;
    /**
     * Bits: 0x1 isLoading value, 0x2 view model, 0x4 listener, 0x8 full invalidate.
     */
    public long mDirtyFlags = -1L;

    public LayoutGalvonorAudioListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutGalvonorAudioListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings)
    {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[5]
        );
        this.recyclerView.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LayoutGalvonorEmptyAudioListBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Given this binding as its callback with id 1, and attached to the back button only on a
        // full bind.
        mOnItemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xb mask as well, so a full invalidate redoes every view
            // update.
            mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 stores the view model and sets bit 0x2, so the next pass re-registers the
        // isLoading observer.
        if (12 == variableId) {
            this.mViewModel = (AudioListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            // Unknown ids return false. Id 2 sets bit 0x4, which no view update checks, because
            // onItemClick reads mListener at click time.
            if (2 != variableId) {
                return false;
            }
            this.mListener = (AudioListFragment.AudioBindingHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading LiveData; returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                MutableLiveData<?> viewModelIsLoading = (MutableLiveData<?>) object;
                return onViewModelDataChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onViewModelDataChanged(int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData in a data binding is only observed while a lifecycle owner is set, so the
        // included binding gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change made during this pass sets fresh
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        boolean viewModelIsNotLoading = false;
        AudioListViewModel viewModel = mViewModel;

        // 0xb is 0x1 | 0x2 | 0x8: the value changed, the view model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0xbL) != 0) {
            // read viewModel.isLoading
            LiveData<Boolean> viewModelIsLoading1 = null;
            if (viewModel != null) {
                viewModelIsLoading1 = viewModel.isLoading;
            }
            // Moves slot 0's observer to the current view model's LiveData, or clears it when the
            // view model is null.
            updateLiveDataRegistration(0, viewModelIsLoading1);

            // read viewModel.isLoading.getValue()
            viewModelIsLoading = ViewDataBinding.safeUnbox((viewModelIsLoading1 != null) ? viewModelIsLoading1.getValue() : null);
            viewModelIsNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelIsLoading));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The two views always get opposite flags: loading true gives the list false and the
            // empty-list root true.
            PreviewDirections.setVisible(this.recyclerView, viewModelIsNotLoading);
            PreviewDirections.setVisible(this.mboundView4.getRoot(), viewModelIsLoading);
        }
        // The click listener is attached only on a full invalidate, since it never changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mOnItemClickListener);
        }
        ViewDataBinding.executeBindingsOn(mboundView4);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // With no listener set the click does nothing; otherwise it navigates up from the
        // handler's fragment.
        AudioListFragment.AudioBindingHandler listener = mListener;
        boolean listenerNotnull = (listener != null);
        if (listenerNotnull) {
            AudioListFragment audioListFragment = listener.audioListFragment;
            // Throws NullPointerException when the handler holds no fragment.
            Objects.requireNonNull(audioListFragment);
            
            String TAG = AudioListFragment.TAG;
            NavHostFragment.findNavController(audioListFragment).navigateUp();
        }
    }
}
