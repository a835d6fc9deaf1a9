package unnamed;

/**
 * A lightweight, simple {@link TransformationCallback} that does nothing.
 */
public final class NoOpCallback implements TransformationCallback {
}
