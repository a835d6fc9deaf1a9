/*
 * Click listener bound to one list position that makes it the JoinVipAdapter's selected position
 * and then refreshes the whole list.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.ui.joinvip.JoinVipAdapter;

public final class PositionSelectListener implements View.OnClickListener {
    public final JoinVipAdapter adapter;
    public final int position;

    public PositionSelectListener(JoinVipAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
        }
        // The refresh runs even when this position was already selected, so every tap redraws all
        // items.
        adapter.notifyDataSetChanged();
    }
}
