/*
 * Calls VideoTrimView.updateSliderMargins once after the next global layout. It unregisters itself
 * first so that later layouts never trigger it again.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final VideoTrimView view;

    public OnceLayoutListener(VideoTrimView videoTrimView) {
        view = videoTrimView;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.updateSliderMargins();
    }
}
