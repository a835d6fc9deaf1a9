/*
 * Empty subclass that inherits everything from ProtectedBase unchanged.
 */
package unnamed;

public class ProtectedSubclass extends ProtectedBase {
}
