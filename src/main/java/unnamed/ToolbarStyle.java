/*
 * A Serializable value holder for a title bar's style, so it can be passed as a Serializable
 * extra. Its fields are public and can also be read through the getters.
 */
package unnamed;

import java.io.Serializable;

/**
 * The title bar colours a page asks the browser for, and whether its status bar text is dark.
 */
public class ToolbarStyle implements Serializable {
    public int backgroundColorResId;
    public int titleTextColorResId;
    public int bottomLineColor;
    public boolean dark;

    public int getBackgroundColorResId() {
        return backgroundColorResId;
    }

    public int getTitleTextColorResId() {
        return titleTextColorResId;
    }

    public int getBottomLineColor() {
        return bottomLineColor;
    }

    public boolean isDark() {
        return dark;
    }
}
