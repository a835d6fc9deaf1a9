/*
 * Seven layer levels, listed from UI_TOP through DEFAULT down to BG_LOW.
 */
package unnamed;

public enum LayerLevel {
    UI_TOP,
    UI_NORMAL,
    UI_LOW,
    DEFAULT,
    BG_TOP,
    BG_NORMAL,
    BG_LOW
}
