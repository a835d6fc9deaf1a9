/*
 * Abstract subtype of ProtectedBase that adds no members.
 */
package unnamed;

public abstract class BaseComponent extends ProtectedBase {

}
