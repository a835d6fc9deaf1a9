/*
 * A floating overlay view, inflated from a layout, that the user drags around the screen by
 * rewriting its window layout params. onInterceptTouchEvent watches each gesture and takes it from
 * the child views once the finger has travelled past the system touch slop. onTouchEvent then
 * moves the window by the finger's raw-coordinate delta from the down point. Both handlers share
 * the down position, the starting window position and the moved flag, and both reset them on
 * ACTION_DOWN. onMeasure pins the height to 43dp.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.en.R;

public class DraggableFloatView extends FrameLayout {

    public static final String TAG = DraggableFloatView.class.getSimpleName();
    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public static int touchSlop;
    public boolean moved;
    public int initialX;
    public int initialY;
    public int downRawX;
    public int downRawY;

    public DraggableFloatView(@NonNull Context context) {
        super(context, null, 0);
        this.context = context;
        // The scaled touch slop is stored in a static field, so every instance uses the value
        // written by the most recent construction.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        inflate(context, R.layout.layout_galvonor_paint_view, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // The height is forced to exactly 43dp, while the width spec from the parent passes
        // through unchanged.
        int iconWidth = PreviewDirections.dpToPx(context, 43);
        int height = View.MeasureSpec.makeMeasureSpec(iconWidth, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This cast assumes the view sits directly in a window, whose layout params carry the
        // window's x and y screen position.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                initialX = params.x;
                initialY = params.y;
                // moved stays true until the finger leaves the slop, so returning !moved lets
                // child views keep taps and only steals the gesture once it becomes a drag.
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d(TAG, "onInterceptTouchEvent () ACTION_MOVE");
                int deltaX = (int) ev.getRawX() - downRawX;
                int deltaY = (int) ev.getRawY() - downRawY;
                // Once either axis exceeds the slop, for example a 12px move against a 10px slop,
                // the flag flips and this returns true, so the rest of the gesture goes to
                // onTouchEvent.
                if (Math.abs(deltaX) > touchSlop
                        || Math.abs(deltaY) > touchSlop) {
                    moved = false;
                }
                break;
        }
        return !moved;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                initialX = params.x;
                initialY = params.y;
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) event.getRawX() - downRawX;
                int deltaY = (int) event.getRawY() - downRawY;
                // The new window position is the start position plus the raw finger delta: a
                // window starting at x=100, pressed at raw 500 and now at raw 530 gets params.x =
                // 130.
                int targetX = initialX + deltaX;
                int targetY = initialY + deltaY;
                params.x = targetX;
                params.y = targetY;
                windowManager.updateViewLayout(this, params);
                Log.d(TAG, "onTouchEvent () ACTION_MOVE");
                if (Math.abs(deltaX) > touchSlop
                        || Math.abs(deltaY) > touchSlop) {
                    moved = false;
                }
                break;
        }
        return !moved;
    }
}
