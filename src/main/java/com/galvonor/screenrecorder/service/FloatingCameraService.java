/*
 * Shows the camera preview in a floating overlay window. onCreate inflates the layout and adds it
 * as a non-focusable overlay, then flags cameraShowing on the shared model. It sizes the preview
 * and starts it on the front or back camera depending on cameraSwitched, then wires the buttons
 * and two touch listeners. Dragging the window body moves it, and a short tap toggles the close,
 * switch and scale buttons; dragging the scale button grows or shrinks the preview through
 * resizeCameraView. onDestroy clears cameraShowing and removes the window, and binding is refused.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.graphics.PixelFormat;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseService;
import com.galvonor.screenrecorder.view.camera.AutoCameraView;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.IOException;

import unnamed.CameraCloseClickListener;
import unnamed.CameraSwitchClickListener;
import unnamed.NavArgs2;

/**
 * 作用：控制实现悬浮视图处理类
 * 功能：函数
 */

public class FloatingCameraService extends BaseService {

    public static final String TAG = FloatingCameraService.class.getSimpleName();

    public               WindowManager windowManager;
    public               View          floatingView;
    public               AutoCameraView cameraView;
    /**
     * Picks the camera in onCreate: false means front, true means back.
     */
    public               boolean       cameraSwitched = false;
    /**
     * Static touch thresholds, set in onCreate and read by the touch listeners and
     * resizeCameraView.
     */
    public static int tapTimeout;
    public static int touchSlop;


    @Override
    public IBinder onBind(@NonNull Intent intent) {
        super.onBind(intent);
        // super.onBind runs, then binding is refused, so the service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BuglyLog.d(TAG, "service onCreate");
        /******************************
         *
         *        摄像功能（辅助）
         *
         * **************/
        tapTimeout = ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(this.getApplicationContext()).getScaledTouchSlop();
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_galvonor_layout_camera, null);

        int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // The flags given here are replaced below. The final set keeps FLAG_NOT_FOCUSABLE, and
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window pass to the windows behind it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top-left corner, which the drag
        // listener edits; the window starts 16dp by 23dp in.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = NavArgs2.dp2px(getApplicationContext(), 16f);
        layoutParams.y = NavArgs2.dp2px(getApplicationContext(), 23f);
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatingView, layoutParams);

        // setValue can be used because onCreate runs on the main thread; onDestroy posts the false
        // value instead.
        shareViewModel.cameraShowing.setValue(true);

        int camerId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (!cameraSwitched) {
            camerId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            camerId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }

        BuglyLog.d(TAG, "prepareCameraView()");
        // The preview view is fixed at 120dp square before the preview starts.
        cameraView = floatingView.findViewById(R.id.main_camera_preview);
        //初始化控件大小
        final ConstraintLayout.LayoutParams lp =
                new ConstraintLayout.LayoutParams(
                        NavArgs2.dp2px(this, 120f),
                        NavArgs2.dp2px(this, 120f)
                );
        cameraView.setLayoutParams(lp);
        // startPreview2 does nothing when the view is missing and only logs an IOException.
        startPreview2(camerId);

        ImageButton close = floatingView.findViewById(R.id.btnClose);
        close.setOnClickListener(
                new CameraCloseClickListener(this));

        ImageButton swc = floatingView.findViewById(R.id.btnSwitchCamera);
        swc.setOnClickListener(new CameraSwitchClickListener(this));

        ImageButton scaleCamera = floatingView.findViewById(R.id.cameraScale);
        // Each move is measured from the down point, not from the previous move, so once past the
        // slop every move event resizes by a fixed step. With touchSlop 8: a drag of (20, 15) has
        // both deltas positive and 20 > 8, so it grows by 8; (30, 0) is not down-right, so it
        // shrinks by 8; (5, 5) does nothing.
        floatingView.findViewById(R.id.cameraScale).setOnTouchListener(new View.OnTouchListener() {
            float downRawX;
            float downRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    return true;

                case MotionEvent.ACTION_MOVE:
                    int sensX = (int) (event.getRawX() - downRawX);
                    int sensY = (int) (event.getRawY() - downRawY);

                    if (sensX > 0 && sensY > 0) {
                        if (sensX > touchSlop || sensY > touchSlop) {
                            resizeCameraView(FloatingCameraService.this, 8, 8);
                        }
                    } else if (Math.abs(sensX) > touchSlop || Math.abs(sensY) > touchSlop) {
                        resizeCameraView(FloatingCameraService.this, -8, -8);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    break;

                default:
                    // Other actions are left unconsumed.
                    return false;
                }
                return true;
            }
        });


        // Dragging sets the window position to its start plus the total finger movement since the
        // down event, so rounding errors do not add up across moves.
        floatingView.findViewById(R.id.camera_layout).setOnTouchListener(new View.OnTouchListener() {
            int   windowStartX;
            int   windowStartY;
            float touchDownX;
            float touchDownY;
            long  touchDownTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                case MotionEvent.ACTION_DOWN:

                    windowStartX = layoutParams.x;
                    windowStartY = layoutParams.y;
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    touchDownTime = System.currentTimeMillis();
                    break;

                case MotionEvent.ACTION_MOVE:
                    layoutParams.x = windowStartX + (int) (event.getRawX() - touchDownX);
                    layoutParams.y = windowStartY + (int) (event.getRawY() - touchDownY);
                    windowManager.updateViewLayout(floatingView, layoutParams);
                    break;

                case MotionEvent.ACTION_UP:
                    int sensX = (int) (event.getRawX() - touchDownX);
                    int sensY = (int) (event.getRawY() - touchDownY);
                    // A tap moves less than touchSlop on both axes and lifts within tapTimeout ms.
                    // For example, down at (100, 200) and up at (103, 201) with slop 8 counts if
                    // it is quick enough, and it toggles the three buttons.
                    boolean singleTap = Math.abs(sensX) < touchSlop && Math.abs(sensY) < touchSlop;

                    if (singleTap && System.currentTimeMillis() - touchDownTime < tapTimeout) {
                        showButton(close, swc, scaleCamera);
                    }
                    break;

                default:
                    return false;
                }
                return true;
            }
        });

    }

    /**
     * Each step is tripled before it is applied, so 8 grows width and height by 24px. Shrinking is
     * allowed only while the laid-out width exceeds 100dp, and growing only while it is at most
     * the screen size minus 100dp; at density 3, a 300px-wide view cannot shrink. Height follows
     * width and is not checked on its own.
     */
    public static void resizeCameraView(FloatingCameraService service, int sensX, int sensY) {

        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) service.cameraView.getLayoutParams();
        // getWidth is the size from the last layout pass, so it can lag behind an lp.width set by
        // an earlier step.
        int cameraWidth = service.cameraView.getWidth();
        int minDimen = NavArgs2.dp2px(service.getApplicationContext(), 100f);
        int screenSize;
        int margin;
        // 2 为横屏方向
        if (NavArgs2.getRotation() == 2) {
            screenSize = NavArgs2.getScreenHeight(service.getApplicationContext());
            margin = NavArgs2.dp2px(service.getApplicationContext(), 100f);
        } else {
            screenSize = NavArgs2.getScreenWidth(service.getApplicationContext());
            margin = NavArgs2.dp2px(service.getApplicationContext(), 100f);
        }

        if ((sensX >= 0 || cameraWidth > minDimen) && (sensX <= 0 || cameraWidth <= screenSize - margin)) {
            lp.height += 3 * sensY;
            lp.width += 3 * sensX;
            service.cameraView.setLayoutParams(lp);
        }

    }


    /**
     * The close button's visibility decides for all three: if it is not VISIBLE they all become
     * VISIBLE, otherwise they all become GONE.
     */
    private void showButton(
            ImageButton mImageButton,
            ImageButton mButton,
            ImageButton mCameraScale
    ) {
        if (mImageButton.getVisibility() != View.VISIBLE) {
            mImageButton.setVisibility(View.VISIBLE);
            mButton.setVisibility(View.VISIBLE);
            mCameraScale.setVisibility(View.VISIBLE);
        } else {
            mImageButton.setVisibility(View.GONE);
            mButton.setVisibility(View.GONE);
            mCameraScale.setVisibility(View.GONE);
        }
    }


    public final void startPreview2(int cameraId) {
        BuglyLog.d(TAG, "startPreview()cameraId :" + cameraId);
        final AutoCameraView autoCameraView = cameraView;
        if (autoCameraView != null) {
            try {
                autoCameraView.startPreview(cameraId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        shareViewModel.cameraShowing.postValue(false);
        // The overlay is removed only if it was inflated; windowManager is set in onCreate before
        // addView.
        if (floatingView != null) windowManager.removeView(floatingView);

    }

}
