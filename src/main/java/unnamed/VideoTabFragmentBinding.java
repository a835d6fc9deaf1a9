/*
 * A data binding with no variables for a layout of a root and one FrameLayout. The constructor
 * maps the two views once, and mDirtyFlags only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ym.screenrecorder.R;

/**
 * Binding of mabu_video_tab_fragment: the ad container under the tabs. It has no variables.
 */
public class VideoTabFragmentBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    @NonNull
    public final FrameLayout adContainer;
    /**
     * Starts at -1, with all bits set, so a bind is pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Maps ad_container to slot 1 of the bindings array; slot 0 is the root.
        idIndexMap.put(R.id.ad_container, 1);
    }

    public VideoTabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idIndexMap));
    }

    private VideoTabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks one pending bind. requestRebind then schedules executeBindings, which
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized like the writers in invalidateAll and executeBindings, so it reads the
            // flags they last wrote.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; running only resets the flags, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
