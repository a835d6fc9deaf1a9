/*
 * Builds callable references by forwarding every argument to CallableReferenceBase; the first two
 * constructors pass ReferenceSentinel.NO_RECEIVER as the receiver, and the third passes a
 * caller-supplied one.
 */
package unnamed;

public class CallableReferenceWrapper extends CallableReferenceBase {
    public CallableReferenceWrapper(int i, PropertyDescriptor propertyDescriptor, String str, String str2) {
        // The descriptor must be a JavaPropertyHolder or the cast throws; the final argument is 0
        // for a MutablePropertyMarker and 1 otherwise.
        super(i, ReferenceSentinel.NO_RECEIVER, ((JavaPropertyHolder) propertyDescriptor).getJavaClass(), str, str2, !(propertyDescriptor instanceof MutablePropertyMarker) ? 1 : 0);
    }

    public CallableReferenceWrapper(int i, Class cls, String str, String str2, int i2) {
        super(i, ReferenceSentinel.NO_RECEIVER, cls, str, str2, i2);
    }

    public CallableReferenceWrapper(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
