package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

/**
 * Long press on an image cell: posts index 0, which turns the Image page's edit mode on.
 */
public final class FragmentHolder implements OnItemLongClickListener {
    public final ImageFragment fragment;

    public FragmentHolder(ImageFragment imageFragment) {
        fragment = imageFragment;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        fragment.shareViewModel.unPeekIntDefault.postValue(0);
        return true;
    }
}
