/*
 * Subclass of ProtectedBase that adds no members of its own.
 */
package unnamed;

public class ProtectedDelegate extends ProtectedBase {
}
