/*
 * The private constructor means only classes nested inside Releasable, such as ReleaseGuard, can
 * extend it.
 */
package unnamed;

public abstract class Releasable {

    private Releasable() {
    }

    public abstract void release();

    public static class ReleaseGuard extends Releasable {
        public volatile boolean released;

        public ReleaseGuard() {
            super();
        }

        @Override
        public void release() {
            // Throws IllegalStateException once the volatile flag reads true.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
