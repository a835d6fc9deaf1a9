/*
 * One eager singleton plus a static application reference. The boolean settings are read from the
 * default MMKV instance with fixed defaults, and the ad times live only in memory. Several ad
 * queries return constants, so ad-related callers always take their no-ad path.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the application for the HTTP helpers, and (through getInstance) the settings the
 * pridelor layer reads, kept in MMKV. The privacy flag is the app's own "isShowPrivacy" and the
 * VIP flag is VipManager's; no ad service is in this build, so ads stay off.
 */
public class AppConfig {
    /**
     * The application must assign this before getContext is used; until then getContext returns
     * null.
     */
    public static Application application;
    private static final AppConfig INSTANCE = new AppConfig();
    /**
     * This field and the next are kept in memory only, so both read 0 after a process restart.
     */
    private long lastAdTime;
    private long lastSplashAdCloseTime;
    /**
     * This in-memory flag is separate from the stored "personalized_ad" value, and
     * setPersonalizedAd does not change it.
     */
    public final AtomicBoolean personalizedAdFlag = new AtomicBoolean(true);

    public static Context getContext() {
        return application;
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean needsPrivacyConsent() {
        // The default is true, so until "isShowPrivacy" is stored as false, consent counts as
        // still needed.
        return MMKV.defaultMMKV().decodeBool("isShowPrivacy", true);
    }

    public boolean isAgreed() {
        // isAgreed is the inverse of needsPrivacyConsent: agreement means the flag has been stored
        // as false.
        return !needsPrivacyConsent();
    }

    public boolean isVip() {
        return VipManager.InstanceHolder.INSTANCE.isVip();
    }

    public boolean isAdEnabled() {
        return false;
    }

    public boolean isSplashEnabled() {
        return false;
    }

    public boolean isEnabled() {
        // These stored flags default to false, so a feature stays off until a value has been
        // written.
        return MMKV.defaultMMKV().decodeBool("app_config_enabled", false);
    }

    public boolean isHideFeedback() {
        return MMKV.defaultMMKV().decodeBool("hide_feedback", false);
    }

    public boolean isLoginRequired() {
        return MMKV.defaultMMKV().decodeBool("login_required", false);
    }

    public void markLoginShown() {
        MMKV.defaultMMKV().encode("login_shown", true);
    }

    public boolean isFirstLaunch() {
        // The read comes before the write, so only the first call after install returns true;
        // later calls, even in the same process, return false.
        boolean first = MMKV.defaultMMKV().decodeBool("first_launch", true);
        MMKV.defaultMMKV().encode("first_launch", false);
        return first;
    }

    public boolean isPersonalizedAd() {
        // This defaults to true when nothing has been stored.
        return MMKV.defaultMMKV().decodeBool("personalized_ad", true);
    }

    public void setPersonalizedAd(boolean enabled) {
        MMKV.defaultMMKV().encode("personalized_ad", enabled);
    }

    public long getLastAdTime() {
        return lastAdTime;
    }

    public void setLastAdTime(long time) {
        lastAdTime = time;
    }

    public long getLastSplashAdTime() {
        return lastSplashAdCloseTime;
    }

    public void setLastSplashAdCloseTime(long time) {
        lastSplashAdCloseTime = time;
    }

    public int getSplashInterval() {
        return 0;
    }
}
