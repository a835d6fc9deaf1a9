/*
 * Holds a VirtualDisplayEncoder as a RecordingListener and adds no methods of its own.
 */
package unnamed;

public final class WrapperListener implements ScreenRecordEncoder.RecordingListener {

    public final VirtualDisplayEncoder virtualDisplayEncoder;

    public WrapperListener(VirtualDisplayEncoder virtualDisplayEncoder) {
        this.virtualDisplayEncoder = virtualDisplayEncoder;
    }
}
