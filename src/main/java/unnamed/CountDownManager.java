/*
 * Shows a countdown overlay window. start inflates a layout, adds it through the window manager as
 * a centered overlay, and runs a linear ValueAnimator from the given seconds down to zero, with
 * PulseAnimationListener receiving each update. When the animation ends, the view is removed and
 * the finish listener is called and then cleared. One shared instance lives in Holder, and the
 * showing flag keeps a second start from adding another view while one is on screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonor.screenrecorder.en.R;

public class CountDownManager {

    public static class Holder {
        /**
         * Created when Holder is first accessed, by the class-initialization rules of the
         * language.
         */
        public static CountDownManager INSTANCE = new CountDownManager();
    }

    private CountDownManager() {
    }

    public int lastValue = -1;
    public boolean showing;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public Context context;
    public int seconds;
    public RelativeLayout rootLayout;
    public TextView countView;
    public OnFinishListener finishListener;

    public void start(int second, Context context) {
        // Zero seconds skips the overlay and calls the finish listener at once. On this path the
        // listener stays set, unlike at the end of an animation.
        if (second == 0) {
            if (finishListener != null) finishListener.onFinish();
            return;
        }
        // seconds is stored before the showing check, so a call made during a countdown updates
        // the field but starts no new overlay or animator.
        this.seconds = second;
        if (showing) return;
        // Only the application context is kept, so the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
        rootLayout = (RelativeLayout) View.inflate(this.context, R.layout.layout_galvonor_view_count_down, null);
        countView = rootLayout.findViewById(R.id.tv_count_down);
        // The window manager and layout params are created on the first start and reused by later
        // countdowns.
        if (windowManager == null) {
            windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            // TYPE_APPLICATION_OVERLAY is required from Android O on; earlier versions use
            // TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // The overlay takes no focus and does not block touches outside its own bounds.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }
        windowManager.addView(rootLayout, layoutParams);
        showing = true;
        ValueAnimator animator = ValueAnimator.ofInt(seconds, 0);
        // Duration is seconds times 1000; for example, 3 gives a 3000 ms run whose int values fall
        // linearly 3, 2, 1, 0.
        animator.setDuration(seconds * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new PulseAnimationListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag is cleared so a later start can add the overlay again. The listener is
                // nulled after firing, so each one set fires once at most.
                showing = false;
                windowManager.removeView(rootLayout);
                if (finishListener != null) finishListener.onFinish();
                finishListener = null;
            }
        });
        animator.start();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
