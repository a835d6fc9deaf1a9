/*
 * Adds nothing to ContextAwareBase and inherits its context binding and status logging unchanged.
 */
package unnamed;

public class ContextAwareSubclass extends ContextAwareBase {
}
