/*
 * Page-change listener for GuideActivity's pager. Each selected index is stored in currentPage and
 * chooses the label of the nextText view; scroll callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.GuideActivity;

public class GuideActivityPageListener implements ViewPager.OnPageChangeListener {


    public final GuideActivity activity;

    public GuideActivityPageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (position == 0) {
            // Page 0 gets one string and every later page gets the other. This branch passes a
            // resolved string and the other passes a resource id, which TextView accepts either
            // way.
            activity.binding.nextText.setText(activity.getString(R.string.galvonor_text_next_step));
        } else {
            activity.binding.nextText.setText(R.string.galvonor_text_start_use);
        }
    }
}
