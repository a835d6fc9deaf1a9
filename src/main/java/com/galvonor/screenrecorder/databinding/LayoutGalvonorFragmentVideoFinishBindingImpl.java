/*
 * Binds the video-finish screen's layout to a VideoEditFinishViewModel and a
 * VideoEditFinishFragment.ClickHandler. The constructor locates the views, wraps seven click
 * positions in PositionClickListener instances and calls invalidateAll. executeBindings then
 * attaches those listeners and sets each view's visibility from the model's progressVisible
 * LiveData. Every click returns through onItemClick, which acts on the handler's enclosing
 * fragment. setVariable, onFieldChange and invalidateAll only set bits in mDirtyFlags under a lock
 * and request a rebind, and executeBindings consumes those bits.
 */
package com.galvonor.screenrecorder.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;

import unnamed.PositionClickListener;
import unnamed.PreviewDirections;
import unnamed.ShareHelper;
import unnamed.ToastUtil;

public class LayoutGalvonorFragmentVideoFinishBindingImpl extends LayoutGalvonorFragmentVideoFinishBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps the layout ids of views that carry no binding tag to slots 11 to 17 of the bindings
     * array, so mapBindings can place those views too.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.iv_video_image, 12);
        sViewsWithIds.put(R.id.hs_share, 13);
        sViewsWithIds.put(R.id.bn_video, 14);
        sViewsWithIds.put(R.id.ad_container, 15);
        sViewsWithIds.put(R.id.qnet_native_single_image, 16);
        sViewsWithIds.put(R.id.tv_save_hint, 17);
    }

    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final ImageButton mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    /**
     * These listeners are created once in the constructor, and each forwards a fixed position to
     * onItemClick; for example, mCallback13 carries 2 and mCallback11 carries 1.
     */
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback9;

    // field value is dirty
    public long mDirtyFlags = -1L;

    public LayoutGalvonorFragmentVideoFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 18 view slots, indices 0 to 17: tagged views land at their tag
        // index, and the ids in sViewsWithIds fill slots 11 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private LayoutGalvonorFragmentVideoFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable, progressVisible, is
        // tracked, under local id 0. Slots 1, 3 and 6 to 17 go to the base class's named views,
        // and slots 0, 2, 4 and 5 are kept here.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[15], (com.youth.banner.Banner) bindings[14], (com.galvonor.screenrecorder.view.CircularProgressView) bindings[9], (android.widget.HorizontalScrollView) bindings[13], (android.widget.ImageButton) bindings[3], (android.widget.ImageButton) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[16], (android.widget.RelativeLayout) bindings[11], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[8], (android.view.View) bindings[7]);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        this.shareButton.setTag(null);
        this.statusText.setTag(null);
        this.thumbnail.setTag(null);
        this.playButton.setTag(null);
        this.progressText.setTag(null);
        this.progressBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 7);
        mCallback9 = new PositionClickListener(this, 6);
        mCallback15 = new PositionClickListener(this, 4);
        mCallback13 = new PositionClickListener(this, 2);
        mCallback14 = new PositionClickListener(this, 5);
        mCallback12 = new PositionClickListener(this, 3);
        mCallback11 = new PositionClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View item) {
        switch (position) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.this$0.onBackPressed();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    VideoEditFinishFragment finishFragment = fragment.this$0;
                    // The user may leave only after saving has finished: the branch marks the
                    // go-home evaluation path when one exists and posts TRUE to the shared break
                    // LiveData.
                    if (finishFragment.saveFinished) {
                        EvaluateShowPath evaluateShowPath = AppConfigViewModel.evaluateShowPath;
                        if (evaluateShowPath != null) {
                            evaluateShowPath.setEditFinishGoHome(true);
                        }
                        fragment.this$0.shareViewModel.boolLiveDataBreak.postValue(Boolean.TRUE);
                        break;
                    }
                    // leaving is not allowed while the video is still being saved
                    ToastUtil.show(finishFragment.context, "\u6b63\u5728\u4fdd\u5b58\uff0c\u6682\u4e0d\u80fd\u9000\u51fa");
                }
                break;
            }
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    VideoEditFinishFragment finishFragment = fragment.this$0;
                    // The edit, scan and path-toast branches do nothing until saveFinished is
                    // true; all three act on editViewModel.filePath.
                    if (!finishFragment.saveFinished) {
                        break;
                    }
                    try {
                        // A failed navigation is logged rather than thrown. The inner catch logs
                        // again only if the first log call itself throws.
                        NavHostFragment.findNavController(finishFragment).navigate(PreviewDirections.actionToVideoEdit(finishFragment.editViewModel.filePath));
                    } catch (Exception e) {
                        try {
                            BuglyLog.e(VideoEditFinishFragment.TAG, e.getMessage());
                        } catch (Exception e1) {
                            BuglyLog.e(VideoEditFinishFragment.TAG, e1.getMessage());
                        }
                    }
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    VideoEditFinishFragment finishFragment = fragment.this$0;
                    if (!finishFragment.saveFinished) {
                        break;
                    }
                    // Hands the saved file's path to ShareHelper.scanMedia together with the
                    // fragment's context.
                    ShareHelper.INSTANCE.scanMedia(finishFragment.context, finishFragment.editViewModel.filePath);
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    VideoEditFinishFragment finishFragment = fragment.this$0;
                    if (!finishFragment.saveFinished) {
                        break;
                    }
                    // The toast shows the string resource immediately followed by the file path,
                    // with no separator added between them.
                    ToastUtil.show(finishFragment.context,
                            fragment.this$0.getString(R.string.galvonor_toast_toast_has_have_to)
                            + fragment.this$0.editViewModel.filePath);
                }
                break;
            }
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    VideoEditFinishFragment finishFragment = fragment.this$0;
                    // Playback needs a finished save, a non-empty path and a file that exists on
                    // disk. The empty check runs first, so new File never receives a null path.
                    if (!finishFragment.saveFinished || TextUtils.isEmpty(finishFragment.editViewModel.filePath)
                            || !new File(fragment.this$0.editViewModel.filePath).exists()) {
                        break;
                    }
                    // Pops this screen before navigating, so the player replaces it on the back
                    // stack instead of sitting on top of it.
                    NavHostFragment.findNavController(fragment.this$0).popBackStack();
                    NavHostFragment.findNavController(fragment.this$0).navigate(PreviewDirections.actionToVideoPlayer(fragment.this$0.editViewModel.filePath));
                }
                break;
            }
            case 7: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                VideoEditFinishFragment.ClickHandler fragment = mClickHandler;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.this$0.showExitDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean videoViewModelProgressVisibleGetValue = null;
        int videoViewModelProgressVisibleViewVISIBLEViewGONE = 0;
        int videoViewModelProgressVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE = 0;
        boolean videoViewModelProgressVisibleSafeUnboxVideoViewModelProgressVisibleGetValue = false;
        LiveData<java.lang.Boolean> videoViewModelProgressVisible = null;
        VideoEditFinishViewModel videoViewModel = mViewModel;

        boolean videoViewModelProgressVisibleViewGONE = false;
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                if (videoViewModel != null) {
                    // read videoViewModel.progressVisible
                    videoViewModelProgressVisible = videoViewModel.progressVisible;
                }
                // Registers the current progressVisible as local field 0, replacing any earlier
                // one. With a null model it passes null, which drops the registration.
                updateLiveDataRegistration(0, videoViewModelProgressVisible);


                if (videoViewModelProgressVisible != null) {
                    // read videoViewModel.progressVisible.getValue()
                    videoViewModelProgressVisibleGetValue = videoViewModelProgressVisible.getValue();
                }


                // read safeUnbox(videoViewModel.progressVisible.getValue())
                videoViewModelProgressVisibleSafeUnboxVideoViewModelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(videoViewModelProgressVisibleGetValue);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (videoViewModelProgressVisibleSafeUnboxVideoViewModelProgressVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read !safeUnbox(videoViewModel.progressVisible.getValue())
                videoViewModelProgressVisibleViewGONE = !videoViewModelProgressVisibleSafeUnboxVideoViewModelProgressVisibleGetValue;
                // read safeUnbox(videoViewModel.progressVisible.getValue()) ? View.VISIBLE : View.GONE
                videoViewModelProgressVisibleViewVISIBLEViewGONE = ((videoViewModelProgressVisibleSafeUnboxVideoViewModelProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0xbL) != 0) {
                    if (videoViewModelProgressVisibleViewGONE) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read !safeUnbox(videoViewModel.progressVisible.getValue()) ? View.VISIBLE : View.GONE
                videoViewModelProgressVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE = ((videoViewModelProgressVisibleViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidation, because the listener objects
            // never change; for example, mboundView2 gets position 2 and statusText gets position
            // 1.
            this.mboundView2.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback14);
            this.playButton.setOnClickListener(mCallback9);
            this.shareButton.setOnClickListener(mCallback12);
            this.thumbnail.setOnClickListener(mCallback10);
            this.statusText.setOnClickListener(mCallback11);
        }
        // Worked values: when progressVisible is true, progressView, thumbnail, progressText and
        // progressBackground are shown and statusText is hidden. A false value, a null value or a
        // null model gives the reverse, because safeUnbox turns null into false.
        if ((dirtyFlags & 0xbL) != 0) {

            this.progressView.setVisibility(videoViewModelProgressVisibleViewVISIBLEViewGONE);
            this.statusText.setVisibility(videoViewModelProgressVisibleViewVISIBLEViewGONEViewVISIBLEViewGONE);
            this.thumbnail.setVisibility(videoViewModelProgressVisibleViewVISIBLEViewGONE);
            this.progressText.setVisibility(videoViewModelProgressVisibleViewVISIBLEViewGONE);
            this.progressBackground.setVisibility(videoViewModelProgressVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from invalidateAll until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, which is progressVisible, is observed; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        // local field 0 is the view model's progressVisible live data
        MutableLiveData<?> progressVisible = (MutableLiveData<?>) object;
        return onChangeViewModelProgressVisible(fieldId);
    }

    /**
     * Sets bit 0x1 and returns true so that a rebind is scheduled; any other field id returns
     * false and leaves the flags unchanged.
     */
    public final boolean onChangeViewModelProgressVisible(int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by 0x8. That single bit passes
            // the 0xb mask, so one pass still refreshes visibility and attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 12 is the view model, 2 the click handler
        if (12 == variableId) {
            // A value of the wrong type makes the cast throw ClassCastException; null is accepted
            // and clears the model.
            this.mViewModel = (VideoEditFinishViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == variableId) {
            this.mClickHandler = (VideoEditFinishFragment.ClickHandler) variable;
            synchronized (this) {
                // Bit 0x4 lies outside every mask that executeBindings tests, so the rebind does
                // no view work; clicks pick up the new handler when onItemClick reads it.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            // Unknown ids are left unset and reported with false.
            variableSet = false;
        }
        return variableSet;
    }
}
