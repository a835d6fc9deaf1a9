/*
 * Shows a full-screen overlay where the user draws a recording region and then confirms or cancels
 * it. onStartCommand reads the tool and GIF flags and shows a highlighted GIF tip when needed; the
 * region view reports taps, which are hit-tested against the cancel and confirm buttons. On
 * confirm, unless a recording is running, the region is written into the recorder options as edge
 * ratios (plus absolute coordinates outside landscape) and a notify action asks for a video or GIF
 * recording. Configuration changes and both outcomes stop the service.
 */
package com.galvonor.screenrecorder.service;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.libbase.BaseService;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppHelper;
import unnamed.LayoutParamsFactory;
import unnamed.LayoutToolRegionRecordBinding;
import unnamed.RecordConfig;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.RegionPosition;
import unnamed.ToastUtils;
import unnamed.ToolEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegionRecordService extends BaseService {

    public LayoutToolRegionRecordBinding binding;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /**
     * Real size including system bars; it sizes the window and is the denominator for the ratios.
     */
    public Point screenSize; // 屏幕尺寸
    public static String needShowToolKey = "need_show_tool";
    public static String isGifKey = "is_gif";
    public boolean needShowTool = false;
    public boolean isGif = false;

    @Override
    public void onCreate() {
        super.onCreate();
        binding = (LayoutToolRegionRecordBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_tool_region_record, null, false);
        binding.regionView.setImageResource(R.mipmap.ic_vip_dialog_title);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenSize = new Point();
        // getRealSize fills screenSize in place.
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        layoutParams = LayoutParamsFactory.createLayoutParams();
        layoutParams.width = screenSize.x;  // 使用屏幕宽度
        layoutParams.height = screenSize.y; // 使用屏幕高度
        layoutParams.windowAnimations = R.style.dialogWindowAnim;
        windowManager.addView(binding.getRoot(), layoutParams);
        // Taps arrive as screen coordinates and are matched against buttons rather than handled by
        // button listeners.
        binding.regionView.setOnClickButton((x, y) -> handleRegionClick(x, y));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // windowManager is nulled only after removing the root; when the root was already removed
        // on tap, it stays set.
        if (windowManager != null && binding.getRoot().isAttachedToWindow()) {
            windowManager.removeView(binding.getRoot());
            windowManager = null;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            needShowTool = intent.getBooleanExtra(needShowToolKey, false);
            isGif = intent.getBooleanExtra(isGifKey, false);
        }

        // 处理提示信息显示
        if (isGif) {
            // 硬编码的目标文本
            String targetText = "15" + getString(R.string.region_record_gif_des2);
            // 动态组合完整文本
            String firstPart = getString(R.string.region_record_gif_des1);
            String lastPart = getString(R.string.region_record_gif_des3);
            // Full tip is des1 + "15"+des2 + des3, with the middle part highlighted.
            String completeText = firstPart + targetText + lastPart;

            binding.gifTipText.setVisibility(View.VISIBLE);
            // 创建SpannableStringBuilder用于设置样式
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(completeText);

            // 查找目标文本的开始和结束位置
            int startPos = completeText.indexOf(targetText);
            // indexOf finds the first match, so if des1 already contains the target text, the span
            // lands there; it is never -1 because the target is inside completeText.
            int endPos = startPos + targetText.length();

            // 设置红色字体颜色
            ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.parseColor("#F44339"));
            // Exclusive-exclusive means text later inserted at either edge is not coloured.
            spannableBuilder.setSpan(redColorSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 应用样式
            binding.gifTipText.setText(spannableBuilder);
        } else {
            // Reset on every start so a reused instance hides an earlier GIF tip.
            binding.gifTipText.setVisibility(View.GONE);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleRegionClick(float x, float y) {
        // Cancel is tested first; taps on neither button do nothing.
        if (isPointInView(x, y, binding.cancelButton)) { // 取消
            windowManager.removeView(binding.getRoot());
            finishWithNotify();
        } else if (isPointInView(x, y, binding.confirmButton)) { // 确定
            windowManager.removeView(binding.getRoot());
            submitRegion();
        }
    }

    /**
     * Half-open bounds: a 50x40 button at (100,200) accepts x from 100 up to but not including
     * 150, y from 200 up to 240.
     */
    public final boolean isPointInView(float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        return x >= left && x < right && y >= top && y < bottom;
    }

    /**
     * 0.12345 becomes 12.345, Math.round gives 12, divided back to 0.12.
     */
    public final float roundToTwoDecimals(float value) {
        float factor = (float) Math.pow(10, 2);
        return (float) Math.round(value * factor) / factor;
    }

    public final void finishWithNotify() {
        if (needShowTool) {
            EventBus.getDefault()
                    .post(new ToolEvent(1));
        }
        stopSelf();
    }

    public final void submitRegion() {
        RectF rect = binding.regionView.getRegionRect();

        RecordManager manager = RecordManager.getInstance();
        if (manager == null) return;
        if (manager.isRecording()) {
            ToastUtils.show(this, "当前正在录制中，无法使用区域录制功能");
            finishWithNotify();
        } else {
            // 归一化坐标（相对大小）
            float leftRatio = rect.left / screenSize.x;
            float topRatio = rect.top / screenSize.y;
            float rightRatio = 1 - (rect.right / screenSize.x);
            float bottomRatio = 1 - (rect.bottom / screenSize.y);

            // 保留两位小数
            leftRatio = roundToTwoDecimals(leftRatio);
            topRatio = roundToTwoDecimals(topRatio);
            rightRatio = roundToTwoDecimals(rightRatio);
            bottomRatio = roundToTwoDecimals(bottomRatio);

            RecordConfig.Options config = RecordManager.getInstance().getOptions();
            // Creates the region holder on first use so the setters below always have a target.
            if (config.regionPosition == null) {
                config.regionPosition = new RegionPosition();
            }
            RegionPosition regionPosition = config.regionPosition;
            regionPosition.setRegionEnabled(true);
            // Absolute coordinates are stored and persisted only outside landscape; the ratios are
            // always updated.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                regionPosition.setLeft(rect.left);
                regionPosition.setTop(rect.top);
                regionPosition.setRight(rect.right);
                regionPosition.setBottom(rect.bottom);

                RecordSettings model = RecordSettings.getInstance();
                model.setRegionLeft(rect.left);
                model.setRegionTop(rect.top);
                model.setRegionRight(rect.right);
                model.setRegionBottom(rect.bottom);
            }

            regionPosition.setLeftRatio(leftRatio);
            regionPosition.setTopRatio(topRatio);
            regionPosition.setRightRatio(rightRatio);
            regionPosition.setBottomRatio(bottomRatio);


            // The GIF path raises startGifRecord and sends NOTIFY_RECODE_ONCE (this tree has no GIF
            // encoder to prepare). Video sends NOTIFY_RECODE.
            if (isGif) {
                shareViewModel.startGifRecord.setValue(Boolean.TRUE);
                AppHelper.sendNotifyAction(this, "NOTIFY_RECODE_ONCE");
            } else {
                AppHelper.sendNotifyAction(this, "NOTIFY_RECODE");
            }

            // Code 3 is posted only when the tool asked for this overlay.
            if (needShowTool) {
                EventBus.getDefault()
                        .post(new ToolEvent(3));
            }

            stopSelf();
        }
    }
}
