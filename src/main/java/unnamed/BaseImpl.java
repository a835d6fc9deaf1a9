/*
 * Concrete subclass of ProtectedBase that adds no members of its own.
 */
package unnamed;

public class BaseImpl extends ProtectedBase {

}
