/*
 * Pixel formats a decode may prefer; DEFAULT picks the 32-bit ARGB one.
 */
package unnamed;

public enum DecodeFormat {
    PREFER_ARGB_8888,

    PREFER_RGB_565;

    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
