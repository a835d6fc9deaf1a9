/*
 * Describes the view an AutoScroller works through. Steps are queued with post and can be
 * cancelled with removeCallbacks. Each step reports its old and new position through layoutBounds,
 * and one invalidateSelf marks the end.
 */
package unnamed;

import android.content.Context;

/**
 * The view an AutoScroller drives: it posts the scroll steps and gets each step's bounds.
 */
public interface ViewHost {
    Context getContext();

    boolean post(Runnable action);

    boolean removeCallbacks(Runnable action);

    /**
     * One scroll step, from the previous position (dX, dY) to the new one (newX, newY).
     */
    void layoutBounds(int dX, int dY, int newX, int newY);

    /**
     * Called once when the scroll has finished.
     */
    void invalidateSelf();
}
