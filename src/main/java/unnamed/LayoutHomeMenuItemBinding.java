/*
 * Binding with no views of its own: the public LayoutRootBinding constructor maps the root, clears
 * its tag and registers the binding on it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_home_menu_item (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class LayoutHomeMenuItemBinding extends LayoutRootBinding {

    public LayoutHomeMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
