/*
 * Forwards every touch on the view it is attached to into the layout's RecyclerView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galvonor.screenrecorder.view.videorange.RecyclerAndScrollLayout;

public final class RecyclerTouchListener implements View.OnTouchListener {
    public final RecyclerAndScrollLayout layout;

    public RecyclerTouchListener(RecyclerAndScrollLayout layout) {
        this.layout = layout;
    }

    /**
     * 接管RecyclerView的Touch事件
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        layout.m_recyclerView.onTouchEvent(event);
        // Returning true marks each event as consumed, so the view's own onTouchEvent is not
        // called.
        return true;
    }
}
