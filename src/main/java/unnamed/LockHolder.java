/*
 * Adds no members, so an instance behaves exactly as LockHolderBase defines.
 */
package unnamed;

public class LockHolder extends LockHolderBase {
}
