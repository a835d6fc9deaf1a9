/*
 * Binds the video editing layout to a VideoEditViewModel and a fragment callback, using a
 * dirty-flag bitmask to decide which views a rebind touches. LiveData changes arrive through
 * onFieldChange, and each one sets one bit. setVariable sets a bit for each of its two variables,
 * and invalidateAll sets 0x200, which every mask in executeBindings includes. executeBindings
 * snapshots and clears the mask, re-reads and re-registers only the LiveData whose bits are set,
 * then pushes those values to the views. Twelve PositionClickListener instances send clicks into
 * onItemClick with their case number, and onItemClick reads the fragment callback at click time
 * and calls into the fragment.
 */
package com.galvonor.screenrecorder.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.VideoEditReverseDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import com.galvonor.screenrecorder.view.OverView;
import com.tencent.bugly.crashreport.BuglyLog;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import unnamed.LogUtils;
import unnamed.MediaInfo;
import unnamed.MediaInfoUtils;
import unnamed.PositionClickListener;
import unnamed.PreviewDirections;
import unnamed.ReverseDialogListener;
import unnamed.TextStickerLayout;
import unnamed.ToastUtil;

/**
 * 生成的数据绑定类-
 */
public class LayoutGalvonorVideoEditFragmentBindingImpl extends LayoutGalvonorVideoEditFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps five view ids to slots 20–24 of the 25-slot array filled by mapBindings; the
     * constructor casts those slots to the views it passes to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // view holders
    @NonNull
    public final LinearLayout controlsLayout2;
    @NonNull
    public final LinearLayout timelineLayout;
    @NonNull
    public final HorizontalScrollView timelineScroll;
    @NonNull
    public final TextView cutLabel;
    @NonNull
    public final TextView saveLabel;
    @NonNull
    public final TextView exportLabel;
    @NonNull
    public final TextView speedLabel;
    @NonNull
    public final TextView reverseLabel;
    @NonNull
    public final TextView backLabel;
    @NonNull
    public final TextView filterLabel;
    @NonNull
    public final TextView rotateLabel;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton undoButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Built once in the constructor, each is a PositionClickListener holding the case number that
     * onItemClick switches on; executeBindings attaches them on the 0x200 pass.
     */
    @Nullable
    public final View.OnClickListener exportListener;
    @Nullable
    public final View.OnClickListener cutListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener rotateListener;
    @Nullable
    public final View.OnClickListener reverseListener;
    @Nullable
    public final View.OnClickListener speedListener;
    @Nullable
    public final View.OnClickListener saveListener;
    @Nullable
    public final View.OnClickListener undoListener;
    @Nullable
    public final View.OnClickListener shareListener;
    @Nullable
    public final View.OnClickListener filterListener;
    @Nullable
    public final View.OnClickListener closeListener;
    @Nullable
    public final View.OnClickListener speedUpListener;
    /**
     * Bit layout: 0x1 to 0x40 are one bit each for observed LiveData slots 0 to 6, 0x80 marks the
     * view model as set, 0x100 marks the fragment callback as set, and 0x200 requests a full
     * rebind. Outside the constructor it is read and written under synchronized(this).
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.rl_player, 20);
        viewIdToIndex.put(R.id.rc_subtitle_layout, 21);
        viewIdToIndex.put(R.id.rc_watemark_layout, 22);
        viewIdToIndex.put(R.id.ov_fill_over, 23);
        viewIdToIndex.put(R.id.timeBar, 24);
    }

    /**
     * Lets mapBindings walk root and collect 25 views, then hands that array to the private
     * constructor.
     */
    public LayoutGalvonorVideoEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 25, null, viewIdToIndex));
    }

    private LayoutGalvonorVideoEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 7 as the local field count, matching the seven LiveData slots 0 to 6 that
        // executeBindings registers, along with the ten views the superclass declares.
        super(bindingComponent, root, 7, (CropImageView) bindings[5], (FrameLayout) bindings[19], (LinearLayout) bindings[7], (OverView) bindings[23], (PlayerView) bindings[4], (RelativeLayout) bindings[21], (RelativeLayout) bindings[22], (RelativeLayout) bindings[20], (DefaultTimeBar) bindings[24], (TextView) bindings[3]);
        // invalidateAll at the end of the constructor overwrites this with 0x200.
        this.dirtyFlags = -1L;
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.cropImage.setTag(null);
        this.frameContainer.setTag(null);
        this.linearContainer.setTag(null);
        this.controlsLayout2 = (LinearLayout) bindings[0];
        this.controlsLayout2.setTag(null);
        this.timelineLayout = (LinearLayout) bindings[1];
        this.timelineLayout.setTag(null);
        this.timelineScroll = (HorizontalScrollView) bindings[10];
        this.timelineScroll.setTag(null);
        this.cutLabel = (TextView) bindings[11];
        this.cutLabel.setTag(null);
        this.saveLabel = (TextView) bindings[12];
        this.saveLabel.setTag(null);
        this.exportLabel = (TextView) bindings[13];
        this.exportLabel.setTag(null);
        this.speedLabel = (TextView) bindings[14];
        this.speedLabel.setTag(null);
        this.reverseLabel = (TextView) bindings[15];
        this.reverseLabel.setTag(null);
        this.backLabel = (TextView) bindings[16];
        this.backLabel.setTag(null);
        this.filterLabel = (TextView) bindings[17];
        this.filterLabel.setTag(null);
        this.rotateLabel = (TextView) bindings[18];
        this.rotateLabel.setTag(null);
        this.closeButton = (ImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.undoButton = (ImageButton) bindings[6];
        this.undoButton.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.playerView.setTag(null);
        this.videoTimeText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        exportListener = new PositionClickListener(this, 7);
        cutListener = new PositionClickListener(this, 5);
        backListener = new PositionClickListener(this, 3);
        rotateListener = new PositionClickListener(this, 12);
        reverseListener = new PositionClickListener(this, 10);
        speedListener = new PositionClickListener(this, 8);
        saveListener = new PositionClickListener(this, 6);
        undoListener = new PositionClickListener(this, 4);
        shareListener = new PositionClickListener(this, 2);
        filterListener = new PositionClickListener(this, 11);
        closeListener = new PositionClickListener(this, 1);
        speedUpListener = new PositionClickListener(this, 9);
        // Sets the 0x200 bit so the first pass binds every view, which includes attaching the
        // listeners created above.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is set, from the moment a change arrives until the
     * executeBindings pass that consumes it.
     */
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
            // This replaces the mask rather than ORing into it, so bits 0x80 and 0x100 are
            // dropped; 0x200 already selects every binding block.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than 12 (view model) and 2 (fragment callback) and leaves
        // the fields untouched. Setting either one records its bit, notifies observers of that id
        // and schedules a rebind.
        boolean variableSet = true;
        if (12 == variableId) {
            this.mViewModel = (VideoEditViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == variableId) {
            this.mFragmentCallback = (VideoEditFragment.VideoEditFragmentRef) variable;
            synchronized (this) {
                // No mask in executeBindings tests 0x100, so this bit only triggers a rebind pass;
                // clicks read mFragmentCallback directly when they happen.
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed LiveData slot to its bit, following the registrations in
        // executeBindings: slot 0 is enabled, 1 showTip, 2 ready, 3 saving, 4 endTimeText, 5
        // hasChanges, 6 startTimeText. For example, when ready changes, slot 2 sets 0x4, and the
        // next pass matches only the 0x284 blocks and updates undoButton. An unknown slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onEnabledChangedFlag(fieldId);
            case 1:
                return onVisibleChangedFlag(fieldId);
            case 2:
                return onSpeedChangedFlag(fieldId);
            case 3:
                return onCaseChangedFlag(fieldId);
            case 4:
                return onPathChangedFlag(fieldId);
            case 5:
                return onSubtitleChangedFlag(fieldId);
            case 6:
                return onTitleChangedFlag(fieldId);
        }
        return false;
    }

    public final boolean onEnabledChangedFlag(int fieldId) {
        // Only field id 0, a change of the whole value, marks the bit and returns true; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onVisibleChangedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSpeedChangedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onCaseChangedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onPathChangedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSubtitleChangedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChangedFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Each LiveData is re-read only when its own bit, 0x80 or 0x200 is set. The locals start
        // as null or false, so a missing view model binds empty text and false flags.
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives mid-pass sets a
        // fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabledGet = false;
        LiveData<Boolean> enabled = null;
        boolean visibleGet = false;
        String endTimeTextGet = null;
        boolean resultLiveDataGet = false;
        VideoEditViewModel viewModel = mViewModel;
        LiveData<Boolean> visible = null;
        boolean savingGet = false;
        LiveData<String> endTimeText = null;
        LiveData<String> startTimeText = null;
        String startTimeTextGet = null;
        LiveData<Boolean> resultLiveData = null;
        LiveData<Boolean> saving = null;
        LiveData<Boolean> readyLiveData = null;
        boolean readyLiveDataGet = false;

        // 0x2ff covers all LiveData bits plus 0x80 and 0x200 and leaves out only 0x100, so a
        // change to the fragment callback alone reads nothing.
        if ((dirtyFlags & 0x2ffL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    enabled = viewModel.enabled;
                }
                // Re-registering after a view model change moves the slot's observer to the new
                // LiveData; with a null view model the slot is registered with null.
                updateLiveDataRegistration(0, enabled);


                if (enabled != null) {
                    // safeUnbox turns a null value into false.
                    enabledGet = ViewDataBinding.safeUnbox(enabled.getValue());
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                if (viewModel != null) {
                    // Slot 1 observes showTip, and its value later drives cropImage.
                    visible = viewModel.showTip;
                }
                updateLiveDataRegistration(1, visible);


                if (visible != null) {
                    visibleGet = ViewDataBinding.safeUnbox(visible.getValue());
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                if (viewModel != null) {
                    endTimeText = viewModel.endTimeText;
                }
                updateLiveDataRegistration(4, endTimeText);


                if (endTimeText != null) {
                    endTimeTextGet = endTimeText.getValue();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                if (viewModel != null) {
                    startTimeText = viewModel.startTimeText;
                }
                updateLiveDataRegistration(6, startTimeText);


                if (startTimeText != null) {
                    startTimeTextGet = startTimeText.getValue();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                if (viewModel != null) {
                    // hasChanges fills slot 5 and decides whether videoTimeText is enabled.
                    resultLiveData = viewModel.hasChanges;
                }
                updateLiveDataRegistration(5, resultLiveData);


                if (resultLiveData != null) {
                    resultLiveDataGet = ViewDataBinding.safeUnbox(resultLiveData.getValue());
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                if (viewModel != null) {
                    saving = viewModel.saving;
                }
                updateLiveDataRegistration(3, saving);


                if (saving != null) {
                    savingGet = ViewDataBinding.safeUnbox(saving.getValue());
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                if (viewModel != null) {
                    readyLiveData = viewModel.ready;
                }
                updateLiveDataRegistration(2, readyLiveData);


                if (readyLiveData != null) {
                    readyLiveDataGet = ViewDataBinding.safeUnbox(readyLiveData.getValue());
                }
            }
        }
        // View updates run after all the reads, each gated by the same mask as the read that feeds
        // it, so a view is touched only when its source changed.
        if ((dirtyFlags & 0x282L) != 0) {

            PreviewDirections.setVisible(this.cropImage, visibleGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            PreviewDirections.setVisible(this.frameContainer, savingGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            PreviewDirections.setVisible(this.linearContainer, enabledGet);
            PreviewDirections.setVisible(this.timelineLayout, enabledGet);
            PreviewDirections.setVisible(this.timelineScroll, enabledGet);
        }
        // Listeners are attached only on a full rebind. The case that runs is set by the
        // listener's number, not by the view or field name: closeButton gets 1, videoTimeText 2,
        // playerView 3, undoButton 4, cutLabel 5, saveLabel 6, exportLabel 7, speedLabel 8,
        // reverseLabel 9, backLabel 10, filterLabel 11 and rotateLabel 12.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cutLabel.setOnClickListener(cutListener);
            this.saveLabel.setOnClickListener(saveListener);
            this.exportLabel.setOnClickListener(exportListener);
            this.speedLabel.setOnClickListener(speedListener);
            this.reverseLabel.setOnClickListener(speedUpListener);
            this.backLabel.setOnClickListener(reverseListener);
            this.filterLabel.setOnClickListener(filterListener);
            this.rotateLabel.setOnClickListener(rotateListener);
            this.closeButton.setOnClickListener(closeListener);
            this.undoButton.setOnClickListener(undoListener);
            this.playerView.setOnClickListener(backListener);
            this.videoTimeText.setOnClickListener(shareListener);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            PreviewDirections.setVisible(this.undoButton, readyLiveDataGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, endTimeTextGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, startTimeTextGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.videoTimeText.setEnabled(resultLiveDataGet);

        }
    }

    // callbacks
    @Override
    public final void onItemClick(int adapterPos, View view) {
        // localize variables for thread safety
        VideoEditFragment.VideoEditFragmentRef fragmentCallback = mFragmentCallback;
        // fragmentCallback != null
        boolean fragmentCallbackJavaLangObjectNull = false;


        // A null callback makes every case a no-op, and an adapterPos outside 1 to 12 matches no
        // case.
        fragmentCallbackJavaLangObjectNull = (fragmentCallback) != (null);
        switch (adapterPos) {
            case 1: {
                if (fragmentCallbackJavaLangObjectNull) {
                    // Hands off to the fragment's onBackPressed.
                    fragmentCallback.this$0.onBackPressed();
                }
                break;
            }
            case 2: {
                if (fragmentCallbackJavaLangObjectNull) {
                    // Checks that the file at videoPath still exists; if it does not, a toast is
                    // shown and handleSave is skipped.
                    if (!new File(fragmentCallback.this$0.videoPath).exists()) {
                        ToastUtil.show(fragmentCallback.this$0.activity, "\u6587\u4ef6\u4e0d\u5b58\u5728\uff01");
                        break;
                    }
                    VideoEditFragment fragment = fragmentCallback.this$0;
                    VideoEditFragment.handleSave(fragment);
                }
                break;
            }
            case 3: {
                if (fragmentCallbackJavaLangObjectNull) {
                    // Cases 3 and 4 both call togglePlayback on the callback itself rather than on
                    // the fragment.
                    fragmentCallback.togglePlayback();
                }
                break;
            }
            case 4: {
                if (fragmentCallbackJavaLangObjectNull) {
                    fragmentCallback.togglePlayback();
                }
                break;
            }
            case 5: {
                if (fragmentCallbackJavaLangObjectNull) {
                    // an unreadable media info passes the duration check
                    MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(fragmentCallback.this$0.videoPath);
                    // Trimming needs a duration above 1 second. For example, a parsed "0.8" is at
                    // most 1.0, so a toast is shown and initVideoTrim is skipped.
                    if ((mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 2.0F) <= 1.0F) {
                        ToastUtil.show(fragmentCallback.this$0.activity,
                                "\u89c6\u9891\u65f6\u957f\u5c0f\u4e8e1\u79d2\uff0c\u4e0d\u53ef\u526a\u8f91");
                        break;
                    }
                    fragmentCallback.this$0.initVideoTrim();
                }
                break;
            }
            case 6: {
                if (fragmentCallbackJavaLangObjectNull) {
                    VideoEditFragment fragment = fragmentCallback.this$0;
                    fragment.initAudio();
                }
                break;
            }
            case 7: {
                if (fragmentCallbackJavaLangObjectNull) {
                    VideoEditFragment fragment = fragmentCallback.this$0;
                    fragment.initSticker();
                }
                break;
            }
            case 8: {
                if (fragmentCallbackJavaLangObjectNull) {
                    VideoEditFragment fragment = fragmentCallback.this$0;
                    fragment.initCrop();
                }
                break;
            }
            case 9: {
                if (fragmentCallbackJavaLangObjectNull) {
                    MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(fragmentCallback.this$0.videoPath);
                    // The same check with a 3-second floor and a 4.0 fallback for unreadable info:
                    // "3" is blocked, while "3.5" reaches initSpeed.
                    if ((mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 4.0F) <= 3.0F) {
                        ToastUtil.show(fragmentCallback.this$0.activity,
                                "\u89c6\u9891\u65f6\u957f\u5c0f\u4e8e3\u79d2\uff0c\u4e0d\u53ef\u52a0\u901f");
                        break;
                    }
                    fragmentCallback.this$0.initSpeed();
                }
                break;
            }
            case 10: {
                if (fragmentCallbackJavaLangObjectNull) {
                    // TextUtils.isEmpty treats null and "" alike, so the dialog path runs until a
                    // reversed path has been stored.
                    if (!TextUtils.isEmpty(fragmentCallback.this$0.viewModel.reversedPath)) {
                        // swap the current video with the already reversed one
                        VideoEditFragment fragment = fragmentCallback.this$0;
                        VideoEditViewModel viewModel = fragment.viewModel;
                        String reversedPath = viewModel.reversedPath;
                        // Swapping rather than overwriting lets a second press return to the
                        // earlier file: with videoPath A and reversedPath B, one press leaves B
                        // playing and A stored.
                        viewModel.reversedPath = fragment.videoPath;
                        fragment.videoPath = reversedPath;
                        // The player is rebuilt and the media source prepared for the new path
                        // before the section seek layout, if present, is pointed at that path.
                        fragment.initPlayer();
                        fragmentCallback.this$0.prepareMediaSource();
                        TextStickerLayout stickerLayout = fragmentCallback.this$0.stickerView;
                        if (stickerLayout != null && stickerLayout.getmSectionSeekLayout() != null) {
                            fragmentCallback.this$0.stickerView.getmSectionSeekLayout().setVideoPath(fragmentCallback.this$0.videoPath);
                        }
                        VideoEditFragment updatedFragment = fragmentCallback.this$0;
                        VideoEditViewModel updatedViewModel = updatedFragment.viewModel;
                        // needSaveOriginal follows whether the now-current path contains
                        // "_edited", and updateChanged is called after it.
                        updatedViewModel.needSaveOriginal = updatedFragment.videoPath.contains("_edited");
                        updatedViewModel.updateChanged();
                        break;
                    }
                    String videoPath = fragmentCallback.this$0.videoPath;
                    // With no reversed file yet, a dialog is shown with the current path as its
                    // input and a listener built from the callback.
                    ReverseDialogListener listener = new ReverseDialogListener(fragmentCallback);
                    VideoEditReverseDialog dialog = new VideoEditReverseDialog();
                    dialog.inputPath = videoPath;
                    dialog.reverseDialogListener = listener;
                    dialog.show(fragmentCallback.this$0.activity.getSupportFragmentManager(), "VideoEditReverseDialog");
                }
                break;
            }
            case 11: {
                if (fragmentCallbackJavaLangObjectNull) {
                    VideoEditFragment fragment = fragmentCallback.this$0;
                    fragment.initWatermark();
                }
                break;
            }
            case 12: {
                if (fragmentCallbackJavaLangObjectNull) {
                    MediaInfo mediaInfo = MediaInfoUtils.getMediaInfo(fragmentCallback.this$0.videoPath);
                    // Unreadable info falls back to 1.0, which passes, so only a parsed duration
                    // of 0 or below shows the toast. The player's own duration is logged before
                    // the check either way.
                    float duration = mediaInfo != null ? Float.parseFloat(mediaInfo.getDuration()) : 1.0F;
                    BuglyLog.d(VideoEditFragment.TAG,
                            LogUtils.newBuilder("exoPlayer.getDuration():").append(fragmentCallback.this$0.getDuration()).toString());
                    if (duration <= 0.0F) {
                        ToastUtil.show(fragmentCallback.this$0.activity,
                                "\u89c6\u9891\u65e0\u5185\u5bb9\uff0c\u4e0d\u53ef\u65cb\u8f6c");
                        break;
                    }
                    VideoEditFragment fragment = fragmentCallback.this$0;
                    // Rotation advances in 90-degree steps and wraps: 270 + 90 gives 360, and 360
                    // % 360 is 0.
                    fragment.setRotation((fragment.binding.playerView.getRotation() + 90.0F) % 360.0F);
                }
                break;
            }
        }
    }
}
