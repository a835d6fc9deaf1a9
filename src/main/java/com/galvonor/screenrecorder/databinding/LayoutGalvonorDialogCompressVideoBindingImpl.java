/*
 * Binds the compress-video dialog layout, which has no variables or observed fields. Fifteen views
 * are mapped by id into slots and handed to the parent constructor, and only a dirty flag is kept.
 * invalidateAll sets that flag and executeBindings clears it, so hasPendingBindings is true only
 * between the two.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorDialogCompressVideoBindingImpl extends LayoutGalvonorDialogCompressVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every child is found by id, and slot 0 is left for the root; for example, ib_close goes
        // to slot 2 and becomes closeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_video_compress, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.seek_video_resolution, 4);
        sViewsWithIds.put(R.id.tv_video_resolution, 5);
        sViewsWithIds.put(R.id.tv_resolution, 6);
        sViewsWithIds.put(R.id.seek_video_bitrate, 7);
        sViewsWithIds.put(R.id.tv_video_bitrate, 8);
        sViewsWithIds.put(R.id.tv_bitrate, 9);
        sViewsWithIds.put(R.id.video_image_back, 10);
        sViewsWithIds.put(R.id.iv_video_image, 11);
        sViewsWithIds.put(R.id.tv_video_duration, 12);
        sViewsWithIds.put(R.id.tv_video_size, 13);
        sViewsWithIds.put(R.id.tv_compress, 14);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LayoutGalvonorDialogCompressVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one for the root plus the fourteen ids above; no included layouts are
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutGalvonorDialogCompressVideoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings)
    {
        // Slot indexes follow the id table: slot 7 is seek_video_bitrate for bitrateSeekBar, and
        // slot 4 is seek_video_resolution for resolutionSeekBar.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageView) bindings[11]
                , (SeekBar) bindings[7]
                , (SeekBar) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (View) bindings[10]
                , (View) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag bit, so a first bind is pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and reports true, without storing anything or scheduling a
        // rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Binding only clears the flag; no view is updated here.
            mDirtyFlags = 0x0L;
        }
    }
}
