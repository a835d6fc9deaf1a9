/*
 * Empty subclass that adds nothing to ProtectedBase.
 */
package unnamed;

public class BaseWrapper extends ProtectedBase {
}
