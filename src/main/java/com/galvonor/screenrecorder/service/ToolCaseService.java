/*
 * Shows a full-screen tool panel overlay with toggles for the camera, capture and paint. A tap on
 * the background layout or the close button stops the service. The card itself takes a do-nothing
 * listener, so taps on the panel are handled by the card and do not reach the background. The
 * camera toggle follows the shared cameraShowing LiveData through an observer that is removed on
 * destroy. The capture and paint toggles start from the app config when one is loaded.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ToggleButton;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseService;

import unnamed.CameraToggleListener;
import unnamed.LayoutParamsFactory;
import unnamed.NoOpClickListener;
import unnamed.PaintToggleListener;
import unnamed.SettingItem;
import unnamed.StopServiceClickListener;
import unnamed.ToolCaseCaptureToggleClickListener;

public class ToolCaseService extends BaseService {

    public static final int DEFAULT_STATE;

    public WindowManager windowManager;
    public View rootView;
    public Observer<Boolean> mCheckedObserver;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        rootView = View.inflate(this, R.layout.layout_galvonor_tool_dialog, null);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            WindowManager.LayoutParams layoutParams = LayoutParamsFactory.createLayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Matching the parent on both sides lets the background layout catch taps anywhere
            // outside the card.
            windowManager.addView(rootView, layoutParams);
        }

        rootView.findViewById(R.id.card_view).setOnClickListener(NoOpClickListener.instance);
        rootView.findViewById(R.id.csl_layout).setOnClickListener(new StopServiceClickListener(this));
        rootView.findViewById(R.id.ib_close).setOnClickListener(new StopServiceClickListener(this));

        ToggleButton cameraCb = rootView.findViewById(R.id.toggle_button_camera);
        // Each change to cameraShowing is copied into the toggle's checked state.
        mCheckedObserver = cameraCb::setChecked;
        shareViewModel.cameraShowing.observe(this, mCheckedObserver);
        // Clicks go to CameraToggleListener, while the displayed state comes from the observer
        // above.
        cameraCb.setOnClickListener(new CameraToggleListener(this));

        ToggleButton vibrateTb = rootView.findViewById(R.id.toggle_button_capture);
        vibrateTb.setOnClickListener(new ToolCaseCaptureToggleClickListener(this));

        ToggleButton autoTb = rootView.findViewById(R.id.toggle_button_paint);
        SettingItem config = appConfigViewModel.configLiveData.getValue();
        // With no config loaded, both toggles keep their layout defaults.
        if (config != null) {
            autoTb.setChecked(config.isPaintCheck);
            vibrateTb.setChecked(config.isShowOverCapture);
        }
        // Added after setChecked, so setting the starting state does not fire the listener. The
        // listener receives the config even when it is null.
        autoTb.setOnCheckedChangeListener(new PaintToggleListener(this, config));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCheckedObserver != null) {
            shareViewModel.cameraShowing.removeObserver(mCheckedObserver);
        }
        // The overlay was added in onCreate and is removed here.
        windowManager.removeView(rootView);
        windowManager = null;
    }
}
