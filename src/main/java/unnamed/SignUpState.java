/*
 * Process-wide singleton that reads and writes one boolean under the key is_sign_up in the default
 * MMKV store.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Whether the sign-up event has been reported, kept in MMKV so it is reported once per install.
 */
public class SignUpState {
    private static final SignUpState INSTANCE = new SignUpState();

    public static SignUpState getInstance() {
        return INSTANCE;
    }

    public boolean isSignedUp() {
        // Reads false while the key has never been written; MMKV must be initialized first.
        return MMKV.defaultMMKV().decodeBool("is_sign_up", false);
    }

    public void markSignedUp() {
        MMKV.defaultMMKV().encode("is_sign_up", true);
    }
}
