/*
 * Static no-op bodies for DeviceListener's two callbacks, taking the listener explicitly so
 * implementers can delegate the calls they ignore.
 */
package unnamed;

import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.device.DeviceListener;

public final class DeviceListenerDefaults {
	public static void $default$onDeviceInfoChanged(DeviceListener listener, DeviceInfo deviceInfo) {
	
	}
	
	public static void $default$onDeviceVolumeChanged(DeviceListener listener, int volume, boolean muted) {
	
	}
}
