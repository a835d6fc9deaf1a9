/*
 * Click handler for one section label of SectionSeekLayout, carrying the label's 1-based position
 * and its text. It either only hides the help box, or seeks to that section and shows the help box
 * of the matching text sticker.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

public final class SectionLabelClickListener implements View.OnClickListener {

    public final SectionSeekLayout.SectionInfo parent;
    public final int position;
    public final String text;

    public SectionLabelClickListener(SectionSeekLayout.SectionInfo parent, int position, String text) {
        this.parent = parent;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        final SectionSeekLayout.SectionInfo holder = this.parent;
        final int position = this.position;
        final String text = this.text;
        // While the section tools are showing, a click only hides the help box and does not seek.
        final boolean sectionToolsVisible = holder.layout.m_sectionTools.getVisibility() == View.VISIBLE;
        if (sectionToolsVisible) {
            holder.layout.hideHelpBox();
        } else {
            // The seek runs before the sticker lookup, so it happens even when no seek listener is
            // set.
            holder.layout.startSeek2(position, text);
            // Without a seek listener, the click only seeks.
            if (holder.layout.m_seekListener != null) {
                // Section positions start at 1, so position 1 reads stickerViews.get(0).
                // seekListener must be a SectionSeekHandler. A null sticker is skipped.
                final StickerView stickerView = ((SectionSeekHandler) holder.layout.m_seekListener).stickerLayout.textStickerViews.get(position - 1);
                if (stickerView != null) {
                    stickerView.setShowHelpBox(true);
                }
            }
        }
    }
}
