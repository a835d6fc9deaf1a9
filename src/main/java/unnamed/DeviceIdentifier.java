/*
 * Works out one device UUID per process and stores it in the "device_id.xml" preferences. A stored
 * value is used first. Without one, it makes a name-based UUID from ANDROID_ID, then from the
 * telephony device id, and as a last resort uses a random UUID. idSource records which of the
 * three fallbacks was taken. The constructor must run before getDeviceId2, which reads the static
 * uuid.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdentifier {

    /**
     * Shared by all instances; it stays null until a constructor call has finished.
     */
    public static UUID uuid;

    /**
     * A value read back from the preferences leaves this at its default, so it only shows the
     * source when the UUID was computed in this process.
     */
    public static String idSource = "android_id";

    public DeviceIdentifier(Context context) {
        // The check outside the lock skips locking once uuid is set. The check inside the lock
        // stops a second waiting thread from computing it again.
        if (uuid == null) {
            synchronized (DeviceIdentifier.class) {
                if (uuid == null) {
                    String id;
                    final SharedPreferences preferences = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
                    id = preferences.getString("device_id", null);

                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        uuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        Log.d("device_id", "androidId=" + androidId);
                        try {
                            // A null ANDROID_ID and this one specific value are both treated as
                            // unusable and fall through to the telephony id.
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID
                                // always produces the same UUID.
                                uuid = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8"));
                                idSource = "android_id";
                            } else {
                                String telephonyId = null;
                                try {
                                    // getDeviceId may return null, and a SecurityException also
                                    // leaves telephonyId null. Both cases end in the random
                                    // fallback.
                                    telephonyId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                } catch (SecurityException e) {
                                    // Android 10 and later refuse the device id; the random id below is used.
                                }
                                final String deviceId = telephonyId;
                                Log.d("device_id", "deviceId=" + deviceId);

                                //android获取deviceId后使用Crash统计异常
                                String errorMsg = "设备获取deviceId:" + deviceId + "，androidId:" + androidId;
                                // Every visit to this fallback path is reported as a caught
                                // exception carrying both ids, without interrupting construction.
                                CrashReport.postCatchedException(new Exception(errorMsg));

                                UUID randomUUID = UUID.randomUUID();
                                // The random UUID is created up front but is used only when
                                // deviceId is null or empty.
                                uuid = (!TextUtils.isEmpty(deviceId) ? UUID.nameUUIDFromBytes(deviceId.getBytes("UTF-8")) : randomUUID);
                                if (TextUtils.isEmpty(deviceId)) {
                                    idSource = "random_id";
                                    //android获取UUID.randomUUID()后使用Crash统计异常
                                    errorMsg = "设备获取UUID.randomUUID:" + randomUUID.toString();
                                    CrashReport.postCatchedException(new Exception(errorMsg));
                                } else {
                                    idSource = "device_id";
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            CrashReport.postCatchedException(new Exception("UnsupportedEncodingException" + e.getMessage()));
                            // Every Java platform must support UTF-8, so this branch is not
                            // expected to run. If it does, it is reported first and construction
                            // then fails.
                            throw new RuntimeException(e);
                        }

                        // Write the value out to the prefs file
                        preferences.edit().putString("device_id", uuid.toString()).commit();
                    }
                }
            }
        }
    }

    public String getDeviceId2() {
        // Needs an earlier constructor call; otherwise uuid is still null here.
        String uuidStr = uuid.toString();
        // Each call starts a new thread to save the string and returns without waiting for it.
        new Thread(new UuidSaveRunnable(uuidStr)).start();
        return uuidStr;
    }
}
