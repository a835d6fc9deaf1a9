/*
 * Callbacks for start, stop and destroy events of an owner.
 */
package unnamed;

public interface Lifecycle
{
    void onStop();

    void onDestroy();

    void onStart();
}
