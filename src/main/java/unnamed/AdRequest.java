package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the ad SDK's request of the pridelor layer. No ad service is in this build: every
 * load and show answers at once that there is no ad (loadError / onAdError).
 */
public class AdRequest {
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad service";

    /** The callbacks the screens implement; each implements its own few, the rest do nothing. */
    public interface AdListener {
        default void loadSuccess() {}

        default void adSkip() {}

        default void adClose() {}

        default void loadError(int type, String msg) {}

        default boolean showError(int type, String msg) {
            return false;
        }

        default void onAdShow() {}

        default void onAdShown() {}

        default void onAdLoaded() {}

        default void onAdSkip() {}

        default void onAdError(int type, String msg) {}

        default boolean onAdIntercept(int type, String msg) {
            return false;
        }

        default boolean handleAdError(int type, String msg) {
            return false;
        }
    }

    public interface AdLoadListener {
        void loadSuccess();

        void loadError(int type, String msg);
    }

    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder adPosition(int position) {
            request.position = position;
            return this;
        }

        public AdRequestBuilder setAdType(int type) {
            request.type = type;
            return this;
        }

        public AdRequestBuilder setAdListener(AdListener listener) {
            request.listener = listener;
            return this;
        }

        public AdRequestBuilder setListener(AdListener listener) {
            return setAdListener(listener);
        }

        public AdRequestBuilder setAdLoadListener(AdLoadListener listener) {
            request.loadListener = listener;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }

    public int position;
    public int type;
    public AdListener listener;
    public AdLoadListener loadListener;

    private void noAd() {
        if (listener != null) {
            listener.loadError(NO_AD, NO_AD_MESSAGE);
            listener.onAdError(NO_AD, NO_AD_MESSAGE);
        }
        if (loadListener != null) {
            loadListener.loadError(NO_AD, NO_AD_MESSAGE);
        }
    }

    public void show(ViewGroup container) {
        noAd();
    }

    public void showInContainer(ViewGroup container) {
        noAd();
    }

    public void loadAd(Context context) {
        noAd();
    }

    public void loadAndShow(Context context) {
        noAd();
    }

    public void loadSplashAd(Context context) {
        noAd();
    }

    public void loadRewardAd(Context context) {
        noAd();
    }
}
