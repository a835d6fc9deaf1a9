/*
 * Four constants naming which system bars to hide or show.
 */
package unnamed;

/**
 * System bar flag
 */
public enum SystemBarFlag {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
