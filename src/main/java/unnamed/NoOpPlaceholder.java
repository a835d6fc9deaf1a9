package unnamed;

/**
 * The placeholder of an ImageRequestOptions that shows nothing while the image loads.
 */
public class NoOpPlaceholder {
}
