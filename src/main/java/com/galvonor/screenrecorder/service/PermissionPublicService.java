/*
 * Shows a floating overlay that asks the user to allow notifications, with the wording chosen for
 * one of four feature types. start() launches the service with a "type" extra. onCreate inflates
 * the view once, and each onStartCommand reads the type, adds the overlay to the window manager or
 * updates its layout, and then refreshes the text through updateHint. The close button, a
 * configuration change and either StopListener method all stop the service, and onDestroy removes
 * the overlay.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.galvonor.screenrecorder.R;

import com.galvonor.screenrecorder.libbase.BaseService;
import unnamed.DensityUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.ScreenUtils;
import unnamed.ServicePermissionBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.LayoutParamsFactory;

public class PermissionPublicService extends BaseService {
    /**
     * These four values are what callers pass as the type extra; updateHint matches currentType
     * against them to choose the hint text.
     */
    public static String TYPE_CAPTURE = "NOTIFICATION_CAPTURE";
    public static String TYPE_REGION_RECORD = "NOTIFICATION_REGION_RECORD";
    public static String TYPE_GIF_RECORD = "NOTIFICATION_GIF_RECORD";
    public static String TYPE_CAMERA = "NOTIFICATION_CAMERA";
    public ServicePermissionBinding binding;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * Holds the capture type until the first start command arrives. A start intent that lacks the
     * extra sets this to null.
     */
    public String currentType = TYPE_CAPTURE;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, PermissionPublicService.class);
        // The key "type" must match the one onStartCommand reads.
        intent.putExtra("type", type);
        context.startService(intent);
    }

    private void onCloseClick(View v) {
        stopSelf();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The service stops on rotation or a size change instead of recomputing the overlay width.
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.service_public_permisson, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The attachment check skips removeView for a view that was never added, because
        // WindowManager throws for such a view.
        if (windowManager != null && binding.getRoot().isAttachedToWindow()) {
            windowManager.removeView(binding.getRoot());
            windowManager = null;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            // If the extra is missing, this becomes null, and updateHint then falls back to an
            // empty type phrase.
            currentType = intent.getStringExtra("type");
        }
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowManager != null) {
            layoutParams = LayoutParamsFactory.createLayoutParams();
            // The width is the screen width minus 58dp; for example, 1080px at density 3 gives
            // 1080 − 174 = 906px.
            layoutParams.width = ScreenUtils.getScreenSize(this).x - DensityUtils.dp2px(58.0f);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.windowAnimations = R.style.timingDialogWindowAnim;
            // A view with no parent has not been added yet. Later start commands update the
            // existing overlay rather than adding it a second time, which would throw.
            if (binding.getRoot().getParent() == null) {
                windowManager.addView(binding.getRoot(), layoutParams);
            } else {
                windowManager.updateViewLayout(binding.getRoot(), layoutParams);
            }
        }
        // The text is refreshed on every start, so a new type replaces the old hint.
        updateHint();
        return super.onStartCommand(intent, flags, startId);
    }

    public final void updateHint() {
        // Stays empty for a null or unrecognised type, so the hint is still formatted, just
        // without the feature phrase.
        String typeContent = "";
        if (TYPE_CAPTURE.equals(currentType)) {
            typeContent = getString(R.string.permission_notification_hint_capture);
        } else if (TYPE_REGION_RECORD.equals(currentType)) {
            typeContent = getString(R.string.permission_notification_hint_region);
        } else if (TYPE_GIF_RECORD.equals(currentType)) {
            typeContent = getString(R.string.permission_notification_hint_gif);
        } else if (TYPE_CAMERA.equals(currentType)) {
            typeContent = getString(R.string.permission_notification_hint_camera);
        }

        binding.iconView.setImageResource(R.mipmap.ic_dialog_permission_notification);
        // The same type phrase fills both placeholders of the format string.
        binding.hintView.setText(getResources().getString(R.string.permission_notification_hint, typeContent, typeContent));
        binding.titleView.setText(getResources().getString(R.string.dialog_permission_title_notification));
        // The click listener is set again on each start, which is harmless because it only stops
        // the service.
        binding.closeView.setOnClickListener(this::onCloseClick);
    }

    /**
     * Both methods just end the service; neither one records which button was pressed.
     */
    public class StopListener {
        public void onStopClick() {
            stopSelf();
        }

        public void onCancelClick() {
            stopSelf();
        }
    }
}
