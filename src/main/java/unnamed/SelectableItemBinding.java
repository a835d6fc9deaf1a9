/*
 * On each bind, the root's selected state is set from the BR.selected variable. A missing, null or
 * non-Boolean value counts as not selected.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of a choice row (item_single_choice, item_record_audio_setting): the row shows as
 * selected when its "selected" variable is true.
 */
public class SelectableItemBinding extends RecorderBinding {
    public SelectableItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }

    @Override
    protected void bind() {
        getRoot().setSelected(Boolean.TRUE.equals(get(BR.selected)));
    }
}
