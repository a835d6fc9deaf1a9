package unnamed;

/**
 * PlaceholderBase
 */
public class PlaceholderBase implements Placeholder {
}
