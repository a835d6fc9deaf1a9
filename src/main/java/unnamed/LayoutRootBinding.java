/*
 * ViewDataBinding base whose binding hooks all do nothing: no variable is accepted, nothing is
 * pending and field changes never cause a rebind. The public constructor maps one view, clears its
 * tag and registers the binding on the root; the protected one leaves the mapping to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose views the code binds by hand: nothing is observed or re-bound. Made as it
 * stands, it maps only the layout's root (the appbase module's mapper makes such bindings); a subclass
 * maps its own views.
 */
public class LayoutRootBinding extends ViewDataBinding {

    public LayoutRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, 0);
        ((View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        // setRootTag lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
    }

    /** For a subclass that maps its own views. */
    protected LayoutRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount) {
        // localFieldCount is the number of observable field slots the base class reserves for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports every variable id as unknown, so setting a variable has no
        // effect.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
