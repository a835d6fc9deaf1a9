package unnamed;

/**
 * Tracker whose lifecycle callbacks all do nothing.
 */
public class EmptyCallbacks implements Tracker {
    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}
