package unnamed;

import android.util.Property;

/**
 * An implementation of {@link Property} for values of type <code>float</code> that passes
 * {@link #set(Object, Float)} on to {@link #setValue(Object, float) setValue()}.
 *
 * @param <T> The class on which the Property is declared.
 */
public abstract class FloatProperty<T> extends Property<T, Float> {

    /**
     * Registers Float as the property's value type.
     */
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * A type-specific variant of {@link #set(Object, Object)} taking a primitive
     * <code>float</code>.
     */
    public abstract void setValue(T object, float value);

    @Override
    public void set(T object, Float value) {
        // Unboxing means a null value throws NullPointerException before setValue runs.
        setValue(object, value);
    }
}
