/*
 * Collects a layout id, a main variable id with its value, and any extra variable ids with their
 * values in a SparseArray, through adders that can be chained.
 */
package unnamed;

import android.util.SparseArray;

/**
 * What a data-binding fragment inflates: its layout, the main variable with its value, and any
 * further variables.
 */
public class BindingConfig {
    public final int layoutId;
    public final int variableId;
    public final Object value;
    public final SparseArray<Object> extraBindings = new SparseArray<>();

    public BindingConfig(int layoutId, int variableId, Object value) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.value = value;
    }

    public BindingConfig addBindingParam(int variableId, Object value) {
        // A repeated variable id replaces the earlier value. All three adders go through this
        // method, so they all write to the same array.
        extraBindings.put(variableId, value);
        return this;
    }

    public BindingConfig addExtraBindingParam(int variableId, Object value) {
        return addBindingParam(variableId, value);
    }

    public BindingConfig addExtraBinding(int variableId, Object value) {
        return addBindingParam(variableId, value);
    }
}
