/*
 * A property reference that serves as its own reflected form: computeReflected checks that
 * ReflectionSupport.factory is set and returns this. getDelegate and getGetter forward to whatever
 * getReflected yields, cast to ReflectedProperty, and invoke routes to the abstract get.
 */
package unnamed;

import java.util.Objects;

public abstract class AbstractReflectedProperty extends PropertyReference implements ReflectedProperty {
    public AbstractReflectedProperty() {
    }

    @Override
    public ReflectedCallable computeReflected() {
        Objects.requireNonNull(ReflectionSupport.factory);
        return this;
    }

    @Override
    public Object getDelegate(Object obj) {
        return ((ReflectedProperty) getReflected()).getDelegate(obj);
    }

    @Override
    public Object invoke(Object obj) {
        // Calling the property means reading it from the given receiver.
        return get(obj);
    }

    public AbstractReflectedProperty(Object obj) {
        super(obj);
    }

    @Override
    public ReflectedProperty.Getter getGetter() {
        return ((ReflectedProperty) getReflected()).getGetter();
    }

    public AbstractReflectedProperty(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    public abstract Object get(Object obj);
}
