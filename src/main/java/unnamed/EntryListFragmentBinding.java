/*
 * Wraps the inflated entry_list_fragment root in a binding that exposes nothing beyond
 * LayoutRootBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of entry_list_fragment (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class EntryListFragmentBinding extends LayoutRootBinding {

    /**
     * Passes the component and the root straight to LayoutRootBinding.
     */
    public EntryListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
