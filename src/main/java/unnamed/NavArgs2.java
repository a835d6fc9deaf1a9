/*
 * Adds checkArgument, which throws IllegalArgumentException with the given message when the
 * expression is false.
 */
package unnamed;

/**
 * The screen, size and date helpers of PreviewDirections, plus an argument check.
 */
public class NavArgs2 extends PreviewDirections {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
