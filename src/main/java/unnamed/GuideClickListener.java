/*
 * Serves as a next-or-close button for GuideActivity. A click while the activity's currentPage is
 * 0 moves its view pager to item 1, and a click on any other page finishes the activity.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.dialog.GuideActivity;

public final class GuideClickListener implements View.OnClickListener {

    public final GuideActivity activity;

    public GuideClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public final void onClick(View view) {
        GuideActivity guideActivity = this.activity;
        if (guideActivity.currentPage == 0) {
            guideActivity.binding.viewPager.setCurrentItem(1);
        } else {
            guideActivity.finish();
        }
    }
}
