/*
 * Long-click listener bound to an adapter and one of its view holders. onLongClick only
 * null-checks the adapter and returns false, so the long click is not consumed and the view goes
 * on handling the event.
 */
package unnamed;

import android.view.View;

import com.galvonor.libbase.recyclerview.BaseDataBindingAdapter;

import java.util.Objects;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseDataBindingAdapter adapter;
    public final BaseDataBindingAdapter.BaseBindingViewHolder viewHolder;

    public ItemLongClickListener(BaseDataBindingAdapter adapter, BaseDataBindingAdapter.BaseBindingViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        final BaseDataBindingAdapter baseDataBindingAdapter = this.adapter;
        Objects.requireNonNull(baseDataBindingAdapter);
        return false;
    }
}
