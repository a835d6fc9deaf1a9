package unnamed;

import com.galvonor.screenrecorder.ui.dialog.GuideActivity;

/**
 * Page-change listener bound to the given guide activity.
 */
public final class GuideActivityListener implements CircleNavigator.OnPageChangeListener {
    public final GuideActivity activity;

    public GuideActivityListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }
}
