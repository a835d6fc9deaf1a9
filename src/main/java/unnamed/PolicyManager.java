/*
 * A process-wide singleton around one MMKV integer. load and register both report an IOException
 * through onError synchronously, before they return, so no onSuccess path runs from here. The
 * version getter and setters read and write that key in the default MMKV instance.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

/**
 * Keeps the privacy policy version the user has read (MMKV "privacy_version"). No policy service
 * is in this build: a load answers at once with an error, as an offline request does, so no
 * update notice is shown.
 */
public class PolicyManager {
    private static final PolicyManager INSTANCE = new PolicyManager();

    public interface PolicyCallback {
        void onSuccess(PolicyInfo info);

        void onError(Throwable e);
    }

    public static PolicyManager getInstance() {
        return INSTANCE;
    }

    public void load(Context context, PolicyCallback callback) {
        callback.onError(new IOException("no policy service"));
    }

    public void register(Context context, PolicyCallback callback) {
        load(context, callback);
    }

    public boolean isUpdateNeeded(PolicyInfo info) {
        // The check is strictly greater. A store never written reads 0, so a policy version of 1
        // or more counts as new, and an equal version does not.
        return info.getPrivacyVersion() > getPrivacyVersion();
    }

    public int getPrivacyVersion() {
        return MMKV.defaultMMKV().decodeInt("privacy_version", 0);
    }

    public void setPrivacyVersion(int version) {
        MMKV.defaultMMKV().encode("privacy_version", version);
    }

    public void saveReadPrivacyVersion(int version) {
        setPrivacyVersion(version);
    }
}
