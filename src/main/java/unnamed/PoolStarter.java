/*
 * Adds nothing to PoolSizedStarter; it exists only as a distinct subclass type.
 */
package unnamed;

public class PoolStarter extends PoolSizedStarter{
}
