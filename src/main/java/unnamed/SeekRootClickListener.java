/*
 * Sends every click on the view it is attached to to SectionSeekLayout.hideHelpBox, without
 * looking at the clicked view.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

/**
 * A click on the timeline outside a section hides the section tools and the sticker's help box.
 */
public final class SeekRootClickListener implements View.OnClickListener {
    public final SectionSeekLayout layout;

    public SeekRootClickListener(SectionSeekLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.hideHelpBox();
    }
}
