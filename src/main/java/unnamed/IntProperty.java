package unnamed;

import android.util.Property;

public abstract class IntProperty<T> extends Property {
	/**
	 * Constructs an int-valued property with the given name.
	 *
	 * @param name The name of the property.
	 */
	public IntProperty(String name) {
		super(Integer.class, name);
	}

	/**
	 * Sets the int value of this property on the given object.
	 */
	abstract public void setValue(T object, int value);

	/**
	 * A null value throws NullPointerException on unboxing; a non-Integer throws
	 * ClassCastException.
	 */
	@Override
	public void set(Object object, Object value) {
		setValue((T) object, (Integer) value);
	}
}
