/*
 * Decides whether an ad may be shown and then starts it, all through one shared instance. Every
 * show method first calls canShowAd, which refuses when the user is VIP, when ads are disabled in
 * AppConfig, when an active AdLimitChecker limit is hit, or when this instance's enabled flag is
 * false. Splash paths record the show time in AdConfig and launch a BaseSplashAdActivity subclass
 * by Intent. Other paths build an AdRequest for a position and let it load or show. The static
 * adShowing flag is shared with BaseSplashAdActivity, which clears it on close, error or destroy.
 * The VIP page is rationed per calendar day, and showSaveDialog puts a save dialog in front of the
 * position 4 splash ad.
 */
package com.pridelor.libbase.appbase.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import unnamed.AdCacheManager;
import unnamed.AdConfig;
import unnamed.AdLimitChecker;
import unnamed.AdListenerHelper;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.FeedbackHelper;
import com.pridelor.qlog.Logger;
import unnamed.VipPageTracker;

public class AdManageHelper {

    public static final String TAG = AdManageHelper.class.getSimpleName();

    /**
     * Static, so one value covers all callers and the splash activity. It is set true when a
     * splash launch or load starts and set back to false on load error, ad close or activity
     * destroy.
     */
    public static boolean adShowing = false;
    /**
     * Per-instance switch. Because canShowAd already returns false when this is false, the show
     * methods that return this after passing the gate report true unless it is flipped in between,
     * as during an async load.
     */
    public boolean enabled = true;
    public static final String REWARD_TYPE = "Reward";
    public static final String SPLASH_TYPE = "splash";
    /**
     * Count stored after the first VIP page of a new day. Later pages that day are allowed only
     * while the stored count is below MAX_VIP_PAGE_COUNT, which gives at most three per calendar
     * day.
     */
    public static final int VIP_COUNT_FIRST = 1;
    public static final int MAX_VIP_PAGE_COUNT = 3;
    public static final int AD_TYPE_VALUE_TWO = 2;

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, and JVM class
     * initialization makes that creation happen once, even across threads.
     */
    public static class InstanceHolder {
        public final static AdManageHelper INSTANCE = new AdManageHelper();

        public static AdManageHelper getInstance() {
            return INSTANCE;
        }
    }

    public static AdManageHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 显示插屏广告
     */
    public boolean showAd(Context context, int position, Class<? extends BaseSplashAdActivity> splashActivity) {
        if (!canShowAd()) {
            return false;
        }
        // The flag and the last show time are recorded before the activity starts. They mark an
        // attempt, not a confirmed display.
        adShowing = true;
        AdConfig.getInstance().setLastAdShowTime(System.currentTimeMillis());
        BaseSplashAdActivity.startSplashAd(context, position, splashActivity);
        return enabled;
    }

    /**
     * lastTime is in milliseconds and time is in seconds, as showLimitSplashAd reads them. No load
     * callback is passed, so the caller gets only the boolean.
     */
    public boolean showSplashAdWithInterval(Context context, int position, Class<? extends BaseSplashAdActivity> splashActivity, long lastTime, int time) {
        if (!canShowAd()) {
            return false;
        }
        return showLimitSplashAd(context, position, splashActivity, lastTime, time, null);
    }

    public boolean showSplashAdWithVip(Context context, int position, boolean showVip, Class<? extends BaseSplashAdActivity> splashActivity, AdRequest.AdListener callback) {
        if (!canShowAd()) {
            return false;
        }
        adShowing = true;
        AdConfig.getInstance().setLastAdShowTime(System.currentTimeMillis());
        // The listener goes into BaseSplashAdActivity's single static slot before launch, and the
        // activity nulls it in onDestroy. Each launch therefore needs its own setListener call.
        BaseSplashAdActivity.setListener(callback);
        BaseSplashAdActivity.startSplashActivity(context, position, showVip, splashActivity);
        return enabled;
    }

    public boolean showLimitSplashAd(Context context, int position, Class<? extends BaseSplashAdActivity> splashActivity, long lastTime, int time, AdLoadCallback loadCallback) {
        if (!canShowAd()) {
            return false;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates to whole seconds. Example with time = 30: 30.9 s elapsed
        // gives 30, which is not > 30, so the method returns false. 45 s elapsed gives 45 > 30, so
        // the ad loads.
        long offsetSecondTime = (currentTimeMillis - lastTime) / 1000;
        Logger.d(">>>showLimitSplashAd ", "currentTimeMillis: " + currentTimeMillis);
        Logger.d(">>>showLimitSplashAd ", "offsetSecondTime: " + offsetSecondTime);
        Logger.d(">>>showLimitSplashAd ", "positon: " + position);
        Logger.d(">>>showLimitSplashAd ", "lastTime: " + lastTime);
        Logger.d(">>>showLimitSplashAd ", "limitIntervals: " + time);
        if (offsetSecondTime > time) {
            adShowing = true;
            Logger.d(">>>showLimitSplashAd ", "offsetSecondTime > limitIntervals");

            AdConfig.getInstance().setLastAdShowTime(System.currentTimeMillis());
            // 加载广告
            AdRequest adManager = new AdRequest.AdRequestBuilder()
                    .adPosition(position)
                    .setAdLoadListener(new AdRequest.AdLoadListener() {
                        @Override
                        public void loadSuccess() {
                            Logger.d(">>>showLimitSplashAd ", "loadSuccess");
                            // The load callback runs before the enabled check, so a caller waiting
                            // on it is still notified if ads were disabled during the load.
                            if (loadCallback != null) {
                                loadCallback.onLoadSuccess();
                            }
                            // Ads disabled while the load was in flight: the flag is cleared and
                            // no activity is started.
                            if (!enabled) {
                                adShowing = false;
                                return;
                            }
                            BaseSplashAdActivity.startSplashAd(context, position, splashActivity);

                        }

                        @Override
                        public void loadError(int type, String msg) {
                            Logger.d(">>>showLimitSplashAd ", "loadError");
                            Logger.d(">>>loadError ", "loadError : " + System.currentTimeMillis());
                            adShowing = false;
                            if (loadCallback != null) {
                                loadCallback.onLoadError();
                            }
                        }
                    })
                    .build();
            adManager.loadSplashAd(context);
            // The load is still in flight here, so true means a load was requested, not that an ad
            // appeared.
            return enabled;
        }
        // Interval not yet elapsed: no state changes and no callback fires.
        return false;
    }


    /**
     * Hands the caller's listener to the request unchanged. Unlike the other paths, this one
     * neither sets adShowing nor records a show time.
     */
    public boolean showAdWithListener(Context context, int position, AdRequest.AdListener callback) {
        if (!canShowAd()) {
            return false;
        }
        AdRequest adManager = new AdRequest.AdRequestBuilder()
                .adPosition(position)
                .setAdListener(callback)
                .build();
        adManager.loadAd(context);
        return enabled;
    }


    /**
     * Wraps the optional callback so that adShowing follows the ad's life: true on load success,
     * false on error or close. It returns true rather than enabled once the gate passes.
     */
    public boolean showAdWithCallback(Context context, int position, AdRequest.AdListener callback) {
        if (!canShowAd()) {
            return false;
        }
        AdRequest adManager = new AdRequest.AdRequestBuilder()
                .adPosition(position)
                .setAdListener(new AdRequest.AdListener() {
                    @Override
                    public void loadSuccess() {
                        adShowing = true;
                        if (callback != null) {
                            callback.loadSuccess();
                        }
                    }

                    @Override
                    public void loadError(int type, String msg) {
                        adShowing = false;
                        if (callback != null) {
                            callback.loadError(type, msg);
                        }
                    }

                    @Override
                    public boolean showError(int type, String msg) {
                        // showError is not forwarded to the caller's callback; AdListenerHelper
                        // decides using this wrapper.
                        return AdListenerHelper.showError(this, type, msg);
                    }

                    @Override
                    public void adSkip() {
                        if (callback != null) {
                            callback.adSkip();
                        }
                    }

                    @Override
                    public void adClose() {
                        adShowing = false;
                        if (callback != null) {
                            callback.adClose();
                        }
                    }
                })
                .build();
        adManager.loadAndShow(context);
        return true;
    }


    public boolean showRewardAdByType(Context context, int position, String type) {
        if (!canShowAd()) {
            return false;
        }
        // Only an exact, case-sensitive match on REWARD_TYPE loads anything. Any other type loads
        // nothing but still returns enabled.
        if (!SPLASH_TYPE.equals(type) && REWARD_TYPE.equals(type)) {
            AdRequest adManager = new AdRequest.AdRequestBuilder()
                    .adPosition(position)
                    .build();
            adManager.loadRewardAd(context);
        }
        return enabled;
    }

    public boolean showAdByType(Context context, int position, String type, AdRequest.AdLoadListener callback) {
        if (!canShowAd()) {
            return false;
        }
        // The request is built before the type is checked. For a type that is neither constant,
        // nothing loads and the callback never fires.
        AdRequest adManager = new AdRequest.AdRequestBuilder()
                .adPosition(position)
                .setAdLoadListener(callback)
                .build();
        if (SPLASH_TYPE.equals(type)) {
            adManager.loadSplashAd(context);
        } else if (REWARD_TYPE.equals(type)) {
            adManager.loadRewardAd(context);
        }
        return enabled;
    }


    /**
     * 显示VIP 页面
     */
    public void showVipPageIfNeeded(Activity activity) {
        if (activity == null) {
            return;
        }
        // 判断是否是 关闭广告
        String stackTrace = Log.getStackTraceString(new Throwable());
        boolean isAdClose = !TextUtils.isEmpty(stackTrace) && stackTrace.contains("adClose");
        if (!new FeedbackHelper().canShowVipPage()) {
            return;
        }
        // VIP status is read from two sources, and either one being true suppresses the page.
        if (AppConfig.getInstance().isVip() || com.pridelor.libbase.libvipinfo.VipStatusChecker.getInstance().getVipInfo().isVip) {
            return;
        }
        long vipTime = AdConfig.getInstance().getVipPageTime();
        int count = AdConfig.getInstance().getVipPageCount();

        // Never shown (time 0 or less) or last shown on an earlier day: show the page and reset
        // the count to 1. Example: count 3 yesterday becomes count 1 today after this branch.
        if (vipTime <= 0 || !DateUtils.isToday(vipTime)) {
            Logger.i(TAG, "show vip page");
            new FeedbackHelper().showVipPage(activity);
            if (isAdClose) {
                VipPageTracker.getInstance().markOpenedFromAdClose();
            }
            AdConfig.getInstance().setVipPageCount(VIP_COUNT_FIRST);
            AdConfig.getInstance().setVipPageTime(System.currentTimeMillis());
        } else if (System.currentTimeMillis() - vipTime > 60 * 1000 && count < MAX_VIP_PAGE_COUNT) {
            Logger.i(TAG, "show vip page");
            new FeedbackHelper().showVipPage(activity);
            if (isAdClose) {
                VipPageTracker.getInstance().markOpenedFromAdClose();
            }
            count++;
            AdConfig.getInstance().setVipPageCount(count);
            AdConfig.getInstance().setVipPageTime(System.currentTimeMillis());
        }
    }


    /**
     * 判断是否可以显示广告
     */
    public boolean canShowAd() {

        boolean isVip = AppConfig.getInstance().isVip();
        boolean adForeOverSea = !AppConfig.getInstance().isAdEnabled();

        if (isVip || adForeOverSea) {
            return false;
        }

        // The limiter is consulted only when its limit feature is enabled.
        if (AdLimitChecker.isLimitEnabled() && AdLimitChecker.isLimited()) {
            return false;
        }
        // Reached only for non-VIP users with ads enabled and no active limit, so the instance
        // switch is the last gate.
        return enabled;

    }

    /**
     * Both queries go straight to AdCacheManager for the given position; this class keeps no cache
     * state of its own.
     */
    public boolean isPositionPreloaded(int adPosition) {
        return AdCacheManager.getInstance().isPreloaded(adPosition);
    }

    public boolean isPositionReady(int adPosition) {
        return AdCacheManager.getInstance().isReady(adPosition);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public interface CompleteListener {
        void onComplete();
    }

    public interface AdLoadCallback {
        void onLoadSuccess();

        void onLoadError();
    }


    /**
     * Null arguments throw at once. In every other case the listener is completed exactly one way:
     * directly, after a refused show, or from the load callback.
     */
    public void showSaveDialog(Context context, FragmentManager fragmentManager, CompleteListener listener) {
        if (context == null)
            throw new NullPointerException("context = null");
        if (fragmentManager == null)
            throw new NullPointerException("fragmentManager = null");
        if (listener == null)
            throw new NullPointerException("commonSaveListener = null");


        // Goes through the singleton rather than this instance, so the shared instance's enabled
        // flag is the one consulted.
        boolean isCanShowAd = AdManageHelper.getInstance()
                .canShowAd();
        //保存插屏广告
        boolean isReady = AdManageHelper.getInstance()
                .isPositionReady(4);

        boolean splashEnable = AppConfig.getInstance().isSplashEnabled();
        // The dialog appears only when ads are allowed, position 4 is already ready and splash is
        // enabled in AppConfig. Otherwise the listener completes synchronously.
        if (isCanShowAd && isReady && splashEnable) {
            SaveDialog dialog = new SaveDialog();
            dialog.setSaveListener(new SaveDialog.SaveListener() {
                @Override
                public void onSave() {
                    //保存视频 、展示广告
                    boolean isSuccess = AdManageHelper.getInstance()
                            .showLimitSplashAd(context, 4,
                                    SplashActivity.class,
                                    AppConfig.getInstance().getLastSplashAdTime(),
                                    AppConfig.getInstance().getSplashInterval(),
                                    new AdLoadCallback() {
                                        @Override
                                        public void onLoadSuccess() {
                                            if (listener != null) {
                                                listener.onComplete();
                                            }
                                        }

                                        @Override
                                        public void onLoadError() {
                                            if (listener != null) {
                                                listener.onComplete();
                                            }
                                        }
                                    });
                    // A false return covers both a refused gate and an interval that has not
                    // elapsed. Neither case fires a load callback, so completion must happen here.
                    if (!isSuccess && listener != null) {
                        listener.onComplete();
                    }
                }
            });
            dialog.show(fragmentManager, "VideoEditSaveDialog");
        } else {
            listener.onComplete();
        }
    }
}
