/*
 * Each callback names its LoginPlatform. onComplete passes user fields as string pairs, and
 * onError passes a code and the cause.
 */
package unnamed;

import java.util.Map;

/**
 * Told how a third-party sign-in went.
 */
public interface PlatformLoginListener {
    void onStart(LoginPlatform platform);

    void onComplete(LoginPlatform platform, int code, Map<String, String> userData);

    void onError(LoginPlatform platform, int errorCode, Throwable t);

    void onCancel(LoginPlatform platform, int code);
}
