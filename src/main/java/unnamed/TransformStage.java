/*
 * Three stage constants; their declaration order fixes ordinals 0 to 2.
 */
package unnamed;

public enum TransformStage {
    SOURCE,
    TRANSFORMED,
    NONE,
}
