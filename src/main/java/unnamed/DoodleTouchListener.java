/*
 * While a finger is down, this listener marks the view pressed and calls setShowOriginal(true) on
 * the activity's case__2. On release or cancel it reverses both.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.DoodleActivity;

public class DoodleTouchListener implements View.OnTouchListener {
    public final DoodleActivity activity;

    public DoodleTouchListener(DoodleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking drops the pointer index bits, and MOVE and other actions fall through with no
        // effect.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                this.activity.case__2.setShowOriginal(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                this.activity.case__2.setShowOriginal(false);
                break;
        }
        // Returning true for every event keeps this view receiving the gesture's later events,
        // including UP.
        return true;
    }
}
