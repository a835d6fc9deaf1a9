/*
 * Six lifecycle stages listed in creation-to-destruction order, so ordinals follow that order.
 */
package unnamed;

public enum LifecycleState {
    CREATED,

    STARTED,

    RESUMED,

    PAUSED,

    STOPPED,

    DESTROYED;
}
