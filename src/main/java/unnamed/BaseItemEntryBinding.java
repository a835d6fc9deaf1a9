/*
 * Binding that only wires its root view through LayoutRootBinding and adds nothing of its own; the
 * binding component may be null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of base_item_entry (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class BaseItemEntryBinding extends LayoutRootBinding {

    public BaseItemEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
