package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;

/**
 * Follows the drags that reorder the picked videos; the adapter moves them in the selection itself,
 * and once a drag ends the grid's order badges are drawn again.
 */
public class MediaSelectorHolder implements OnItemDragListener {
    public final MediaSelectorFragment fragment;

    public MediaSelectorHolder(MediaSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        fragment.mediaAdapter.notifyDataSetChanged();
    }
}
