/*
 * Captures the screen into an ImageReader through a MediaProjection. onCreate sizes an RGBA reader
 * to the screen and prepares a full-screen overlay view and window params for the screenshot
 * animation. When the shared ScreenRecordManager reports the projection stopped, each start
 * command builds one from the permission result extras and stores it there; otherwise it reuses
 * the stored one. Both paths call startVirtualDisplay, which attaches CaptureImageListener on a
 * background thread and then points a virtual display at the reader's surface. scanMediaFile hands
 * a saved file to the media scanner, and onDestroy releases the display and the reader.
 */
package com.galvonor.screenrecorder.service;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseService;
import com.galvonor.screenrecorder.ui.dialog.NotifyPermissionActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

import unnamed.CaptureImageListener;
import unnamed.LogUtils;
import unnamed.MediaScanListener;
import unnamed.NavArgs2;
import unnamed.PermissionUtils;
import unnamed.ScreenRecordManager;
import unnamed.ScreenshotTouchListener;

/**
 * 作用：实现对全屏截屏功能：
 */

public class CaptureService extends BaseService {
    public static final String TAG = CaptureService.class.getSimpleName();

    public AnimatorSet animatorSet;

    /**
     * Shared singleton that holds the static projection, its stopped flag and the projection
     * callback; it is read on each start command.
     */
    public ScreenRecordManager captureViewModel;
    public MediaProjection mediaProjection;
    public ImageReader    imageReader;  //为屏幕数据创建
    public Handler        backgroundHandler;
    public WindowManager  windowManager;
    public VirtualDisplay virtualDisplay;
    /**
     * Fixed start offset in pixels. offsetRatio is that offset divided by the real screen width,
     * for example 10 / 1080 ≈ 0.00926.
     */
    public float          startOffset;
    public float          offsetRatio;
    public int            screenWidth;
    public int            screenHeight;
    public int            screenDensity;


    public View                      screenshotView;
    public ImageView                 backgroundView;
    public ImageView                 screenshotImage;
    public ImageView                 flashView;
    public Bitmap                    screenshotBitmap;
    public WindowManager.LayoutParams layoutParams;

    @Override
    public void onCreate() {
        super.onCreate();

        captureViewModel = ScreenRecordManager.INSTANCE;

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);//获得用WindowManager对象wm
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(wm);
        // These metrics supply only the density; width and height come from the NavArgs2 helpers.
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth   = NavArgs2.getScreenWidth(getApplicationContext());
        screenHeight  = NavArgs2.getScreenHeight(getApplicationContext());
        screenDensity = metrics.densityDpi;
        // The reader must match the virtual display built in startVirtualDisplay, which uses the
        // same width and height. With maxImages 2, at most two frames can be held at once, so each
        // acquired image has to be closed before more can be acquired.
        imageReader   = ImageReader.newInstance(screenWidth, screenHeight, PixelFormat.RGBA_8888, 2);

//        -----------------------录屏动画---------------------------
        screenshotView =
                View.inflate(getApplicationContext(), R.layout.layout_galvonor_global_screenshot, null);
        backgroundView = screenshotView.findViewById(R.id.global_screenshot_background);
        screenshotImage = screenshotView.findViewById(R.id.global_screenshot);
        flashView = screenshotView.findViewById(R.id.global_screenshot_flash);

        // Setup the window for the screenshot.
        screenshotView.setFocusable(true);
        screenshotView.setOnTouchListener(new ScreenshotTouchListener(this));

        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; TYPE_PHONE
        // serves older versions.
        int typ = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typ = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // Full-screen translucent params at offset 0,0 for the screenshot animation overlay. The
        // flags let it show over the lock screen and lay out over the whole screen.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                                                      WindowManager.LayoutParams.MATCH_PARENT,
                                                      0, 0, typ,
                                                      WindowManager.LayoutParams.FLAG_FULLSCREEN
                                                              | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                                              | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                                              | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                                      PixelFormat.TRANSLUCENT);

        layoutParams.setTitle("ScreenshotAnimation");

        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bar areas, so widthPixels is the full physical width.
        display.getRealMetrics(dm);

        startOffset = 10.0F;
        offsetRatio = startOffset / dm.widthPixels;
    }

    public final void noOp() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The virtual display is released before the reader because it renders into the reader's
        // surface.
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (captureViewModel != null) {
            // A stopped projection is rebuilt from the permission result passed as extras. "code"
            // is the result code (-1 if absent) and "data" is the consent intent; without data
            // nothing is started.
            if (captureViewModel.isProjectionStopped()) {
                if (intent != null) {
                    int intExtra = intent.getIntExtra("code", -1);
                    Intent parcelableExtra = intent.getParcelableExtra("data");
                    if (parcelableExtra != null) {
                        try {
                            Object systemService = getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            Objects.requireNonNull(systemService);
                            mediaProjection =
                                    ((MediaProjectionManager) systemService).getMediaProjection(intExtra,
                                            parcelableExtra);
                            if (mediaProjection == null) {
                                BuglyLog.d(TAG, "media projection is null");
                            } else {
                                BuglyLog.d(TAG, "mMediaProjection created:" + mediaProjection.toString());
                                ScreenRecordManager manager = captureViewModel;
                                // Storing the projection statically and clearing stopped lets
                                // later start commands take the reuse branch below.
                                ScreenRecordManager.projection = mediaProjection;
                                manager.stopped = false;
                                // The callback is registered with a Handler on the calling
                                // thread's looper, which for onStartCommand is the main thread.
                                mediaProjection.registerCallback(manager.projectionCallback, new Handler());
                                startVirtualDisplay();

                            }
                        } catch (Exception e) {
                            // On failure, the floating menu is started if its conditions hold, the
                            // notification permission screen opens when notifications are off, and
                            // the service stops.
                            e.printStackTrace();
                            BuglyLog.e(TAG, e.getMessage());
                            FloatMenuService.startIfAllowed(this);
                            if (!PermissionUtils.areNotificationsEnabled(this)) {
                                String str = NotifyPermissionActivity.TAG;
                                Intent intent1 = new Intent(this, NotifyPermissionActivity.class);
                                // A service context has no task, so the activity needs
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent1);
                            }
                            stopSelf();
                        }
                    }

                }
            } else {
                Objects.requireNonNull(captureViewModel);
                // An active projection is reused. The old virtual display is released first so
                // that only one display writes into the reader.
                if (ScreenRecordManager.projection != null) {
                    Objects.requireNonNull(captureViewModel);
                    mediaProjection = ScreenRecordManager.projection;
                    if (virtualDisplay != null) {
                        virtualDisplay.release();
                        virtualDisplay = null;
                    }
                    startVirtualDisplay();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    //提前创建，回调
    public final void startVirtualDisplay() {
        try {
            // The image listener is attached before the display exists, so the first frames it
            // produces already have a consumer.
            startCapture();
            BuglyLog.d(TAG, "start startVirtual");
            // Renders into the reader's surface at the width, height and density measured in
            // onCreate, with no display callback.
            virtualDisplay = mediaProjection
                    .createVirtualDisplay("capture_screen", screenWidth, screenHeight, screenDensity
                            , DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
                            imageReader.getSurface(), null, null);
        } catch (SecurityException e) {
            BuglyLog.e(TAG, LogUtils.newStringBuilder("%s重新获取权限").append(e.getMessage()).toString());
            // A SecurityException marks the projection stopped, so the next start command builds a
            // new one from fresh extras; privateFlag tells observers.
            ScreenRecordManager.INSTANCE.stopped = true;
            shareViewModel.privateFlag.postValue(true);

        }
    }


    public final void startCapture() {
        BuglyLog.d(TAG, "start startCapture");
        ImageReader imageReader = this.imageReader;
        CaptureImageListener b = new CaptureImageListener(this);
        // The background thread is created on first use and reused by later calls, so repeated
        // starts do not create new threads.
        if (backgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread("catwindow", 10);
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        // Frame callbacks run on that background thread rather than on the main thread.
        imageReader.setOnImageAvailableListener(b, backgroundHandler);
    }

    public final void scanMediaFile(String str) {
        // The file at the given path is scanned as image/png, and the completion callback goes to
        // MediaScanListener with this service.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[] {str},
                new String[] {"image/png"}, new MediaScanListener(this));
    }


}
