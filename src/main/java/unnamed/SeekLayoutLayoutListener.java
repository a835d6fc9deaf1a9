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
        outer.this$0.sectionContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // The handle width is known only after measuring, which is why this runs as a layout
        // listener.
        int seekBarWidth = outer.this$0.seekRear.getMeasuredWidth();
        // The top thumb is shifted left by the handle width so the handle sits just before the
        // section start.
        outer.this$0.thumbLayoutParams.leftMargin = outer.leftMargin - seekBarWidth;

        outer.this$0.sectionTop.setLayoutParams(outer.this$0.thumbLayoutParams);
        outer.this$0.itemLayoutParams.width = outer.width;

        outer.this$0.seekBody.setLayoutParams(outer.this$0.itemLayoutParams);

        // For example, screenWidth 1080 and a handle 40 wide give leftPadding 500.
        outer.this$0.leftPadding = outer.this$0.screenWidth / 2 - seekBarWidth;
        // Container width, minus half the screen, plus the handle width.
        outer.this$0.sectionPadding = outer.this$0.sectionContainer.getMeasuredWidth() -
                outer.this$0.screenWidth / 2 + seekBarWidth;
    }
}
