package unnamed;

import com.galvonor.screenrecorder.ui.dialog.GuideActivity;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * Turns the guide pager to the page of the tapped dot.
 */
public final class GuideActivityListener implements CircleNavigator.OnCircleClickListener {
    public final GuideActivity activity;

    public GuideActivityListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void onClick(int index) {
        activity.binding.viewPager.setCurrentItem(index);
    }
}
