/*
 * Adds nothing to LayoutRootBinding: it passes the binding component and root view up, so all
 * binding behaviour comes from that parent.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of about_fragment (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class AboutFragmentBinding extends LayoutRootBinding {

    public AboutFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
