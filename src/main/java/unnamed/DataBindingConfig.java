/*
 * Subclasses BindingConfig only so that fluent chains stay typed as DataBindingConfig; the
 * constructor passes the layout, the first variable and its value through unchanged.
 */
package unnamed;

/**
 * BindingConfig under the name the record module uses; adding a variable keeps this type.
 */
public class DataBindingConfig extends BindingConfig {
    public DataBindingConfig(int layoutId, int variableId, Object value) {
        super(layoutId, variableId, value);
    }

    @Override
    public DataBindingConfig addBindingParam(int variableId, Object value) {
        // Returning this rather than the parent's result lets chained calls keep the subtype.
        super.addBindingParam(variableId, value);
        return this;
    }
}
