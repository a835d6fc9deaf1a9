/*
 * Property reference built on AbstractReflectedProperty; get evaluates the property for the given
 * object by calling its getter.
 */
package unnamed;

public class PropertyReferenceWrapper extends AbstractReflectedProperty {
	/**
	 * Owner class comes from the descriptor, which must be a JavaPropertyHolder; the flag is 0 for
	 * a MutablePropertyMarker descriptor and 1 otherwise.
	 */
	public PropertyReferenceWrapper(PropertyDescriptor descriptor, String name, String signature) {
		super(ReferenceSentinel.NO_RECEIVER, ((JavaPropertyHolder)descriptor).getOwnerClass(), name, signature, !(descriptor instanceof MutablePropertyMarker) ? 1 : 0);
	}
	
	@Override
	public Object get(Object it) { return this.getGetter().call(it); }
	
	public PropertyReferenceWrapper(Class lcl, String name, String signature, int flag) {
		super(ReferenceSentinel.NO_RECEIVER, lcl, name, signature, flag);
	}
	
	public PropertyReferenceWrapper(Object receiver, Class lcl, String name, String signature, int flag) {
		super(receiver, lcl, name, signature, flag);
	}
}
