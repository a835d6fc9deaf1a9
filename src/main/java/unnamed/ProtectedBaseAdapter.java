/*
 * Adds nothing to AdapterBase; it only gives that type another name.
 */
package unnamed;

public class ProtectedBaseAdapter extends AdapterBase {
}
