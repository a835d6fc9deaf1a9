/*
 * Plain mutable holder filled through its setters, which store values unchecked. Nothing here
 * derives the ratios from the pixel edges, so whoever fills it must keep the pixel values and the
 * ratios consistent. regionEnabled defaults to false.
 */
package unnamed;

/**
 * A recording region: its edges in pixels and as ratios of the screen (right and bottom counted
 * from the far edges).
 */
public class RegionPosition {
    public boolean regionEnabled;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float leftRatio;
    public float topRatio;
    public float rightRatio;
    public float bottomRatio;

    public void setRegionEnabled(boolean regionEnabled) {
        this.regionEnabled = regionEnabled;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public void setLeftRatio(float leftRatio) {
        this.leftRatio = leftRatio;
    }

    public void setTopRatio(float topRatio) {
        this.topRatio = topRatio;
    }

    public void setRightRatio(float rightRatio) {
        this.rightRatio = rightRatio;
    }

    public void setBottomRatio(float bottomRatio) {
        this.bottomRatio = bottomRatio;
    }
}
