/*
 * Drives the recording screen: it shows the current video settings as labels, lets the user change
 * them through single-choice dialogs, sends start, stop, pause and resume commands as broadcasts,
 * and keeps a timer and the toolbar in step with recording. Settings flow from
 * appConfigViewModel.videoSettingsData into applyVideoConfig, which writes formatted labels into
 * RecordViewModel. The inner click handler reads those labels back to preselect dialog entries and
 * writes the user's choices into the same SettingItem. Record state arrives two ways: EventBus
 * RecordEvents switch the view-model flags and the timer helper, and ScreenRecordManager LiveData
 * drives the ad, the toolbar spacer and the elapsed-time text. onCreate sets configManager and
 * registers the listeners before onViewCreated reads recording state, and onDestroy undoes those
 * registrations.
 */
package com.galvonor.screenrecorder.ui.record;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.AudioSourceDialog;
import unnamed.AppHelper;
import unnamed.AudioConfigViewModel;
import unnamed.BR;
import com.galvonor.screenrecorder.libbase.BaseFragment;
import unnamed.CodecUtils;
import unnamed.ColorUtils;
import unnamed.CountDownManager;
import unnamed.DataBindingConfig;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import unnamed.EventReporter;
import unnamed.EventTracker;
import unnamed.ExtraFunctionDialog;
import unnamed.FeatureGate;
import unnamed.FeedbackHelper;
import com.pridelor.qlog.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.RecordEvent;
import unnamed.RecordManager;
import unnamed.RecorderHelper;
import unnamed.ScreenRecordManager;
import unnamed.ScreenUtils;
import unnamed.AdViewModel;
import unnamed.SettingItem;
import unnamed.TimingRecordState;
import unnamed.TimerHelper;
import unnamed.VideoFunctionDialog;
import unnamed.Constants;

/**
 * 录制界面基础类
 */
public class BaseRecordFragment extends BaseFragment {
    public static final String TAG = "BaseRecordFragment";
    /**
     * Holds the label texts and flags bound to the layout; set in initViewModel and written by
     * applyVideoConfig and by the record event handlers.
     */
    public RecordViewModel recordViewModel;
    public AdViewModel adViewModel;
    public RecorderHelper recorderHelper;
    /**
     * Set to the RecordManager singleton in onCreate; the click handler, onViewCreated and
     * updateTimerDisplay read its isRecording and isPaused.
     */
    public RecordManager configManager;
    /**
     * Kept as a field so onDestroyView can remove exactly the observer that onViewCreated added to
     * videoSettingsData.
     */
    public Observer<SettingItem> configObserver;
    public TextView recordTimeView;

    /**
     * Created only in onViewCreated, and only when isTimerEnabled returns true, so every later use
     * checks it for null.
     */
    public TimerHelper timerHelper;
    /**
     * Elapsed milliseconds of the last tick that updateTimerDisplay showed. resetRecordState sets
     * it back to 0, so a new recording's smaller values are not held back by the previous
     * recording's larger one.
     */
    public long lastTickMillis = 0;

    /**
     * Bound to the layout as the click variable by getDataBindingConfig. Each show method opens a
     * SingleChoiceDialog preselected from the current label. Each apply method writes the chosen
     * entry into the shared SettingItem and passes that object to updateSetting.
     */
    public class RecordSettingsClickHandler {

        public void showFpsDialog() {
            SingleChoiceDialog dialog = SingleChoiceDialog.newInstance();
            dialog.setOnSelectListener(this::applyFps);
            Resources resources = activityForFpsItems(BaseRecordFragment.this).getResources();
            String[] array = resources.getStringArray(R.array.framerates);
            // The label has the form built in applyVideoConfig, and splitValue takes the part
            // after the separator, so a label with neither a full-width colon nor a newline has no
            // element 1. If that part matches no entry, indexOfIgnoreCase returns 0 and the first
            // entry is preselected.
            String fps = splitValue(recordViewModel.fps.getValue())[1];
            int position = indexOfIgnoreCase(array, fps);
            dialog.putInt("ARGUMENTS_INDEX", position);
            dialog.putString("ARGUMENTS_TITLE", activityForFpsTitle(BaseRecordFragment.this).getResources().getString(R.string.frame_fps));
            dialog.putStringArray("ARGUMENTS_ARRAY", array);
            dialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void showResolutionDialog() {
            // The array is captured in the lambda because applyResolution maps the chosen entry
            // back by its position in this same array.
            final String[] array = activityForResolutionDialog(BaseRecordFragment.this).getResources().getStringArray(R.array.resolutionsNotText);
            SingleChoiceDialog dialog = SingleChoiceDialog.newInstance();
            dialog.setOnSelectListener(which -> applyResolution(array, which));
            String resolution = splitValue(recordViewModel.resolutionText.getValue())[1];
            int position = indexOfIgnoreCase(array, resolution);
            dialog.putInt("ARGUMENTS_INDEX", position);
            dialog.putString("ARGUMENTS_TITLE", activityForResolutionTitle(BaseRecordFragment.this).getResources().getString(R.string.resolution));
            dialog.putStringArray("ARGUMENTS_ARRAY", array);
            dialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void showDirectionDialog() {
            SingleChoiceDialog dialog = SingleChoiceDialog.newInstance();
            dialog.setOnSelectListener(this::applyDirection);
            String[] array = activityForDirections(BaseRecordFragment.this).getResources().getStringArray(R.array.directions);
            // applyDirection maps the chosen text back through directionToIndex, which compares it
            // with the landscape and portrait strings, not with positions in this array.
            String direction = splitValue(recordViewModel.direction.getValue())[1];
            int position = indexOfIgnoreCase(array, direction);
            dialog.putInt("ARGUMENTS_INDEX", position);
            dialog.putString("ARGUMENTS_TITLE", activityForTitle(BaseRecordFragment.this).getResources().getString(R.string.video_direction));
            dialog.putStringArray("ARGUMENTS_ARRAY", array);
            dialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void showQualityDialog() {
            SingleChoiceDialog dialog = SingleChoiceDialog.newInstance();
            dialog.setOnSelectListener(this::applyQuality);
            Resources resources = activityForQualities(BaseRecordFragment.this).getResources();
            String[] array = resources.getStringArray(R.array.qualitys);
            String quality = splitValue(recordViewModel.quality.getValue())[1];
            int position = indexOfIgnoreCase(array, quality);
            dialog.putInt("ARGUMENTS_INDEX", position);
            dialog.putString("ARGUMENTS_TITLE", activityForQuality(BaseRecordFragment.this).getResources().getString(R.string.video_quality));
            dialog.putStringArray("ARGUMENTS_ARRAY", array);
            dialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }

        public void showCountDownDialog() {
            SingleChoiceDialog dialog = SingleChoiceDialog.newInstance();
            dialog.setOnSelectListener(this::applyCountDown);
            Resources resources = activityForCountDownItems(BaseRecordFragment.this).getResources();
            String[] array = resources.getStringArray(R.array.array_countDown_item);
            String countdown = splitValue(recordViewModel.countdown.getValue())[1];
            int position = indexOfIgnoreCase(array, countdown);
            dialog.putInt("ARGUMENTS_INDEX", position);
            dialog.putString("ARGUMENTS_TITLE", activityForCountDownTitle(BaseRecordFragment.this).getResources().getString(R.string.setting_countDown_title));
            dialog.putStringArray("ARGUMENTS_ARRAY", array);
            dialog.show(getChildFragmentManager(), "SingleChoiceDialog");
        }


        public void showAudioSourceDialog() {
            // The settings are only null-checked here; the dialog is opened with the audio type
            // kept by AppHelper, not with a field of the settings.
            SettingItem config = appConfigViewModel.videoSettingsData.getValue();
            if (config != null) {
                AudioSourceDialog.newInstance(AppHelper.get().getRecordAudioType()).show(getChildFragmentManager());
            }
        }

        public void showExtraDialog() {
            // Nothing opens until the settings LiveData holds a value.
            SettingItem config = appConfigViewModel.videoSettingsData.getValue();
            if (config != null) {
                ExtraFunctionDialog.newInstance(config).show(getChildFragmentManager());
            }
        }


        /**
         * Confirm count down.
         *
         * @param which which
         */
        private void applyCountDown(String which) {
            SettingItem appConfig = appConfigViewModel.videoSettingsData.getValue();
            if (appConfig != null) {
                // The localized close label is replaced by a fixed stored value, so the saved
                // setting does not depend on the display language; any other entry is stored
                // exactly as shown.
                if (which.equals(getString(R.string.setting_countDown_close))) {
                    which = "关闭";
                }
                appConfig.countDown = which;
                appConfigViewModel.updateSetting(appConfig);
            }
        }

        public void showVideoFunctionDialog() {
            // Returns without showing anything when the gate reports this id as blocked.
            if (FeatureGate.isBlocked(8888)) {
                return;
            }
            VideoFunctionDialog dialog = VideoFunctionDialog.newInstance();
            dialog.show(activityForFunctionDialog(BaseRecordFragment.this).getSupportFragmentManager(), "VideoFunctionDialog");
        }

        public void selectFirstTab() {
            // Only sets the shared page index to 1; whatever observes pageIndexData decides what
            // that index shows.
            shareViewModel.pageIndexData.setValue(1);
        }

        public void navigateToSettings() {
            getNavController(BaseRecordFragment.this).navigate(new ActionOnlyNavDirections(R.id.showSetFragment));
        }

        public void toggleResumePause() {
            // The paused state is read from RecordManager and the opposite command is sent; the
            // command goes out only as a broadcast through sendActionBroadcast.
            if (getConfigManager(BaseRecordFragment.this).isPaused()) {
                //点击后恢复录屏
                notifyRecordAction(BaseRecordFragment.this, "NOTIFY_RESUME");
            } else {
                //点击后暂停录屏
                notifyRecordAction(BaseRecordFragment.this, "NOTIFY_PAUSE");
            }
        }

        public void toggleRecording() {
            // Returning here means the click is neither reported nor turned into a broadcast.
            if (checkRecordBlocked(BaseRecordFragment.this)) {
                //当前不可录屏
                return;
            }

            RecordManager manager = getConfigManager(BaseRecordFragment.this);
            if (manager == null) {
                return;
            }
            // The click is reported as a start or a stop from the state before the command, so a
            // click while recording counts as a stop.
            if (manager.isRecording()) {
                EventReporter.getInstance().reportRecordEvent(activityForRecordStop(BaseRecordFragment.this), EventReporter.RECORD_STOP, Constants.EventType.RECORD_CLICK);
            } else {
                EventReporter.getInstance().reportRecordEvent(activityForRecordStart(BaseRecordFragment.this), EventReporter.RECORD_START, Constants.EventType.RECORD_CLICK);
            }

            if (!manager.isRecording()) {
                notifyRecordAction(BaseRecordFragment.this, "NOTIFY_RECODE");
            } else {
                notifyRecordAction(BaseRecordFragment.this, "NOTIFY_STOP");
            }
        }

        /**
         * Apply quality.
         *
         * @param quality the quality
         */
        private void applyQuality(String quality) {
            SettingItem recordConfig = appConfigViewModel.videoSettingsData.getValue();
            if (recordConfig != null) {
                // Quality entries are stored exactly as chosen, with no mapping; with null
                // settings nothing is stored.
                recordConfig.videoQuality = quality;
                appConfigViewModel.updateSetting(recordConfig);
            }
        }

        /**
         * Apply direction.
         *
         * @param direction the direction
         */
        private void applyDirection(String direction) {
            // directionToIndex gives 2 for the landscape string, 1 for portrait and 0 for anything
            // else, and that index is stored unchanged; directionName turns it back into the same
            // text. With null settings nothing is stored.
            int dirIndex = directionIndexOf(BaseRecordFragment.this, direction);
            SettingItem config = appConfigViewModel.videoSettingsData.getValue();
            if (dirIndex == 2) {
                if (config != null) {
                    config.videoDirection = 2;
                    appConfigViewModel.updateSetting(config);
                }
            } else if (dirIndex == 1) {
                if (config != null) {
                    config.videoDirection = 1;
                    appConfigViewModel.updateSetting(config);
                }
            } else {
                if (config != null) {
                    config.videoDirection = 0;
                    appConfigViewModel.updateSetting(config);
                }
            }
        }

        private void applyFps(String which) {
            SettingItem appConfig = appConfigViewModel.videoSettingsData.getValue();
            if (appConfig != null) {
                // The recommended-frame-rate label is stored as a fixed value instead of the label
                // text; every other entry is stored unchanged.
                if (which.equals(getString(R.string.text_fps_recommend))) {
                    which = "自动";
                }
                appConfig.videoFps = which;
                appConfigViewModel.updateSetting(appConfig);
            }
        }

        private void applyResolution(String[] array, String which) {
            SettingItem appConfig = appConfigViewModel.videoSettingsData.getValue();
            if (appConfig != null) {
                String resolution;
                // Entries are matched by position: indexes 0, 2, 3, 4 and 5 map to fixed heights,
                // while index 1 and any unmatched text fall through to 720p. Example: choosing
                // array[1] fails every test and stores 720p. Unless an earlier test matches, the
                // array needs at least six entries, or array[5] is out of range.
                if (which.equals(array[0])) {
                    resolution = "1080p";
                } else if (which.equals(array[2])) {
                    resolution = "540p";
                } else if (which.equals(array[3])) {
                    resolution = "480p";
                } else if (which.equals(array[4])) {
                    resolution = "360p";
                } else if (which.equals(array[5])) {
                    resolution = "240p";
                } else {
                    resolution = "720p";
                }
                appConfig.videoResolution = resolution;
                appConfigViewModel.updateSetting(appConfig);
            }
        }

        public final String[] splitValue(String value) {
            // The full-width colon takes priority, and the text is split at newlines only when
            // there is no colon. Example: a label with one full-width colon splits into two parts,
            // and callers use part 1.
            return value.contains("：") ? value.split("：") : value.split("\n");
        }
    }

    /**
     * These static accessors expose the fragment's fields and methods to the inner click handler
     * and the ad callbacks. Each activity accessor returns the same activity field and differs
     * only in the call site it is named for.
     */
    public static AppCompatActivity activityForAdPosition(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AdViewModel getAdViewModel(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.adViewModel;
    }

    public static AppCompatActivity activityForCountDownItems(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForCountDownTitle(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForDirections(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static int directionIndexOf(BaseRecordFragment baseRecordFragment, String str) {
        return baseRecordFragment.directionToIndex(str);
    }

    public static AppCompatActivity activityForFpsTitle(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForFpsItems(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForFunctionDialog(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForQualities(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForQuality(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForRecordStart(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForRecordStop(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForResolutionDialog(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForResolutionTitle(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForSuccess(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static AppCompatActivity activityForTitle(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.activity;
    }

    public static RecordManager getConfigManager(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.configManager;
    }

    public static NavController getNavController(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.findNavController();
    }

    public static RecorderHelper getRecorderHelper(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.recorderHelper;
    }

    /**
     * Delegates to isRecordBlocked, which subclasses can override.
     */
    public static boolean checkRecordBlocked(BaseRecordFragment baseRecordFragment) {
        return baseRecordFragment.isRecordBlocked();
    }

    public boolean isRecordBlocked() {
        // No recording starts or stops while its countdown is on screen.
        return CountDownManager.Holder.INSTANCE.showing;
    }

    /**
     * Sends the command as a broadcast limited to this app's package.
     */
    public static void notifyRecordAction(BaseRecordFragment baseRecordFragment, String str) {
        baseRecordFragment.sendActionBroadcast(str);
    }

    /**
     * Index of.
     *
     * @param arrays the arrays
     * @param value  the value
     * @return the int
     */
    public int indexOfIgnoreCase(String[] arrays, String value) {
        // Returns the first case-insensitive match. An empty array or no match returns 0, so the
        // dialog then preselects the first entry, just as a real match at position 0 would.
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i].equalsIgnoreCase(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Apply hide switches.
     *
     * @param entity the entity
     */
    private void applyHideSwitches(AppConfigEntity entity) {
        // Runs on the toolbar's queue via scheduleConfigUpdate. A null entity or a null switch
        // string changes nothing, so the items stay as onViewCreated left them: hidden.
        if (entity != null) {
            String hideSwitch = entity.getHidesSwitch();
            if (hideSwitch != null) {
                // Both items are expected in the toolbar menu; the issue view is used without a
                // null check.
                View issueView = getToolbar().findViewById(R.id.issue);
                View feedbackView = getToolbar().findViewById(R.id.setting_feedback);
                // The issue flag hides both items.
                if (hideSwitch.contains(Constants.HideSwitch.ISSUE)) { // 隐藏问题反馈
                    issueView.setVisibility(View.GONE);
                    feedbackView.setVisibility(View.GONE);
                } else {
                    // The items are restored only when the issue item is currently gone, as after
                    // onViewCreated or an earlier hide. The feedback item comes back with it
                    // except under one specific package name.
                    if (issueView.getVisibility() == View.GONE) { // 远程配置改变后，恢复之前的显示结果
                        issueView.setVisibility(View.VISIBLE);
                        String packageName = activity.getPackageName();
                        if (!packageName.equals("com.ym.screenrecorder")) {
                            feedbackView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Checked after the issue block, so it can override that result. Example: a switch
                // string holding FEEDBACK but not ISSUE first restores both items and then hides
                // feedback, leaving only the issue item visible.
                if (hideSwitch.contains(Constants.HideSwitch.FEEDBACK)) {  // 隐藏反馈QQ群
                    if (feedbackView != null) {
                        feedbackView.setVisibility(View.GONE);
                    }
                } else {
                    // With neither flag set, feedback is shown again, except under that same
                    // package name.
                    if (!hideSwitch.contains(Constants.HideSwitch.ISSUE)) {
                        String packageName = activity.getPackageName();
                        if (!packageName.equals("com.ym.screenrecorder")) {
                            feedbackView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Apply video setting.
     *
     * @param config the config
     */
    private void applyVideoConfig(SettingItem config) {
        // Observer of videoSettingsData, so it runs for each settings object posted. It passes the
        // object back to updateSetting and then rebuilds every label the layout shows.
        if (config != null) {
            appConfigViewModel.updateSetting(config);
            // Each label is a formatted string whose value part the show-dialog methods later take
            // back out with splitValue.
            String resText = getString(R.string.text_tab_record_video_resolution, config.videoResolution);
            String directionText = getString(R.string.text_tab_record_video_direction, directionName(config.videoDirection));
            String qualityText = getString(R.string.text_tab_record_video_quality, config.getAutoText());
            String fpsText = getString(R.string.text_tab_record_video_fps, config.getMaxFpsText());
            String countDownText = getString(R.string.text_tab_record_count_down, config.getCountDownText());
            recordViewModel.resolutionText.setValue(resText);
            recordViewModel.direction.setValue(directionText);
            recordViewModel.quality.setValue(qualityText);
            recordViewModel.fps.setValue(fpsText);
            recordViewModel.countdown.setValue(countDownText);
            // The highlighted copies reuse the texts above, so each label must be at least four
            // characters long for highlightText.
            recordViewModel.resolutionHighlight.setValue(highlightText(resText));
            recordViewModel.directionHighlight.setValue(highlightText(directionText));
            recordViewModel.qualityHighlight.setValue(highlightText(qualityText));
            recordViewModel.fpsHighlight.setValue(highlightText(fpsText));
            recordViewModel.countDownHighlight.setValue(highlightText(countDownText));

            updateAudioSettingText(config);
        }
    }

    public final void updateAudioSettingText(SettingItem config) {
        if (config != null) {
            // The audio type from AppHelper indexes TITLES directly, so it must be a valid index
            // into that array; the config argument is only null-checked.
            recordViewModel.audioSettingText.setValue(activity.getResources().getString(R.string.record_audio_setting_entry_text, getString(AudioConfigViewModel.TITLES[AppHelper.get().getRecordAudioType()])));
        }
    }

    /**
     * Direction to int int.
     *
     * @param direction the direction
     * @return the int
     */
    public final int directionToIndex(String direction) {
        // The comparison is an exact string match, so the argument must be the same localized text
        // the directions dialog shows.
        String landscape = getString(R.string.landscape);
        String portrait = getString(R.string.portrait);
        if (direction.equals(landscape)) {
            return 2;
        } else if (direction.equals(portrait)) {
            return 1;
        }
        return 0;
    }

    /**
     * Direction name string.
     *
     * @param direction the direction
     * @return the string
     */
    public final String directionName(int direction) {
        // Inverse of directionToIndex: 1 and 2 name portrait and landscape, and every other value,
        // including 0, shows the auto text.
        switch (direction) {
            case 1:
                return getString(R.string.portrait);
            case 2:
                return getString(R.string.landscape);
            default:
                return getString(R.string.auto);
        }
    }

    /**
     * Highlight text.
     *
     * @param value the value
     * @return the spannable string
     */
    public final SpannableString highlightText(String value) {
        // The first four characters get one style and the rest another. Example: for a
        // ten-character label the spans cover 0 to 4 and 4 to 10. A value shorter than four
        // characters makes setSpan throw, because the end lies beyond the text.
        SpannableString text = new SpannableString(value);
        TextAppearanceSpan span0 = new TextAppearanceSpan(activity, R.style.style_record_0);
        text.setSpan(span0, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan span = new TextAppearanceSpan(activity, R.style.style_record_1);
        text.setSpan(span, 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        // Only the issue and feedback items are handled; other ids are ignored here.
        int id = menuItem.getItemId();
        if (id == R.id.issue) {
            EventReporter.getInstance().reportEvent(activity, EventReporter.ISSUE_CLICK);
            Intent intent = new Intent(activity, BrowserActivity.class);
            // The issue page opens in the in-app BrowserActivity, with its fixed address as the
            // intent data.
            intent.setData(Uri.parse(BrowserActivity.ISSUE_URL));
            startActivity(intent);
        } else if (id == R.id.setting_feedback) {
            EventReporter.getInstance().reportFeedback(activity, Constants.FeedbackSource.MENU);
            // The click is reported before the launch attempt, so it is counted even when
            // openQqGroup fails.
            openQqGroup();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public final boolean openQqGroup() {
        // An implicit ACTION_VIEW intent carrying a link read from resources, so whichever
        // installed app handles that link opens it.
        Intent intent = new Intent();
        intent.setData(Uri.parse(getString(R.string.qq_group_link)));
        intent.setAction(Intent.ACTION_VIEW);
        // startActivity throws when no app can handle the link; the exception is caught and
        // reported as false instead of ending the fragment.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Add spacer view.
     *
     * @param menuView the menu view
     * @param helper   the helper
     */
    private void addSpacerView(ActionMenuView menuView, FeedbackHelper helper) {
        // The spacer starts GONE and centered. FeedbackHelper.attachTo receives it only after it
        // has been sized.
        RelativeLayout spacerView = new RelativeLayout(activity);
        spacerView.setVisibility(View.GONE);
        spacerView.setGravity(Gravity.CENTER);
        // Whatever sits at index 2 of the menu view is removed before the spacer is appended, so
        // when that child exists the child count stays the same.
        View feedbackView = menuView.getChildAt(2);
        if (feedbackView != null) menuView.removeView(feedbackView);
        menuView.addView(spacerView);

        // The cast holds because addView gives the spacer the menu view's own layout params, which
        // extend MarginLayoutParams. The width is 55 dp converted to pixels.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) spacerView.getLayoutParams();
        params.width = ScreenUtils.dp2px(activity, 55.0F);
        spacerView.requestLayout();
        helper.attachTo(spacerView);
    }

    /**
     * Adds a spacer view to the toolbar menu when feedback is enabled.
     */
    public final void updateToolbarPadding() {
        // Nothing is added for VIP users, when feedback is hidden, or when there is no toolbar.
        // The toolbar's child at index 1 is cast to ActionMenuView, so the toolbar layout must
        // keep its menu view at that index.
        if (getToolbar() != null && !AppConfig.getInstance().isVip() && !AppConfig.getInstance().isHideFeedback()) {
            FeedbackHelper helper = new FeedbackHelper();
            ActionMenuView menuView = (ActionMenuView) getToolbar().getChildAt(1);
            // Deferred with post, so addSpacerView runs on the main thread after the current
            // callback, such as a configuration change, has finished.
            menuView.post(() -> addSpacerView(menuView, helper));
        }
    }

    public final void scheduleConfigUpdate(AppConfigEntity entity) {
        if (getToolbar() != null) {
            // Called for every config value observed in onViewCreated; each call queues one
            // applyHideSwitches run on the toolbar.
            getToolbar().post(() -> applyHideSwitches(entity));
        }
    }

    private void applyConfigEntity(AppConfigEntity entity) {
        scheduleConfigUpdate(entity);
    }

    public int getMaxFrameRate() {
        // Asks the AVC encoder found by CodecUtils for the upper bound of its supported frame
        // rates; with no such encoder the result is 0.
        MediaCodecInfo codecInfo = CodecUtils.findEncoder(MediaFormat.MIMETYPE_VIDEO_AVC);
        if (codecInfo != null) {
            MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
            return videoCapabilities.getSupportedFrameRates().getUpper();
        }
        return 0;
    }

    public RecordSettingsClickHandler createSettingsHandler() {
        // Returns a new handler on each call; getDataBindingConfig calls it once per binding
        // config.
        return new RecordSettingsClickHandler();
    }

    public final void sendActionBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Limiting the broadcast to the app's own package means only this app's receivers get
        // these record commands; the type extra marks the intent as an action.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("type", Constants.EventType.ACTION);
        activity.sendBroadcast(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reruns updateToolbarPadding after each configuration change.
        updateToolbarPadding();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // configManager must be set here, before onViewCreated reads isRecording and isPaused.
        configManager = RecordManager.getInstance();
        recorderHelper = new RecorderHelper();
        // Registered against the activity here and unregistered in onDestroy, so the pair spans
        // the fragment's whole lifetime rather than its view's.
        RecorderHelper.register(activity, recorderHelper);
        // EventBus throws if the same subscriber registers twice, so this call stays paired with
        // the unregister in onDestroy, once per fragment instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorderHelper != null) {
            RecorderHelper.unregister(activity, recorderHelper);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the observer added in onViewCreated; both checks guard against a view model or
        // LiveData that was never set.
        if (appConfigViewModel != null && appConfigViewModel.videoSettingsData != null) {
            if (configObserver != null) {
                appConfigViewModel.videoSettingsData.removeObserver(configObserver);
            }
        }
    }

    /**
     * On message event.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordEvent event) {
        // Delivered on the main thread, which the LiveData setValue calls in the handlers require.
        // Types 1 to 7 each map to one handler; null events and other types are ignored.
        if (event != null) {
            if (event.getType() == 1) {
                resetRecordState();
            } else if (event.getType() == 2) {
                onRecordPaused();
            } else if (event.getType() == 4) {
                onRecordStopped();
            } else if (event.getType() == 5) {
                onRecordFinished();
            } else if (event.getType() == 3) {
                onRecordingStarted();
            } else if (event.getType() == 6) {
                onPathChanged(event.getPath());
            } else if (event.getType() == 7) {
                onFilePathReady(event.getPath());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the on-screen timer helper follows the fragment's visibility; recording itself is
        // not touched.
        pauseRecordTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeRecordTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(TAG, "startup RecordFragment onCreate");
        setStatusBarColor(ColorUtils.getColor(activity, R.color.color_record_toolbar_background));
        if (getToolbar() != null) {
            // Both items start hidden, and applyHideSwitches shows them again once a config value
            // without the hide flags arrives.
            View issueView = getToolbar().findViewById(R.id.issue);
            View feedback = getToolbar().findViewById(R.id.setting_feedback);
            if (issueView != null && feedback != null) {
                issueView.setVisibility(View.GONE);
                feedback.setVisibility(View.GONE);
            }
        }
        recordTimeView = view.findViewById(R.id.tv_record_time);
        // Every config value from the activity's MainViewModel reaches the toolbar through a
        // posted call.
        getActivityViewModel(MainViewModel.class).configData.observe(getViewLifecycleOwner(), this::applyConfigEntity);

        // recordingState triggers the ad and the toolbar spacer, and elapsedTime drives the time
        // display through updateTimerDisplay.
        ScreenRecordManager.INSTANCE.params.recordingState.observe(getViewLifecycleOwner(), this::onRecordStateToggled);
        ScreenRecordManager.INSTANCE.params.elapsedTime.observe(getViewLifecycleOwner(), this::updateTimerDisplay);
        // 观察viewmodel中config数据变化
        configObserver = this::applyVideoConfig;
        appConfigViewModel.videoSettingsData.observe(getViewLifecycleOwner(), configObserver);

        Logger.info(TAG, "startup RecordFragment onCreate end");

        // A view recreated during an active, unpaused recording starts its new timer at once
        // instead of waiting for a record event.
        if (isTimerEnabled()) {
            timerHelper = new TimerHelper(recordTimeView);
            if (configManager.isRecording() && !configManager.isPaused()) {
                if (timerHelper != null) {
                    timerHelper.start();
                }
            }
        }
    }

    private void onRecordStateToggled(Boolean recording) {
        // The Boolean is unboxed, so a null value posted to the recording state throws here. Nothing
        // happens when recording becomes false.
        if (recording) {
            //显示插屏广告
            showInterstitialAd();
            updateToolbarPadding();//更新toolbar中意见反馈按钮
        }
    }

    @Override
    public int getMenuRes() {
        return R.menu.toolbar_menu;
    }

    public int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    public void initViewModel() {
        // recordViewModel is scoped to this fragment and adViewModel to the activity.
        // getDataBindingConfig reads both fields, so this must run first.
        recordViewModel = getViewModel(RecordViewModel.class);
        adViewModel = getActivityViewModel(AdViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // recordViewModel is passed as the main variable and again as a binding parameter, and the
        // click handler gives the layout access to the dialog and record actions.
        return new DataBindingConfig(getLayoutId(), BR.viewModel, recordViewModel)
                .addBindingParam(BR.viewModel, recordViewModel)
                .addBindingParam(BR.adViewModel, adViewModel)
                .addBindingParam(BR.click, createSettingsHandler());
    }

    /**
     * Show interstitial ad.
     */
    public void showInterstitialAd() {
        if (AppConfig.getInstance().isVip()) {
            return;
        }
        ViewGroup group = getVideoButtonGroup();
        AdRequest adRequest = new AdRequest.AdRequestBuilder().
                setRetryCount(3).
                setLoadListener(new AdRequest.LoadListener() {
                    @Override
                    public void onAdReady() {
                        recordViewModel.adReady.setValue(true);
                    }

                    @Override
                    public void onAdError(int code, String message) {
                    }
                }).
                setAdListener(new AdRequest.AdListener() {

                    @Override
                    public boolean onAdClick(int position, String url) {
                        // The zero-based position is reported one-based; for example, position 0
                        // is reported as "1".
                        EventReporter.getInstance().reportAdClick(activityForAdPosition(BaseRecordFragment.this),
                                String.valueOf(position + 1), EventReporter.AD_CLICK);
                        getAdViewModel(BaseRecordFragment.this).openAd(url, getRecorderHelper(BaseRecordFragment.this));
                        return true;
                    }

                    @Override
                    public void onAdSuccess() {
                        EventTracker.track("showSuccess");
                        EventReporter.getInstance().reportEvent(activityForSuccess(BaseRecordFragment.this), EventReporter.AD_SUCCESS);
                    }

                    @Override
                    public void onAdError(int code, String message) {
                        EventTracker.track("showError:" + code + message);
                    }

                    @Override
                    public void onAdExposure() {
                    }

                    @Override
                    public void adClose() {
                        EventTracker.track("adClose");
                    }
                }).build();
        // The ad is shown in the bn_video container returned by getVideoButtonGroup.
        adRequest.show(activity, group);
    }

    public void onRecordStopped() {
        // Stop and pause events both only pause the timer helper; onRecordFinished is the handler
        // that stops it.
        if (isTimerEnabled()) {
            if (timerHelper != null) {
                timerHelper.pause();
            }
        }
        recordViewModel.timerRunning.setValue(false);
    }

    public final void pauseRecordTimer() {
        if (isTimerEnabled()) {
            if (timerHelper != null) {
                timerHelper.pause();
            }
        }
    }

    public final void resumeRecordTimer() {
        if (isTimerEnabled()) {
            if (timerHelper != null) {
                timerHelper.resume();
            }
        }
    }

    public boolean isTimerEnabled() {
        // Subclasses can return false to skip creating and driving timerHelper; here it is always
        // true.
        return true;
    }

    public void onRecordPaused() {
        if (isTimerEnabled()) {
            if (timerHelper != null) {
                timerHelper.pause();
            }
        }
        recordViewModel.timerRunning.setValue(false);
    }

    public void onRecordingStarted() {
        if (isTimerEnabled()) {
            if (timerHelper != null) {
                timerHelper.start();
            }
        }
        // timerRunning is true only from a started event until the next pause, stop or reset
        // event.
        recordViewModel.timerRunning.setValue(true);
    }

    /**
     * On record path changed.
     *
     * @param path the path
     */
    public void onPathChanged(String path) {
    }

    /**
     * Type 6 and type 7 events reach onPathChanged and this method, and both do nothing here;
     * subclasses override them to use the path.
     */
    public void onFilePathReady(String path) {
    }

    public void onRecordFinished() {
        // Both flags go false and the shown duration returns to 00:00, undoing what
        // resetRecordState set.
        recordViewModel.recordActive.setValue(false);
        recordViewModel.recordReady.setValue(false);
        recordViewModel.duration.setValue(DateUtils.formatElapsedTime(0));
        if (isTimerEnabled()) {
            if (timerHelper != null) {
                timerHelper.stop();
            }
        }
    }

    public void resetRecordState() {
        // Zeroing the throttle base lets the first tick of at least 900 ms in a new recording
        // through updateTimerDisplay.
        lastTickMillis = 0;
        recordViewModel.recordActive.setValue(true);
        Boolean recordReady = recordViewModel.recordReady.getValue();
        if (recordReady == null || !recordReady) {
            recordViewModel.recordReady.setValue(true);
        }
        // In timed mode the display starts at fifteen seconds (formatElapsedTime(15) gives 00:15);
        // otherwise it starts at 00:00.
        if (TimingRecordState.INSTANCE.isTiming()) {
            recordViewModel.duration.setValue(DateUtils.formatElapsedTime(15));
        } else {
            recordViewModel.duration.setValue(DateUtils.formatElapsedTime(0));
        }
        recordViewModel.timerRunning.setValue(false);
    }

    public ViewGroup getVideoButtonGroup() {
        // Needs the binding, so it only works while the view exists.
        View contentView = getBinding().getRoot();
        return contentView.findViewById(R.id.bn_video);
    }

    private void updateTimerDisplay(long totalMillis) {
        // Negative values, and ticks while RecordManager reports no recording, are ignored.
        if (totalMillis < 0) {
            return;
        }
        if (!configManager.isRecording()) {
            return;
        }
        // Only refresh the display about once per second
        if (totalMillis - lastTickMillis < 900) {
            return;
        }
        // The throttle base is the raw elapsed value, stored before any timed-mode adjustment.
        // Example: of ticks at 950, 1400 and 1900 ms, only the first and third are shown, since
        // 1400 lies within 900 ms of 950.
        lastTickMillis = totalMillis;
        // In timed mode the display counts down as duration minus elapsed plus 1000, in whole
        // seconds. Example: a 15000 ms duration at 3000 ms elapsed shows (15000 - 3000 + 1000) /
        // 1000 = 13, that is 00:13; at 14500 ms elapsed it shows 00:01. A duration of 0 or less
        // leaves the elapsed count in place.
        if (TimingRecordState.INSTANCE.isTiming()) {
            long remainingTime = TimingRecordState.INSTANCE.getDuration();
            if (remainingTime > 0) {
                totalMillis = remainingTime - totalMillis + 1000;
            }
        }
        // Outside timed mode the elapsed time counts up, truncated to whole seconds: 65000 ms
        // shows 01:05.
        recordViewModel.duration.setValue(DateUtils.formatElapsedTime(totalMillis / 1000));
    }
}
