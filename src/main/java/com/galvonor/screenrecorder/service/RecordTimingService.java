/*
 * Runs a floating overlay where the user picks a timed-recording length on a time wheel and
 * watches a countdown ring for a timing already in progress. onCreate builds the bound panel,
 * closes a tagged dialog in the top activity, adds a backdrop window and then the panel, seeds the
 * wheel from the saved duration, starts the ring animation and registers for EventBus. Wheel picks
 * write recordedTime, which the timing button either saves and broadcasts to start a timed
 * recording, or ignores in favour of a delete prompt while timing is active. The service stops
 * after starting, on any configuration change, or on a state-3 RecordStateEvent, and onDestroy
 * takes both windows down.
 */
package com.galvonor.screenrecorder.service;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CircularProgressView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.BR;
import com.galvonor.screenrecorder.libbase.BaseService;
import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.LayoutParamsFactory;
import unnamed.LayoutToolRecordTimingBinding;
import unnamed.RecordConstants;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.RecordStateEvent;
import unnamed.TimingRecordState;
import unnamed.TimingViewModel;
import unnamed.ToastUtils;
import unnamed.ToolEvent;
import unnamed.PreviewDirections;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecordTimingService extends BaseService {

    public static final String tagName = "RecordTimingService";
    public LayoutToolRecordTimingBinding binding;
    public RecordManager timingManager;
    /**
     * Copied from TimingRecordState in onCreate; chooses whether the timing button opens the
     * delete prompt or starts a new timing.
     */
    public boolean isTimingActive = false;
    /**
     * Set from the start intent; when true the stop paths post a ToolEvent and the value is passed
     * on to TipService.
     */
    public boolean showTool = false;
    public TimingViewModel viewModel;

    public WindowManager windowManager;
    public WindowManager.LayoutParams mainLayoutParams;
    /**
     * Chosen length in milliseconds, from the saved duration or the wheel; zero blocks starting.
     */
    public long recordedTime;   // 总记录时间
    /**
     * elapsedRealtime of the last countdown text update, used to limit updates to one per second;
     * it starts at 0, so the first callback is not throttled.
     */
    public long lastUpdateTime;    // 上次更新时间
    public static String showToolKey = "showTool";

    // 蒙层
    public View floatingMenuView;
    public WindowManager.LayoutParams menuLayoutParams;

    /**
     * The flag travels as an intent extra and is read in onStartCommand, not onCreate.
     */
    public static void start(Context context, boolean showTool) {
        Intent starter = new Intent(context, RecordTimingService.class);
        starter.putExtra(showToolKey, showTool);
        context.startService(starter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        viewModel = getServiceViewModelProvider().get(TimingViewModel.class);

        // Inflated without a parent because its root is added straight to the WindowManager.
        binding = (LayoutToolRecordTimingBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_tool_record_timing, null, false);
        binding.setVariable(BR.actions, createActions());
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(this);

        // Closes the dialog tagged "VideoFunctionDialog" in the top activity, only when that
        // activity is an AppCompatActivity and the fragment is a DialogFragment.
        if (ActivityStack.Holder.INSTANCE != null && ActivityStack.Holder.INSTANCE.getTopActivity() instanceof AppCompatActivity) {
            FragmentActivity fragment = (AppCompatActivity) (ActivityStack.Holder.INSTANCE.getTopActivity());
            if (fragment != null) {
                Fragment vipDialog = fragment.getSupportFragmentManager().findFragmentByTag("VideoFunctionDialog");
                if (vipDialog instanceof DialogFragment) {
                    ((DialogFragment) vipDialog).dismiss();
                }
            }
        }

        windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));

        // 显示蒙层
        addFloatingMenu();
        if (windowManager != null) {
            // 创建悬浮窗口参数
            mainLayoutParams = LayoutParamsFactory.createLayoutParams();

            // 根据屏幕方向设置宽度
            updateWidth();

            mainLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mainLayoutParams.windowAnimations = R.style.timingDialogWindowAnim;

            // 添加视图到窗口
            windowManager.addView(binding.getRoot(), mainLayoutParams);
        }

        timingManager = RecordManager.getInstance();
        setupTimeWheel();

        // Stores the state in the field and the LiveData in one step.
        viewModel.isTiming.setValue(isTimingActive = TimingRecordState.INSTANCE.isTiming());

        startProgressAnimation();

        EventBus.getDefault().register(this);
    }


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent keeps the previous showTool value.
        if (intent != null) {
            showTool = intent.getBooleanExtra(showToolKey, false);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Re-adds backdrop then panel in onCreate's order; does nothing if the backdrop was never
     * inflated, and requireNonNull throws once removeViews has nulled windowManager.
     */
    public void attachViews() {
        if (floatingMenuView == null) return;
        Objects.requireNonNull(windowManager).addView(floatingMenuView, menuLayoutParams);
        Objects.requireNonNull(windowManager).addView(binding.getRoot(), mainLayoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeViews();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordStateEvent eventData) {
        // Only state 3 closes the overlay; other states are ignored.
        if (eventData == null) return;
        if (eventData.getState() == 3) {
            stopSelf();
        }
    }

    public class TimingActions {

        /**
         * Active timing leads to the delete prompt; otherwise a zero length shows a toast and any
         * other length starts the timed recording.
         */
        public void onTimingClick() {
            if (isTimingActive) {
                showDeleteConfirm();
            } else {
                if (recordedTime == 0L) {
                    ToastUtils.show(RecordTimingService.this, getResources().getString(R.string.toast_timing_record_time_not_zero));
                } else {
                    stopRecording();
                }
            }
        }

        public void onStopClick() {
            stopWithNotify();
        }
    }

    // 根据屏幕方向设置宽度
    public final void updateWidth() {
        int widthDp;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏时宽度为 宽度 - 400dp
            widthDp = ScreenUtils.getScreenSize(this).x - DensityUtils.dp2px(400.0F);
        } else {
            // 竖屏时宽度为 宽度 - 38dp
            widthDp = ScreenUtils.getScreenSize(this).x - DensityUtils.dp2px(38.0F);
        }
        mainLayoutParams.width = widthDp;
    }

    // 添加蒙层
    public final void addFloatingMenu() {
        // Returns early so repeated calls never inflate or add a second backdrop.
        if (floatingMenuView != null) return;
        floatingMenuView = View.inflate(this, R.layout.layout_floating_menu_bg, null);
        menuLayoutParams = LayoutParamsFactory.createLayoutParams();
        floatingMenuView.measure(0, 0);  // 强制测量尺寸
        // Width and height both use the same value plus 200 pixels, so the backdrop is square and
        // larger than that value.
        menuLayoutParams.width = PreviewDirections.getScreenSize(windowManager) + 200;
        menuLayoutParams.height = PreviewDirections.getScreenSize(windowManager) + 200;
        menuLayoutParams.windowAnimations = R.style.timingDialogBgAnim;
        Objects.requireNonNull(windowManager).addView(floatingMenuView, menuLayoutParams);
    }

    // 移除所有视图
    public final void removeViews() {
        // Each view is removed only if attached, and windowManager is then nulled, so a second
        // call does nothing.
        if (windowManager != null) {
            if (floatingMenuView != null && floatingMenuView.isAttachedToWindow()) {
                windowManager.removeView(floatingMenuView);
            }
            if (binding.getRoot().isAttachedToWindow()) {
                windowManager.removeView(binding.getRoot());
            }
            windowManager = null;
        }
    }

    public final void setupTimeWheel() {
        final TextView tvTotalTime = binding.totalTimeText;
        final TimeWheelLayout timeWheel = binding.timeWheel;

        timeWheel.setCurtainEnabled(true);
        timeWheel.setCurtainColor(ContextCompat.getColor(this, R.color.video_function_timing_bg));
        timeWheel.setCurtainRadius(DensityUtils.dp2px(30.0F));
        timeWheel.getHourWheelView().setCurtainCorner(4);
        timeWheel.getSecondWheelView().setCurtainCorner(5);

        timeWheel.setCurvedEnabled(true);
        timeWheel.setCurvedMaxAngle(60);
        timeWheel.setItemSpace(DensityUtils.dp2px(120.0F));
        timeWheel.setCyclicEnabled(true);

        // 已保存的定时录制时长
        long totalRecordedTime = RecordSettings.getInstance().getTimingDuration();
        String msg = getResources().getString(R.string.video_function_dialog_timer_total) + ":";

        if (totalRecordedTime > 0) {
            // Splits milliseconds into wheel fields: 3,725,000 gives 1 hour, 125,000 ms remaining
            // makes 2 minutes, 5,000 ms makes 5 seconds, and formatElapsedTime(3725) shows
            // "1:02:05".
            int hours = (int) (totalRecordedTime / (1000 * 60 * 60));
            int minutes = (int) ((totalRecordedTime % (1000 * 60 * 60)) / (1000 * 60));
            int seconds = (int) ((totalRecordedTime % (1000 * 60)) / 1000);
            timeWheel.setDefaultValue(TimeEntity.target(hours, minutes, seconds));
            tvTotalTime.setText(msg + DateUtils.formatElapsedTime(totalRecordedTime / 1000));
            // 初始化总录制时间
            recordedTime = totalRecordedTime;
        } else {
            timeWheel.setDefaultValue(TimeEntity.target(0, 0, 0));
            tvTotalTime.setText(msg + " 00:00:00");
        }

        // Each wheel change rewrites both the label and recordedTime.
        timeWheel.setOnTimeSelectedListener((hour, minute, second) -> updateTimeText(tvTotalTime, msg, hour, minute, second));
        timeWheel.setResetWhenLinkage(false);
    }

    private void updateTimeText(TextView tvTotalTime, String msg, int hour, int minute, int second) {
        String selectedTime = String.format(" %02d:%02d:%02d", hour, minute, second);
        tvTotalTime.setText(msg + selectedTime);

        // 直接更新总录制时间
        recordedTime = toMillis(hour, minute, second);
    }

    /**
     * Long parameters keep the sum in long arithmetic; 1, 2, 5 gives 3,600,000 + 120,000 + 5,000 =
     * 3,725,000.
     */
    public final long toMillis(long hour, long minute, long second) {
        return hour * 60L * 60L * 1000L + minute * 60L * 1000L + second * 1000L;
    }

    public final void startProgressAnimation() {
        CircularProgressView progressView = binding.progressView;
        TimingRecordState recordState = TimingRecordState.INSTANCE;
        long duration = recordState.getDuration();

        progressView.setMaxProgress(duration);
        progressView.setProgress(duration);

        // Runs from duration down to 0 over duration milliseconds, so the ring drops one progress
        // unit per millisecond.
        ValueAnimator animator = ValueAnimator.ofFloat(duration, 0);
        animator.setDuration(duration);
        animator.addUpdateListener(this::onProgressUpdate);
        animator.start();

        // The countdown listener is registered under tagName only when timing is active.
        if (recordState.isTiming()) {
            BaseApplication app = (BaseApplication) BaseApplication.getInstance();
            app.addCountdownListener(tagName, this::updateCountdown);
        }
    }

    private void onProgressUpdate(ValueAnimator animation) {
        // ofFloat yields Float values, so the cast matches.
        float progress = (float) animation.getAnimatedValue();
        binding.progressView.setProgress(progress);
    }

    private void updateCountdown(long durationLeft) {
        // Negative values, calls while not recording and calls within one second of the last
        // update are dropped.
        if (durationLeft < 0) return;
        if (!RecordManager.getInstance().isRecording()) {
            return;
        }
        long remainingTimeInMillis = durationLeft;
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastUpdateTime < 1000) return;
        lastUpdateTime = currentTime;

        TimingRecordState model = TimingRecordState.INSTANCE;
        long durationMillis = model.getDuration();

        if (durationMillis > 0) {
            // Shows elapsed, not remaining, time: duration 60,000 with 45,500 left gives 14,500
            // ms, shown as "00:14".
            long recordedTime = durationMillis - remainingTimeInMillis;
            String timeString = DateUtils.formatElapsedTime(recordedTime / 1000);
            viewModel.countdownText.setValue(timeString);
        }
    }

    public final void showDeleteConfirm() {
        viewModel.tipTitle.setValue(getString(R.string.delete_timing_confirm));
        viewModel.tipConfirm.setValue(getString(R.string.delete_timing_confirm_sure));
        viewModel.tipCancel.setValue(getString(R.string.delete_timing_confirm_cancel));
        // The prompt texts go into the view model before TipService starts.
        TipService.start(this, showTool);
    }

    public final void stopWithNotify() {
        if (showTool) {
            EventBus.getDefault()
                    .post(new ToolEvent(1));
        }
        stopSelf();
    }

    public final void stopRecording() {
        if (timingManager == null) return;
        // An ongoing recording blocks a timed start, and the overlay stays open.
        if (timingManager.isRecording()) {
            ToastUtils.show(this, getString(R.string.timing_record_error));
        } else {
            // Raises the shared flag, saves the length, notifies the tool if showTool, broadcasts,
            // then stops.
            shareViewModel.startTimingRecord.setValue(Boolean.TRUE);
            RecordSettings.getInstance().setTimingDuration(recordedTime);
            if (showTool) {
                EventBus.getDefault().post(new ToolEvent(3));
            }
            sendRecordBroadcast("NOTIFY_RECODE_ONCE");
            stopSelf();
        }
    }

    public final void sendRecordBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Limited to this app's package and tagged with the timing type.
        intent.setPackage(this.getPackageName());
        intent.putExtra("type", RecordConstants.Type.TIMING);
        this.sendBroadcast(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change closes the overlay instead of recomputing the width.
        stopWithNotify();
    }

    public TimingActions createActions() {
        return new TimingActions();
    }
}
