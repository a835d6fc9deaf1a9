/*
 * Three yes/no checks that a policy applies to a p01 object.
 */
package unnamed;

public interface FilterPolicy {
  boolean accepts(p01 obj);
  boolean cancels(p01 obj);
  boolean matches(p01 obj);
}
