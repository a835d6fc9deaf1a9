/*
 * Three media categories: video, audio, or all of them.
 */
package unnamed;

public enum MediaKind {
    VIDEO,
    AUDIO,
    ALL
}
