/*
 * Positions a section's top marker and body once the seek layout is measured, then recomputes the
 * layout's side paddings from the screen width.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

public class SeekLayoutLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SectionSeekLayout.SectionInfo outer;

    public SeekLayoutLayoutListener(SectionSeekLayout.SectionInfo outer) {
        this.outer = outer;
    }

    @Override
    public void onGlobalLayout() {
        // 删除布局侦听器
        outer.layout.m_sectionContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Measured widths are valid only after layout, which is why this runs in a global layout
        // callback that removes itself and so runs once.
        int seekBarWidth = outer.layout.seekRear.getMeasuredWidth();
        outer.layout.thumbLayoutParams.leftMargin = outer.top - seekBarWidth;

        outer.layout.sectionTop.setLayoutParams(outer.layout.thumbLayoutParams);
        outer.layout.itemLayoutParams.width = outer.width;

        outer.layout.seekBody.setLayoutParams(outer.layout.itemLayoutParams);

        // With screenWidth 1080, seekRear 40 and container 3000, leftPadding is 540 - 40 = 500 and
        // sectionPadding is 3000 - 540 + 40 = 2500.
        outer.layout.leftPadding = outer.layout.screenWidth / 2 - seekBarWidth;
        outer.layout.sectionPadding = outer.layout.m_sectionContainer.getMeasuredWidth() -
                outer.layout.screenWidth / 2 + seekBarWidth;
    }
}
