/*
 * Subclass of BaseComponent that adds no members.
 */
package unnamed;

public class LegacyBase extends BaseComponent {
}
