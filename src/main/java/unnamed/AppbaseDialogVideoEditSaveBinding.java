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
 * Binding of appbase_dialog_video_edit_save (the appbase module's mapper makes it): the layout's root, with no variable bound.
 */
public class AppbaseDialogVideoEditSaveBinding extends LayoutRootBinding {

    /**
     * The binding component may be null; the root view must be the inflated dialog layout's root.
     */
    public AppbaseDialogVideoEditSaveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
