/*
 * Data binding class for a layout with no variables; its constructor only passes the component and
 * root view on to LayoutRootBinding, which does the binding work.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of qnet_appbase_activity_main (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class QnetAppbaseActivityMainBinding extends LayoutRootBinding {

    public QnetAppbaseActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
