/*
 * Binds the record screen layout: it maps the inflated views, attaches seven click listeners, and
 * copies five string LiveData values and a recording flag from a RecordViewModel into the views.
 * Each listener is a PositionClickListener holding an item number, and a click routes that number
 * back into onItemClick. onItemClick reads the current ClickHandler at click time, then opens a
 * SingleChoiceDialog, sends a broadcast, posts an event or navigates. Pending work is kept as bits
 * in mDirtyFlags: LiveData callbacks arrive through onFieldChange, setVariable marks new variables
 * and invalidateAll marks everything. Each rebind runs executeBindings, which clears the bits,
 * refreshes only the views they cover, then runs the included toolbar binding.
 */
package com.galvonor.screenrecorder.databinding;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Range;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.record.RecordFragment;
import com.galvonor.screenrecorder.ui.record.RecordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.CodecUtils;
import unnamed.DirectionDialogListener;
import unnamed.FpsChoiceCallback;
import unnamed.LogUtils;
import unnamed.PositionClickListener;
import unnamed.RecordChoiceListener;
import unnamed.RecordCountDownListener;
import unnamed.ScreenRecordManager;

/**
 * Implements ItemClickCallback so the seven PositionClickListener instances can call onItemClick
 * with their item number.
 */
public class LayoutGalvonorRecordFragmentBindingImpl extends LayoutGalvonorRecordFragmentBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, one per view index produced by mapBindings; slot 0, the root, holds one
        // include, the toolbar layout, which lands at view index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includeAttributes = new String[]{"layout_galvonor_include_toolbar"};
        int[] includeLayouts = new int[]{9};
        int[] includeIds = new int[]{R.layout.layout_galvonor_include_toolbar};
        sIncludes.setIncludes(0, includeAttributes, includeLayouts, includeIds);
        // Views that have ids but no binding expressions get fixed indices 10 and 11, so the
        // constructor can pick them out of the views array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_video, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each listener is created once in the constructor and attached to its view in executeBindings
     * only when bit 512 is set.
     */
    @Nullable
    public final View.OnClickListener recordToggleListener;
    @Nullable
    public final View.OnClickListener directionListener;
    @Nullable
    public final View.OnClickListener qualityListener;
    @Nullable
    public final View.OnClickListener resetListener;
    @Nullable
    public final View.OnClickListener countDownListener;
    @Nullable
    public final View.OnClickListener frameRateListener;
    @Nullable
    public final View.OnClickListener galleryListener;
    /**
     * Bit map of pending work: 1 toolbar, 2 countdown, 4 fps, 8 direction, 16 duration, 32
     * isRecording, 64 quality, 128 new view model, 256 new click handler, 512 full refresh. It
     * starts with every bit set, but the constructor's invalidateAll replaces that with 512.
     */
    public long mDirtyFlags = -1L;

    public LayoutGalvonorRecordFragmentBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // mapBindings walks the view tree and returns 12 entries indexed as laid out in sIncludes
        // and sViewsWithIds; the private constructor then casts them.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutGalvonorRecordFragmentBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root, Object[] views) {
        // The 7 is the count of local observable fields, ids 0 to 6 as dispatched in
        // onFieldChange; view indices 1 to 8 are the tagged views, 9 is the toolbar include, and
        // 10 and 11 are the id-only views.
        super(bindings, root, 7, (Guideline) views[11], (ImageView) views[6], (LinearLayout) views[10],
                (LayoutGalvonorIncludeToolbarBinding) views[9], (AppCompatTextView) views[8], (AppCompatTextView) views[7],
                (TextView) views[5], (TextView) views[4], (TextView) views[3], (TextView) views[2], (TextView) views[1]);
        // find views
        iconImage.setTag(null);
        rootLayout = (ConstraintLayout) views[0];
        // The binding tags that mapBindings used to find each view are cleared once the views are
        // mapped.
        rootLayout.setTag(null);
        // Marks the toolbar binding as contained in this one; every executeBindings pass ends by
        // running it.
        setContainedBinding(toolbarBinding);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        fourthText.setTag(null);
        fifthText.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        recordToggleListener = new PositionClickListener(this, 5);
        // The second argument is the item number handed back to onItemClick: 1 fourthText, 2
        // thirdText, 3 secondText, 4 firstText, 5 iconImage, 6 secondLabel, 7 firstLabel, as wired
        // in executeBindings.
        directionListener = new PositionClickListener(this, 3);
        qualityListener = new PositionClickListener(this, 1);
        resetListener = new PositionClickListener(this, 6);
        countDownListener = new PositionClickListener(this, 4);
        frameRateListener = new PositionClickListener(this, 2);
        galleryListener = new PositionClickListener(this, 7);
        // Sets mDirtyFlags to 512 and schedules the first executeBindings, which attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 5, the isRecording LiveData. Only fieldId 0
     * sets bit 32, which later refreshes iconImage's selected state; any other fieldId returns
     * false and schedules nothing.
     */
    public final boolean markRecordingStateChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int itemId, View view) {
        // itemId is the number each PositionClickListener was built with; a number outside 1 to 7
        // does nothing.
        switch (itemId) {
            case 1: {
                // The handler is read at click time, so a handler set after binding is still used;
                // if none is set, the click is ignored.
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                Objects.requireNonNull(handler);
                SingleChoiceDialog dialog = new SingleChoiceDialog();
                dialog.listener = new RecordChoiceListener(handler);
                String[] qualities = handler.owner.hostActivity.getResources().getStringArray(R.array.qualitys);
                String text = handler.owner.binding4.fourthText.getText().toString();
                // The current value is the text after the full-width colon in the bound label,
                // e.g. "A：B" gives "B". Text without that colon makes index 1 throw
                // ArrayIndexOutOfBoundsException.
                String current = text.split("：")[1];
                // indexOfItem matches the current value against the option array to give the
                // preselected index.
                LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", RecordFragment.indexOfItem(handler.owner, qualities, current));
                // The Bundle returned here is given the option array and then becomes the dialog's
                // arguments.
                Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE", handler.owner.hostActivity.getResources().getString(R.string.galvonor_video_quality));
                bundle.putStringArray("ARGUMENTS_ARRAY", qualities);
                dialog.setArguments(bundle);
                dialog.show(handler.owner.getChildFragmentManager(), "SingleChoiceDialog");
                break;
            }
            case 2: {
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                Objects.requireNonNull(handler);
                SingleChoiceDialog dialog = new SingleChoiceDialog();
                dialog.listener = new FpsChoiceCallback(handler);
                String[] fps = handler.owner.hostActivity.getResources().getStringArray(R.array.framerates);
                Objects.requireNonNull(handler.owner);
                int maxRate = 0;
                // The frame-rate options depend on the device's AVC (H.264) encoder; if no encoder
                // is found, maxRate stays 0 and no extra entry is added.
                MediaCodecInfo info = CodecUtils.findEncoder(MediaFormat.MIMETYPE_VIDEO_AVC);
                if (info != null) {
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    MediaCodecInfo.VideoCapabilities videos = capabilities.getVideoCapabilities();
                    Range<Integer> range = videos.getSupportedFrameRates();
                    Comparable<? extends Integer> upper = range.getUpper();
                    // Takes the upper bound of the supported frame-rate range, e.g. a range of 1
                    // to 120 gives maxRate 120.
                    maxRate = Integer.parseInt(upper.toString());
                }
                // devices whose encoder goes above 60 fps also get the "max" entry
                if (maxRate > 60) {
                    List<String> list = new ArrayList<>(Arrays.asList(fps));
                    list.add(0, handler.owner.getString(R.string.galvonor_text_fps_max));
                    // The target array has exactly the list's size, n + 1, so toArray fills it
                    // directly. The new entry sits at index 0 and shifts the others by one, and
                    // the index lookup below uses this extended array.
                    fps = list.toArray(new String[fps.length + 1]);
                }
                // thirdText is the view bound to the fps LiveData, so it shows the current
                // selection.
                String text = handler.owner.binding4.thirdText.getText().toString();
                String current = text.split("：")[1];
                LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", RecordFragment.indexOfItem(handler.owner, fps, current));
                Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE", handler.owner.hostActivity.getResources().getString(R.string.galvonor_frame_fps));
                bundle.putStringArray("ARGUMENTS_ARRAY", fps);
                dialog.setArguments(bundle);
                dialog.show(handler.owner.getChildFragmentManager(), "SingleChoiceDialog");
                break;
            }
            case 3: {
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                Objects.requireNonNull(handler);
                SingleChoiceDialog dialog = new SingleChoiceDialog();
                dialog.listener = new DirectionDialogListener(handler);
                String[] orientations = handler.owner.hostActivity.getResources().getStringArray(R.array.directions);
                // secondText is the view bound to the direction LiveData.
                String text = handler.owner.binding4.secondText.getText().toString();
                String current = text.split("：")[1];
                LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", RecordFragment.indexOfItem(handler.owner, orientations, current));
                Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE", handler.owner.hostActivity.getResources().getString(R.string.galvonor_video_direction));
                bundle.putStringArray("ARGUMENTS_ARRAY", orientations);
                dialog.setArguments(bundle);
                dialog.show(handler.owner.getChildFragmentManager(), "SingleChoiceDialog");
                break;
            }
            case 4: {
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                Objects.requireNonNull(handler);
                SingleChoiceDialog dialog = new SingleChoiceDialog();
                dialog.listener = new RecordCountDownListener(handler);
                String[] countDowns = handler.owner.hostActivity.getResources().getStringArray(R.array.array_countDown_item);
                // firstText is the view bound to the countdown LiveData.
                String text = handler.owner.binding4.firstText.getText().toString();
                String current = text.split("：")[1];
                LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", RecordFragment.indexOfItem(handler.owner, countDowns, current));
                Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE", handler.owner.hostActivity.getResources().getString(R.string.galvonor_setting_countDown_title));
                bundle.putStringArray("ARGUMENTS_ARRAY", countDowns);
                dialog.setArguments(bundle);
                dialog.show(handler.owner.getChildFragmentManager(), "SingleChoiceDialog");
                break;
            }
            case 5: {
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                RecordFragment owner = handler.owner;
                ScreenRecordManager rfm = owner.recorderState;
                // Without a recorder state object, the tap does nothing.
                if (rfm == null)
                    return;
                // params.started picks one of two broadcast actions. iconImage's selected state is
                // not changed here; it follows isRecording through executeBindings.
                if (rfm.params.started)
                    RecordFragment.sendFloatingWindowBroadcast(owner, "NOTIFY_STOP");
                else
                    RecordFragment.sendFloatingWindowBroadcast(owner, "NOTIFY_RECODE");
                break;
            }
            case 6: {
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                // postValue queues the value for delivery on the main thread, so observers of
                // recordEvent receive 1 there.
                handler.owner.shareViewModel.recordEvent.postValue(1);
                break;
            }
            case 7: {
                RecordFragment.ClickHandler handler = mClickHandler;
                if (!(handler != null))
                    return;
                RecordFragment owner = handler.owner;
                Objects.requireNonNull(owner);
                // Navigates by action id alone and passes no arguments.
                NavHostFragment.findNavController(owner)
                        .navigate(new ActionOnlyNavDirections(R.id.showImageFragment));
                break;
            }
        }
    }

    /**
     * Local field 6, the quality LiveData. Only fieldId 0 sets bit 64, which refreshes fourthText.
     */
    public final boolean markVideoTitleChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // mDirtyFlags
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set new bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A null view model leaves every value null or false, and the views are then set to those
        // values.
        RecordViewModel mVm = mRecordViewModel;
        String countdown = null;
        String qualityValue = null;
        String fps = null;
        String direction = null;
        String time = null;
        boolean isRecording = false;
        // 766 is the union of bits 2 through 64, 128 and 512. The block runs when any LiveData,
        // the view model or a full refresh is pending; bits 1 or 256 alone skip it.
        if ((dirtyFlags & 766L) != 0) {
            // Each mask is its own bit plus 128 and 512, e.g. 642 = 512 + 128 + 2. Re-registering
            // moves the observer to the current view model's LiveData, and drops it when the model
            // is null.
            if ((dirtyFlags & 642L) != 0) {
                LiveData<String> _countdown = !(mVm != null) ? null : mVm.countdown;
                updateLiveDataRegistration(1, _countdown);
                if (_countdown != null) countdown = _countdown.getValue();
            }
            if ((dirtyFlags & 644L) != 0) {
                LiveData<String> _fps = !(mVm != null) ? null : mVm.fps;
                updateLiveDataRegistration(2, _fps);
                if (_fps != null) fps = _fps.getValue();
            }
            if ((dirtyFlags & 648L) != 0) {
                LiveData<String> _direction = !(mVm != null) ? null : mVm.direction;
                updateLiveDataRegistration(3, _direction);
                if (_direction != null) direction = _direction.getValue();
            }
            if ((dirtyFlags & 656L) != 0) {
                LiveData<String> _time = !(mVm != null) ? null : mVm.duration;
                updateLiveDataRegistration(4, _time);
                if (_time != null) time = _time.getValue();
            }
            if ((dirtyFlags & 672L) != 0) {
                LiveData<Boolean> _isRecording = !(mVm != null) ? null : mVm.isRecording;
                updateLiveDataRegistration(5, _isRecording);
                // safeUnbox turns a null Boolean into false.
                isRecording = ViewDataBinding.safeUnbox(_isRecording != null ? _isRecording.getValue() : null);
            }
            if ((dirtyFlags & 704L) != 0) {
                LiveData<String> _quality = !(mVm != null) ? null : mVm.quality;
                updateLiveDataRegistration(6, _quality);
                if (_quality != null) qualityValue = _quality.getValue();
            }
        }
        // listeners
        if ((dirtyFlags & 512L) != 0) {
            iconImage.setOnClickListener(recordToggleListener);
            firstLabel.setOnClickListener(galleryListener);
            secondLabel.setOnClickListener(resetListener);
            firstText.setOnClickListener(countDownListener);
            secondText.setOnClickListener(directionListener);
            thirdText.setOnClickListener(frameRateListener);
            fourthText.setOnClickListener(qualityListener);
        }
        // Each view update reuses the mask under which its value was read above, so a view changes
        // only when its value was fetched in this pass.
        if ((dirtyFlags & 672L) != 0) {
            iconImage.setSelected(isRecording);
        }
        if ((dirtyFlags & 642L) != 0) {
            TextViewBindingAdapter.setText(firstText, countdown);
        }
        if ((dirtyFlags & 648L) != 0) {
            TextViewBindingAdapter.setText(secondText, direction);
        }
        if ((dirtyFlags & 644L) != 0) {
            TextViewBindingAdapter.setText(thirdText, fps);
        }
        if ((dirtyFlags & 704L) != 0) {
            TextViewBindingAdapter.setText(fourthText, qualityValue);
        }
        if ((dirtyFlags & 656L) != 0) {
            TextViewBindingAdapter.setText(fifthText, time);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Local field 1, the countdown LiveData. Only fieldId 0 sets bit 2, which refreshes firstText.
     */
    public final boolean markVideoQualityChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the duration LiveData. Only fieldId 0 sets bit 16, which refreshes fifthText.
     */
    public final boolean markCountDownChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bindings are pending when any dirty bit is set here or when the included toolbar has pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (toolbarBinding.hasPendingBindings()) return true;
        return false;
    }

    /**
     * Local field 0, the toolbar. Bit 1 drives no view update here; the toolbar is refreshed by
     * executeBindingsOn at the end of each pass.
     */
    public final boolean markToolbarChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 512 instead of OR-ing it in; since 512 is in every mask, the next
     * pass reads all values and reattaches the listeners. The toolbar is invalidated as well
     * before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    /**
     * Local field 3, the direction LiveData. Only fieldId 0 sets bit 8, which refreshes
     * secondText.
     */
    public final boolean markDirectionChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markToolbarChanged(fieldId);
            case 1:
                return markVideoQualityChanged(fieldId);
            case 2:
                return markFrameRateChanged(fieldId);
            case 3:
                return markDirectionChanged(fieldId);
            case 4:
                return markCountDownChanged(fieldId);
            case 5:
                return markRecordingStateChanged(fieldId);
            case 6:
                return markVideoTitleChanged(fieldId);
        }
        return false;
    }

    /**
     * The toolbar gets the same owner, so its LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 2, the fps LiveData. Only fieldId 0 sets bit 4, which refreshes thirdText.
     */
    public final boolean markFrameRateChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, @Nullable Object var) {
        boolean res = true;
        if (12 == id) {
            mRecordViewModel = (RecordViewModel) var;
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (2 == id) {
            mClickHandler = (RecordFragment.ClickHandler) var;
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else
            res = false;
        return res;
    }
}
