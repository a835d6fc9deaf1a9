/*
 * Turns raw touch events into scroll, tap and scale callbacks for one GestureEventListener. The
 * caller's listener is wrapped in DelayedScrollListener, and that wrapper feeds both a
 * GestureDetector and a ZoomGestureHelper. onTouchEvent then does its own span tracking on the
 * helper's public fields and calls the listener's onScale, onScaleBegin and onScaleEnd. Scaling is
 * measured from the spread of all pointers, or, while the stylus primary button keeps the helper
 * in tap state 2, from the vertical distance to where the button was pressed. While a scale is in
 * progress the GestureDetector is not fed.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureTouchHandler {

    public final GestureEventListener gestureListener;
    public final GestureDetector gestureDetector;
    public final ZoomGestureHelper touchHelper;
    /**
     * Read by DelayedScrollListener.onScroll. When false, scroll callbacks stop for the rest of a
     * gesture once a scale has begun.
     */
    public boolean scrollAfterScaled = true;

    public GestureTouchHandler(Context context, GestureEventListener gestureListener) {
        // Both detectors report to the wrapper rather than to the caller's listener, so the
        // wrapper can bracket scrolls with start and commit calls around scales.
        this.gestureListener = new DelayedScrollListener(gestureListener);
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.gestureDetector.setOnDoubleTapListener(this.gestureListener);
        this.touchHelper = new ZoomGestureHelper(context, this.gestureListener);
        this.touchHelper.setDoubleTapEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent m) {
        if (m.getAction() == MotionEvent.ACTION_UP
                || m.getAction() == MotionEvent.ACTION_CANCEL
                || m.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // Touch end is reported before any scale handling, so the wrapper can commit a pending
            // scroll even when scaling later consumes the event.
            gestureListener.onTouchEnd(m);
        }
        final ZoomGestureHelper h = touchHelper;
        h.lastTapTime = m.getEventTime();
        final int action = m.getActionMasked();
        // The helper's own detector is fed only when its doubleTapEnabled flag is set.
        if (h.doubleTapEnabled) {
            h.gestureDetector.onTouchEvent(m);
        }
        final int count = m.getPointerCount();

        final boolean isStylusButtonDown = (m.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        // Tap state 2 marks scaling driven by the stylus button
        final boolean anyDoubleTapped = h.tapState == 2 && !isStylusButtonDown;
        // A stream also counts as complete when fixed-point scaling is active but the stylus
        // button has been released.
        final boolean streamComplete = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || anyDoubleTapped;

        // Begin generating events
        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            // Reset any scale in progress with the listener.
            // If it's an ACTION_DOWN we're beginning a new event stream.
            if (h.scaleLocked) {
                // An active scale is ended and the helper's scale state cleared, so neither a new
                // ACTION_DOWN nor the end of a stream inherits the previous scale.
                h.listener.onScaleEnd(h);
                h.scaleLocked = false;
                h.focusY = 0;
                h.tapState = 0;
            } else if (h.isDoubleTapped() && streamComplete) {
                // When h.isDoubleTapped() is true but no scale was ever held, the state is still
                // cleared at stream end, with no onScaleEnd call.
                h.scaleLocked = false;
                h.focusY = 0;
                h.tapState = 0;
            }

            if (streamComplete) {
                // Returns true in every case. When no scale is in progress, the non-short-circuit
                // | still hands the event to the GestureDetector.
                return !h.scaleLocked ? true | gestureDetector.onTouchEvent(m) : true;
            }
        }

        // Start scaling while the stylus button is held
        if (!h.scaleLocked && h.scaleAllowed && !h.isDoubleTapped() && !streamComplete) {
            // Pressing the stylus button records the press point as the fixed focus and zeroes the
            // starting span. Tap state 2 then routes later events through the fixed-point
            // branches.
            if (isStylusButtonDown) {
                h.tapX = m.getX();
                h.tapY = m.getY();
                h.tapState = 2;
                h.focusY = 0;
            }
        }

        final boolean isPointerUp = action == MotionEvent.ACTION_POINTER_UP;
        final boolean adjustedByGesture = action == MotionEvent.ACTION_DOWN
                || isPointerUp
                || action == MotionEvent.ACTION_POINTER_DOWN
                || anyDoubleTapped;
        // On ACTION_POINTER_UP the lifting pointer is left out of the focus and spread, and div is
        // one less. A POINTER_UP always has at least two pointers, so div stays at least 1.
        final int skipIndex = isPointerUp ? m.getActionIndex() : -1;
        // Determine focal point
        float sumX = 0, sumY = 0;
        final int div = isPointerUp ? count - 1 : count;
        final float focusX;
        final float focusY;
        if (h.isDoubleTapped()) {
            // The focus stays at the point where the gesture started
            focusX = h.tapX;
            focusY = h.tapY;
            // Remember whether the pointer is above the starting point
            if (m.getY() < focusY) {
                h.zoomingIn = true;
            } else {
                h.zoomingIn = false;
            }
        } else {
            // Example: pointers at (100,200) and (300,200) give a focus of (200,200).
            for (int i = 0; i < count; i++) {
                if (skipIndex != i) {
                    sumX += m.getX(i);
                    sumY += m.getY(i);
                }
            }
            focusY = sumY / div;
            focusX = sumX / div;
        }

        // Determine average deviation from focal point
        float devSumX = 0, devSumY = 0;
        for (int i = 0; i < count; i++) {
            if (skipIndex == i) continue;
            devSumX += Math.abs(m.getX(i) - focusX);
            devSumY += Math.abs(m.getY(i) - focusY);
        }
        // The mean distance from the focus is doubled to approximate the full span. The two
        // pointers above give devX = (100+100)/2*2 = 200 and devY = 0, so dev is hypot(200,0) =
        // 200, their distance apart. In fixed-point mode, one pointer 60 px below the focus gives
        // devY = 120.
        final float devX = devSumX / div * 2;
        final float devY = devSumY / div * 2;

        // Only the vertical span counts while scaling from a fixed starting point
        final float dev = h.isDoubleTapped() ? devY : (float) Math.hypot(devX, devY);
        final boolean wasInProgress = h.scaleLocked;
        h.focusX = focusX;
        // The focus is published on the helper, with its Y stored in spanDelta.
        h.spanDelta = focusY;

        // End the scale when the span gets too small or the pointers change
        if (!h.isDoubleTapped() && h.scaleLocked && (dev < h.minSpan || adjustedByGesture)) {
            // Fixed-point scaling is exempt here; it ends only through the stream-complete path.
            h.listener.onScaleEnd(h);
            h.scaleLocked = false;
            // The span at which the scale ended becomes the new starting span for the threshold
            // check below.
            h.focusY = dev;
        }

        // Reset the spans when the pointers change
        if (adjustedByGesture) {
            // scaleMin, pivotX, currentSpan and targetSpan take the per-axis and combined spans.
            // focusY takes the starting span, so a pointer change never counts as span movement on
            // its own.
            h.scaleMin = devX;
            h.pivotX = devY;
            h.currentSpan = dev;
            h.targetSpan = dev;
            h.focusY = dev;
        }

        // Look for an intended change in span past a given threshold
        final int spanSuperminimum;
        // Fixed-point mode needs only touchSlop of span to start; an ordinary pinch needs minSpan.
        if (h.isDoubleTapped()) {
            spanSuperminimum = h.touchSlop;
        } else {
            spanSuperminimum = h.minSpan;
        }
        // A scale starts once dev reaches the threshold and either a scale just ended on this
        // event or dev has moved more than touchSlop from the starting span. The onScale result
        // decides whether the scale is held. Example: with a start span of 200 and touchSlop 16,
        // dev 220 starts a scale and dev 210 does not.
        if (!h.scaleLocked && dev >= spanSuperminimum &&
                (wasInProgress || Math.abs(dev - h.focusY) > h.touchSlop)) {
            h.scaleMin = devX;
            h.pivotX = devY;
            h.currentSpan = dev;
            h.targetSpan = dev;
            h.scaleLocked = h.listener.onScale(h);
        }

        // Handle an ongoing gesture
        if (action == MotionEvent.ACTION_MOVE) {
            h.scaleMin = devX;
            h.pivotX = devY;
            h.currentSpan = dev;

            // Keep the previous span unless the listener declined the update
            boolean updatePrev = true;
            if (h.scaleLocked) {
                // onScaleBegin runs on every move during a scale. Returning false keeps targetSpan
                // at its earlier value, so the next move measures from there.
                updatePrev = h.listener.onScaleBegin(h);
            }

            if (updatePrev) {
                h.targetSpan = h.currentSpan;
            }
        }

        // Same return rule as the stream-complete exit: always true, and the GestureDetector is
        // fed only when no scale is held.
        return !h.scaleLocked ? true | gestureDetector.onTouchEvent(m) : true;
    }

    /**
     * Joins the platform's gesture and double-tap callbacks with ZoomGestureHelper.ScaleListener,
     * and adds hooks for scroll start, scroll commit and touch end.
     */
    public interface GestureEventListener
            extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, ZoomGestureHelper.ScaleListener {

        void onScrollStart(MotionEvent motionEvent);

        void onScrollCommit(MotionEvent motionEvent);

        void onTouchEnd(MotionEvent motionEvent);

    }

    /**
     * No-op base for listeners that need only some callbacks; its boolean methods return false.
     * onDown, onScroll, onSingleTapUp and the scale and scroll hooks are left to subclasses.
     */
    public abstract static class DefaultGestureListener implements GestureEventListener {
        @Override
        public void onTouchEnd(MotionEvent e) {
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    /**
     * Forwards events to the wrapped listener and reports when a scroll starts and ends.
     */
    public class DelayedScrollListener implements GestureEventListener {
        public GestureEventListener delegate;
        /**
         * Set by onScale and cleared by onDown.
         */
        public boolean scaling = false;

        /**
         * True from the first onScroll of a gesture until the scroll is committed, cleared by
         * onDown, or blocked after a scale.
         */
        public boolean scrollStarted = false;

        /**
         * Copy of the latest scroll move event, passed to onScrollCommit when a scale interrupts
         * the scroll.
         */
        public MotionEvent pendingEvent;

        public DelayedScrollListener(GestureEventListener gestureListener) {
            this.delegate = gestureListener;
        }

        @Override
        public void onTouchEnd(MotionEvent motionEvent) {
            delegate.onTouchEnd(motionEvent);
            if (this.scrollStarted) {
                this.scrollStarted = false;
                // A commit after touch end carries the end event itself, so the stored move copy
                // is dropped.
                this.pendingEvent = null;
                delegate.onScrollCommit(motionEvent);
            }
        }

        @Override
        public void onScrollStart(MotionEvent motionEvent) {
            delegate.onScrollStart(motionEvent);
        }

        @Override
        public void onScrollCommit(MotionEvent motionEvent) {
            delegate.onScrollCommit(motionEvent);
        }

        @Override
        public boolean onScaleBegin(ZoomGestureHelper helper) {
            return delegate.onScaleBegin(helper);
        }

        @Override
        public void onScaleEnd(ZoomGestureHelper helper) {
            delegate.onScaleEnd(helper);
        }

        @Override
        public boolean onScale(ZoomGestureHelper helper) {
            scaling = true;
            // A scroll in progress is committed with its last move event before the scale is
            // forwarded, so the delegate gets the commit first.
            if (this.scrollStarted) {
                this.scrollStarted = false;
                delegate.onScrollCommit(this.pendingEvent);
            }
            return delegate.onScale(helper);
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return delegate.onDoubleTap(motionEvent);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return delegate.onDoubleTapEvent(motionEvent);
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Each new gesture starts with no scale and no scroll.
            this.scaling = false;
            this.scrollStarted = false;
            return delegate.onDown(motionEvent);
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
            return delegate.onFling(motionEvent, motionEvent1, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            delegate.onLongPress(motionEvent);
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent event, float distanceX, float distanceY) {
            // scrollAfterScaled is the enclosing handler's field; without it, scrolling is blocked
            // once a scale began in this gesture. onDown clears scaling.
            if (!scrollAfterScaled && scaling) {
                scrollStarted = false;
                return false;
            }
            // Only the first scroll of a gesture sends onScrollStart.
            if (!scrollStarted) {
                this.scrollStarted = true;
                delegate.onScrollStart(motionEvent);
            }
            // The stored event must be a copy, because the platform's event object is not meant to
            // be kept after the callback.
            pendingEvent = MotionEvent.obtain(event);
            return delegate.onScroll(motionEvent, event, distanceX, distanceY);
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
            delegate.onShowPress(motionEvent);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return delegate.onSingleTapConfirmed(motionEvent);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return delegate.onSingleTapUp(motionEvent);
        }

    }
}
