/*
 * Deprecated interface that joins LegacyInitializer and ModuleRegistrar and adds no members of its
 * own.
 */
package unnamed;

@Deprecated
public interface LegacyDataLoader extends LegacyInitializer, ModuleRegistrar {
}
