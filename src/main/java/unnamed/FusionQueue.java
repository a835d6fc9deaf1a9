package unnamed;

/**
 * Extension of {@link ObjectQueue} that allows for operator-fusion.
 */
public interface FusionQueue<T> extends ObjectQueue<T> {
    /**
     * Takes the requested fusion mode and returns an int.
     */
    int requestFusion(int mode);
}
