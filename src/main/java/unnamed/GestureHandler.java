/*
 * Maps drag callbacks from a doodle view's gesture detector onto stroke calls. A scroll start
 * begins a stroke at the touch point, each scroll extends it to the latest point, and the commit
 * ends it. Taps and pinch scaling are declined.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Turns the drags a doodle view's touch detector reports into strokes on that view.
 */
public class GestureHandler extends GestureTouchHandler.DefaultGestureListener {
    public final DoodleView doodleView;

    /** Strokes are not selectable here, so callers pass no selection listener. */
    public GestureHandler(DoodleView doodleView, Object selectionListener) {
        this.doodleView = doodleView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown claims the touch stream, so the detector keeps delivering the
        // scroll callbacks that draw.
        return true;
    }

    @Override
    public void onScrollStart(MotionEvent e) {
        doodleView.startStroke(e.getX(), e.getY());
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only e2, the current event, is used; distanceX and distanceY are ignored because the
        // stroke follows absolute positions.
        doodleView.moveStroke(e2.getX(), e2.getY());
        return true;
    }

    @Override
    public void onScrollCommit(MotionEvent e) {
        doodleView.endStroke();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ZoomGestureHelper detector) {
        // Returning false declines the scale gesture, so a pinch does not zoom the doodle.
        return false;
    }

    @Override
    public boolean onScale(ZoomGestureHelper detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ZoomGestureHelper detector) {
    }
}
