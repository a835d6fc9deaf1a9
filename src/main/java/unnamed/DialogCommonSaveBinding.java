/*
 * Wraps the inflated dialog_common_save root in a binding that exposes nothing beyond
 * LayoutRootBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_common_save (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class DialogCommonSaveBinding extends LayoutRootBinding {

    /**
     * Passes the component and the root straight to LayoutRootBinding.
     */
    public DialogCommonSaveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
