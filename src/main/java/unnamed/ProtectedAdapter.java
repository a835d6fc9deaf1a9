/*
 * Declares nothing of its own; all behavior comes from ProtectedBase.
 */
package unnamed;

public class ProtectedAdapter extends ProtectedBase {
}
