/*
 * Move listener for the floating ball that keeps a reference to a FloatingMenu.
 */
package unnamed;

public class TranscodeHolder implements FloatBallView.MoveListener {
    public final FloatingMenu engine;

    public TranscodeHolder(FloatingMenu engine) {
        this.engine = engine;
    }
}
