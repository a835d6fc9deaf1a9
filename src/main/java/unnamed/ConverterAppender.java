/*
 * Makes sure a converter chain ends in a default converter unless the chain already contains a
 * BaseComponent, walking the singly linked next pointers from the given root.
 */
package unnamed;

public class ConverterAppender {
    public void appendDefaultConverter(final ConverterContext config, final ConverterNode<ConversionEvent> root) {
        if (root == null) {
            throw new IllegalArgumentException("cannot process empty chain");
        }

        // A default converter is appended only if no BaseComponent is in the chain yet
        boolean lookup = false;
        for(ConverterNode<ConversionEvent> node = root; node != null; node = node.next) {
            if (node instanceof BaseComponent) {
                lookup = true;
                break;
            }
        }
        if (!lookup) {
            // Walks to the last node, the one whose next is null; for a one-node chain tail stays
            // the root.
            ConverterNode<ConversionEvent> tail = root;

            ConverterNode<ConversionEvent> next;
            while ((next = tail.next) != null) {
                tail = next;
            }

            final DefaultConverter converter;
            // The config must be a LoggerContext or this cast throws ClassCastException;
            // synchronizedMode selects the SynchronizedConverter subtype.
            if (((LoggerContext) config).synchronizedMode) {
                converter = new SynchronizedConverter();
            } else {
                converter = new DefaultConverter();
            }

            // Guards against overwriting an existing successor, since the append only ever links
            // onto an empty next.
            if (tail.next != null) {
                throw new IllegalStateException("Next converter has been already set");
            }

            tail.next = converter;
        }
    }
}
