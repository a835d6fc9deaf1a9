package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's request (not served, and no ad service is in this build), under the
 * name and the listener forms its callers use: every load and show answers at once that there is
 * no ad, through the error callback of whichever form the caller's listener takes.
 */
public class AdRequest {
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad";
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity, ViewGroup container) {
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

    private void noAd() {
        if (builder.loadListener != null) {
            builder.loadListener.onLoadError(NO_AD, NO_AD_MESSAGE);
            builder.loadListener.onAdError(NO_AD, NO_AD_MESSAGE);
        }
        if (builder.adLoadListener != null) {
            builder.adLoadListener.loadError(NO_AD, NO_AD_MESSAGE);
        }
        if (builder.adListener != null) {
            builder.adListener.loadError(NO_AD, NO_AD_MESSAGE);
            builder.adListener.onAdError(NO_AD, NO_AD_MESSAGE);
            builder.adListener.onShowError(NO_AD, NO_AD_MESSAGE);
        }
    }

    public static class AdRequestBuilder {
        public int position;
        public int adType;
        public int retryCount;
        public LoadListener loadListener;
        public AdLoadListener adLoadListener;
        public AdListener adListener;

        public AdRequestBuilder adPosition(int position) {
            this.position = position;
            return this;
        }

        public AdRequestBuilder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public AdRequestBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public AdRequestBuilder setLoadListener(LoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public AdRequestBuilder setAdLoadListener(AdLoadListener adLoadListener) {
            this.adLoadListener = adLoadListener;
            return this;
        }

        public AdRequestBuilder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdRequestBuilder setListener(AdListener adListener) {
            return setAdListener(adListener);
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    /** Load outcome, in the two forms the callers use. */
    public abstract static class LoadListener {
        public void onAdReady() {
        }

        public void onAdError(int code, String message) {
        }

        public void onLoadSuccess() {
        }

        public void onLoadError(int code, String message) {
        }
    }

    public abstract static class AdLoadListener {
        public void loadSuccess() {
        }

        public void loadError(int type, String msg) {
        }
    }

    /** Load, show, click and close of an ad, in the forms the callers use. */
    public abstract static class AdListener {
        public void loadSuccess() {
        }

        public void loadError(int type, String msg) {
        }

        public boolean showError(int type, String msg) {
            return false;
        }

        public void adSkip() {
        }

        public void adClose() {
        }

        public void onAdLoaded() {
        }

        public void onAdShow() {
        }

        public void onAdShown() {
        }

        public void onAdSkip() {
        }

        public void onAdError(int code, String message) {
        }

        public boolean onAdIntercept(int code, String message) {
            return false;
        }

        public boolean handleAdError(int code, String message) {
            return false;
        }

        public boolean onAdClick(int position, String url) {
            return false;
        }

        public void onAdSuccess() {
        }

        public void onAdExposure() {
        }

        public void onShowSuccess() {
        }

        public void onAdComplete() {
        }

        public boolean onAdAction(int code, String message) {
            return false;
        }

        public void onShowError(int code, String message) {
        }
    }
}
