/*
 * Abstract Holder specialised to ConversionEvent that adds no members of its own.
 */
package unnamed;

public abstract class ProtectedBase extends Holder<ConversionEvent> {
}
