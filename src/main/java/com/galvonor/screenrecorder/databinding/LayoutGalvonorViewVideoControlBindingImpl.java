/*
 * Binds a video-control layout with no variables. The constructor resolves the root plus four
 * views found by id, ties the root to this binding and requests a first pass. That pass only
 * clears the dirty flag, because no values are bound.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorViewVideoControlBindingImpl extends LayoutGalvonorViewVideoControlBinding {

    /**
     * Ids map to slots 1 to 4. The constructor reorders them for the super constructor: slot 4 is
     * the time bar, 1 the player view, 3 the time label and 2 the background view.
     */
    @Nullable
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        idIndexMap.put(R.id.player_view, 1);
        idIndexMap.put(R.id.view_gesture_background, 2);
        idIndexMap.put(R.id.tv_gesture_time, 3);
        idIndexMap.put(R.id.exo_gesture_progress, 4);
    }

    public LayoutGalvonorViewVideoControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // Five slots: slot 0 holds the root and slots 1 to 4 come from idIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private LayoutGalvonorViewVideoControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DefaultTimeBar) bindings[4], (PlayerView) bindings[1], (TextView) bindings[3], (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id without storing the value, since no variables are kept here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
