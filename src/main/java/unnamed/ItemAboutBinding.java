/*
 * Hand-written binding for the about row: it maps four views of the layout by binding index and
 * exposes them as fields, with no variables or observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_about (the appbase module's mapper makes it): the row, its title, value and arrow,
 * with no variable bound.
 */
public class ItemAboutBinding extends LayoutRootBinding {
    public final View itemRoot;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView arrowIcon;

    public ItemAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills slots 0 to 3 from the layout's tags; the casts
        // below must follow that same order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        itemRoot = (View) bindings[0];
        titleText = (TextView) bindings[1];
        valueText = (TextView) bindings[2];
        arrowIcon = (ImageView) bindings[3];
        // Clearing the tag removes the binding marker from the mapped view; setRootTag then
        // records this binding on the root, so DataBindingUtil.getBinding can find it.
        itemRoot.setTag(null);
        setRootTag(root);
    }
}
