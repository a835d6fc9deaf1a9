/*
 * Binds a video list item. mapBindings fills a fourteen-slot array: slot 0 is the root
 * LinearLayout, slots 1 and 2 are the name and resolution text views, slot 3 is the included
 * native ad binding, and slots 4 to 13 are the id-mapped views. State lives in mDirtyFlags:
 * setVideoInfo sets 0x2, a change in the included binding sets 0x1, and invalidateAll sets 0x4 and
 * also invalidates the child. executeBindings takes and clears the flags, copies the video name
 * and resolution into their text views when 0x2 or 0x4 is set, then always runs the child's
 * bindings.
 */
package com.galvonor.screenrecorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.en.R;

public class LayoutGalvonorItemVideoBindingImpl extends LayoutGalvonorItemVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in total; the view at slot 0 includes the native ad layout, whose binding
        // is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_galvonor_item_native_ad_one"},
            new int[] {3},
            new int[] {R.layout.layout_galvonor_item_native_ad_one});
        // Maps each id to its slot, e.g. the more button to 9 and the native ad frame to 13; slots
        // 1 and 2 are absent because mapBindings fills them from their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csl_item, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.iv_thumb_image, 7);
        sViewsWithIds.put(R.id.tv_video_size, 8);
        sViewsWithIds.put(R.id.ib_more, 9);
        sViewsWithIds.put(R.id.ib_share, 10);
        sViewsWithIds.put(R.id.tv_video_duration, 11);
        sViewsWithIds.put(R.id.tv_is_new_video, 12);
        sViewsWithIds.put(R.id.fl_native_ad, 13);
    }
    // 0x1: nativeAdBinding, 0x2: videoInfo, 0x4: invalidate all
    public long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from slot 0, kept as a field so its tag can be cleared.
     */
    @NonNull
    public final LinearLayout mboundView0;

    public LayoutGalvonorItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 matches the slot count in sIncludes, covering the root, the two tagged text views,
        // the include and the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutGalvonorItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: index 0 is the included native ad binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (LayoutGalvonorItemNativeAdOneBinding) bindings[3]
            , (CardView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[13]
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[10]
            , (ImageView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );
        // Registers the included binding as a child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.nativeAdBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two bound text views carry binding tags that are cleared once they are mapped.
        this.tvVideoResolution.setTag(null);
        this.tvVideoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings tests the 0x6 mask, so this bit
                // also refreshes the text.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, because its bindings run inside this binding's
        // executeBindings.
        nativeAdBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (nativeAdBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the VideoInfo variable id, the same one passed to notifyPropertyChanged; any other
        // id returns false so the caller knows it was not accepted.
        if (6 == variableId) {
            setVideoInfo((VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoInfo(@Nullable VideoInfo VideoInfo) {
        this.mVideoInfo = VideoInfo;
        synchronized(this) {
            // Bit 0x2 marks the video as changed; executeBindings picks it up through the 0x6
            // mask.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of id 6, then schedules a rebind so the new name and
        // resolution are shown.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child, so both bindings follow one lifecycle.
        nativeAdBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included native ad binding; the cast result is unused, and only
        // fieldId decides the outcome.
        switch (localFieldId) {
            case 0 : {
                LayoutGalvonorItemNativeAdOneBinding nativeAd = (LayoutGalvonorItemNativeAdOneBinding) object;
                return onNativeAdChanged(fieldId);
            }
        }
        return false;
    }
    public final boolean onNativeAdChanged(int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, which requests a rebind; any other fieldId is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so changes that arrive during binding
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoInfoVideoName = null;
        String videoInfoVideoResolution = null;
        VideoInfo videoInfo = mVideoInfo;

        // 0x6 is the video bit (0x2) or the invalidate-all bit (0x4). For example, flags 0x1 give
        // 0x1 & 0x6 = 0 and skip the text, while flags 0x4 give 0x4 and refresh it.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null video leaves both strings null, so both text views receive null text.
                if (videoInfo != null) {
                    // read videoInfo.videoName
                    videoInfoVideoName = videoInfo.getVideoName();
                    // read videoInfo.videoResolution
                    videoInfoVideoResolution = videoInfo.getVideoResolution();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvVideoResolution, videoInfoVideoResolution);
            TextViewBindingAdapter.setText(this.tvVideoName, videoInfoVideoName);
        }
        // Runs the child's pending bindings after this binding's own, whichever bits were set.
        executeBindingsOn(nativeAdBinding);
    }
}
