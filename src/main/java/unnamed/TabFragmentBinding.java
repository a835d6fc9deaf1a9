/*
 * Pass-through binding whose constructor hands the component and root straight to
 * LayoutRootBinding; it adds no fields or logic.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tab_fragment (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class TabFragmentBinding extends LayoutRootBinding {

    public TabFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
