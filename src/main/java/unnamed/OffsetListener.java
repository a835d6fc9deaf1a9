/*
 * Callback that receives new vertical and horizontal offsets as floats, vertical first.
 */
package unnamed;

// 监听偏移
public interface OffsetListener {
    void onOffsetChanged(float verticalOffset, float horizontalOffset);
}
