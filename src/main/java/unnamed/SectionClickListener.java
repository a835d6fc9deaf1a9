/*
 * Handles a tap on one thumbnail in the section seek strip. A tap on the first or last item hides
 * the layout's help box, and taps on other items do nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;

public final class SectionClickListener implements View.OnClickListener {
    public final SectionSeekLayout.SimpleImageAdapter adapter;
    public final int position;

    public SectionClickListener(SectionSeekLayout.SimpleImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // With m_itemCount of 10, only positions 0 and 9 match. The position is fixed at
        // construction, so it must equal the item's bound index.
        if (position==0 || position==adapter.layout.m_itemCount-1){
            String tag = SectionSeekLayout.logTag;
            adapter.layout.hideHelpBox();
        }
    }
}
