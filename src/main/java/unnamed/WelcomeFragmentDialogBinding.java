/*
 * Binding for a layout with no variables: the constructor only hands the component and root view
 * to LayoutRootBinding and looks up no views.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of welcome_fragment_dialog (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class WelcomeFragmentDialogBinding extends LayoutRootBinding {

    public WelcomeFragmentDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
