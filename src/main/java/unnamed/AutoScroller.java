/*
 * Animates a scroll at constant speed by re-posting itself to a ViewHost until the Scroller
 * finishes. startScroll arms the Scroller and records the start point. Each run then hands the
 * previous and current positions to layoutBounds. When the Scroller reports it is done, the
 * runnable stops re-posting and invalidates the view.
 */
package unnamed;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 *
 * 自动滚动控制
 */
public class AutoScroller implements Runnable {

    public int startX;
    public int startY;
    public int duration = 150;

    public Scroller scroller;
    public ViewHost view;

    public AutoScroller(ViewHost view) {
        this.view = view;
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.duration = duration;
        scroller.startScroll(startX, startY, dx, dy, duration);
        // Pending runs are removed first, so restarting during a scroll leaves a single chain of
        // runs.
        view.removeCallbacks(this);
        view.post(this);
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void run() {
        final boolean computeScrollOffset = scroller.computeScrollOffset();
        if (computeScrollOffset) {
            final int currX = scroller.getCurrX();
            final int currY = scroller.getCurrY();

            // layoutBounds gets the last applied position and the new one; the fields then advance
            // so the next step starts from here.
            view.layoutBounds(startX, startY, currX,
                    currY);
            view.post(this);
            startX = currX;
            startY = currY;
        } else {
            view.removeCallbacks(this);
            view.invalidateSelf();
        }

    }

}
