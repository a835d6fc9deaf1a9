/*
 * Lists the two color spaces an image may use: sRGB and Display P3.
 */
package unnamed;

public enum ColorSpace {
  SRGB, DISPLAY_P3
}
