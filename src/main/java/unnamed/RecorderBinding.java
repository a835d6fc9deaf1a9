/*
 * Subclasses pass the number of LiveData slots they use, look up their views in the constructor
 * and implement bind. setVariable stores any id in variables and schedules a rebind.
 * executeBindings then clears dirty and calls bind, where subclasses pull values with get and
 * observe.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the recorder module's bindings: keeps the variables set on it and hands them to bind
 * on the next binding pass; a LiveData that bind observes through observe rebinds on change.
 */
public abstract class RecorderBinding extends ViewDataBinding {
    public final SparseArray<Object> variables = new SparseArray<>();
    /**
     * Starts true so the first binding pass runs bind once.
     */
    public boolean dirty = true;

    protected RecorderBinding(DataBindingComponent component, View root, int liveDataCount) {
        super(component, root, liveDataCount);
        setRootTag(root);
    }

    /** Applies the variables to the views. */
    protected abstract void bind();

    /** The value of a LiveData that slot localFieldId observes from now on, or null. */
    protected <T> T observe(int localFieldId, LiveData<T> liveData) {
        // localFieldId must be below the liveDataCount given to the constructor; registering null
        // stops observing that slot.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int variableId) {
        return (T) variables.get(variableId);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        // Returning true tells the data binding runtime to schedule a rebind after an observed
        // LiveData changes.
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is accepted and true is always returned, so setVariable never reports an
        // unknown variable.
        variables.put(variableId, value);
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // dirty is cleared before bind, so a change raised during bind marks the binding dirty
        // again instead of being lost.
        dirty = false;
        bind();
    }
}
