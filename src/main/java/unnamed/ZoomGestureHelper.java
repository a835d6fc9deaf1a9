/*
 * Holds zoom gesture state for a ScaleListener: span values for the scale factor and a double-tap
 * flag set by a GestureDetector. The constructor reads touch slop and minimum span from platform
 * configuration. It turns on double tap and scaleAllowed based on the app's target SDK.
 * getScaleFactor uses that flag to choose between a pinch ratio and a fixed-size double-tap step.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import cn.forward.androids.R;

/**
 * 缩放手势帮助类，通常在实现{@link ScaleListener ScaleListener}的类中使用
 */
public class ZoomGestureHelper {
    public final Context context;
    
    public final ScaleListener listener;
    
    public int touchSlop;
    public int minSpan;
    
    public GestureDetector gestureDetector;
    
    public float focusX;
    public float focusY;
    public float pivotX;
    public float scaleMin;
    // 当前跨度
    public float currentSpan;
    // 当前目标跨度
    public float targetSpan;
    public float spanDelta;
    
    public boolean zoomingIn;
    public boolean scaleLocked;
    public boolean scaleAllowed;
    
    public long lastTapTime;
    // 是否启用双击
    public boolean doubleTapEnabled;
    
    /* 0:未双击 1:发生双击 */
    public int tapState = 0;
    
    // 双击发生时的X坐标
    public float tapX;
    // 双击发生时的Y坐标
    public float tapY;
    
    public ZoomGestureHelper(Context context, ScaleListener listener) {
        this.context = context;
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Stored at twice the platform's scaled touch slop.
        this.touchSlop = configuration.getScaledTouchSlop() * 2;
        Resources resources = context.getResources();
        this.minSpan = resources.getDimensionPixelSize(R.dimen.androids_api27_config_minScalingSpan);
        // 启用双击
        int targetSdkVertion = context.getApplicationInfo().targetSdkVersion;
        // Double tap is enabled only when the target SDK is above 18, and scaleAllowed only when
        // it is above 22. Otherwise both stay false.
        if (targetSdkVertion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setDoubleTapEnabled(true);
        }
        if (targetSdkVertion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.scaleAllowed = true;
        }
    }
    
    /**
     * 缩放手势的监听
     */
    public interface ScaleListener {
        boolean onScaleBegin(ZoomGestureHelper detector);
        
        public boolean onScale(ZoomGestureHelper detector);
        
        void onScaleEnd(ZoomGestureHelper detector);
    }
    
    /**
     * 获得当前的比例因子
     *
     * @return The current scaling factor.
     */
    public float getScaleFactor() {
        if (isDoubleTapped()) {
            // 缩放双击时
            boolean scaleUp = (zoomingIn && currentSpan < targetSpan)
                    || (!zoomingIn && currentSpan > targetSpan);
            // A double tap steps the factor away from 1 by half the relative gap between the
            // spans. With currentSpan 50 and targetSpan 100 while zooming in, spanDiff is 0.25 and
            // the factor is 1.25. If zooming out with the same spans, the factor is 0.75.
            float spanDiff = Math.abs(1 - (currentSpan / targetSpan)) * 0.5f;
            // A target span of zero or less gives 1 in both branches. Otherwise a pinch returns
            // current over target, so 150 over 100 gives 1.5.
            return targetSpan <= 0 ? 1 : scaleUp ? (1.0f + spanDiff) : (1.0f - spanDiff);
        } else {
            // 缩放手势时
            return targetSpan > 0 ? currentSpan / targetSpan : 1.0f;
        }
    }
    
    /**
     * 设置是否启用缩放双击.
     *
     * @param doubleTapEnabled <code>true</code> to enable doueble tap, or
     *                         <code>false</code> to disable it.
     */
    public void setDoubleTapEnabled(boolean doubleTapEnabled) {
        this.doubleTapEnabled = doubleTapEnabled;
        // The detector is built once, on the first enable. Disabling later only clears the flag.
        if (doubleTapEnabled && gestureDetector == null) {
            GestureDetector.SimpleOnGestureListener doubleTapListener =
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            tapX = e.getX();
                            tapY = e.getY();
                            // Records where the double tap landed and sets the state that
                            // isDoubleTapped reads.
                            tapState = 1;
                            return true;
                        }
                    };
            // With a null handler, GestureDetector uses the calling thread's Looper.
            gestureDetector = new GestureDetector(context, doubleTapListener, null);
        }
    }
    
    public final boolean isDoubleTapped() {
        // Any nonzero tapState counts as a double tap.
        return tapState != 0;
    }
    
}
