/*
 * Removes the tapped preview item from the fragment's selected media list, then refreshes the
 * media list and the selection UI.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

public class RemoveItemClickListener implements View.OnClickListener {
    public final MediaSelectorFragment.PreviewAdapter adapterHolder;
    public final BaseViewHolder holder;

    public RemoveItemClickListener(MediaSelectorFragment.PreviewAdapter adapterHolder, BaseViewHolder holder) {
        this.adapterHolder = adapterHolder;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Position is read at click time, so items shifted by earlier removals are already
        // accounted for.
        int pos = holder.getAdapterPosition();
        adapterHolder.fragment.selectedMedia.remove(pos);
        RecyclerView.Adapter<?> adapter = adapterHolder.fragment.mediaAdapter;
        // The removal happens regardless; only the refresh is skipped when the media adapter is
        // null.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapterHolder.fragment.updateSelectionUi();
        }
    }
}
