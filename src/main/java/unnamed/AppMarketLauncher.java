package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 应用市场跳转
 */
public class AppMarketLauncher {

    public static final String TAG = "aw";

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static AppMarketLauncher instance;

    public static AppMarketLauncher getInstance() {
        if(instance == null) {
            instance = new AppMarketLauncher();
        }
        return instance;
    }

    /**
     * 跳转到市场详情页
     *
     * @param appPackageName  需要评论的应用包名
     * @param marketPackage 指定应用市场包名
     */
    public void openMarketDetail(Context context, String appPackageName, String marketPackage) {
        try {
            startMarketIntent(context, appPackageName, marketPackage);
        } catch (ActivityNotFoundException e) {
            BuglyLog.d(TAG, "要跳转的应用市场不存在");
            CrashReport.postCatchedException(new Exception(e));
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception(e));
        }
    }

    /**
     * 获取手机品牌所对应的应用市场商店包名
     *
     * @param manufacturer 手机品牌
     * @return 应用市场商店包名
     */
    public final String getMarketPackage(final String manufacturer) {
        // An empty string is the no-match result, and openMarketForApp checks for it to choose a
        // fallback store. Matching is exact and case-sensitive, so "Xiaomi" returns "" while
        // "XIAOMI" matches.
        String markName = "";
        if("HUAWEI".equals(manufacturer)) {
            markName = "com.huawei.appmarket"; // 华为应用商店
        } else if("OPPO".equals(manufacturer)) {
            markName = "com.oppo.market"; // OPPO应用商店
        } else if("VIVO".equals(manufacturer)) {
            markName = "com.bbk.appstore"; // VIVO应用商店
        } else if("XIAOMI".equals(manufacturer)) {
            markName = "com.xiaomi.market"; // 小米应用商店
        } else if("LENOVO".equals(manufacturer)) {
            markName = "com.lenovo.leos.appstore"; // 联想应用商店/乐商店
        } else if("360".equals(manufacturer)) {
            markName = "com.qihoo.appstore"; // 360应用商店
        } else if("MEIZU".equals(manufacturer)) {
            markName = "com.meizu.mstore"; // 魅族应用商店
        } else if("HONOR".equals(manufacturer)) {
            // Several brands map to the same store package, so this mapping is not one-to-one.
            markName = "com.huawei.appmarket"; // 荣耀应用商店
        } else if("XIAOLAJIAO".equals(manufacturer)) {
            markName = "com.zhuoyi.market"; // 卓易/小辣椒应用商店
        } else if("ZTE".equals(manufacturer)) {
            markName = "zte.com.market"; // 中兴应用商店
        } else if("NUBIA".equals(manufacturer)) {
            markName = "com.nubia.neostore"; // 努比亚应用商店
        } else if("ONEPLUS".equals(manufacturer)) {
            markName = "com.oppo.market"; // 一加应用商店
        } else if("MEITU".equals(manufacturer)) {
            markName = "com.android.mobile.appstore"; // 美图应用商店
        } else if("SONY".equals(manufacturer)) {
            markName = "com.android.vending"; // SONY Google play应用商店
        } else if("GOOGLE".equals(manufacturer)) {
            markName = "com.android.vending"; // GOOGLE Google play应用商店
        }
        return markName;
    }

    /**
     * 跳转到当前应用手机默认应用市场的详情页
     *
     * @param context  上下文
     * @param appPackageName 要跳转到应用所在的包名
     * @return 如果调用成功，则返回true，否则返回false
     */
    public boolean openMarketForApp(Context context, String appPackageName) {
        try {
            // Upper-casing lets the exact matches in getMarketPackage work for brands reported in
            // any case; toUpperCase uses the default locale.
            final String DEVICE_BRAND = Build.BRAND.toUpperCase();
            // An empty brand returns false at once, before any store lookup.
            if(TextUtils.isEmpty(DEVICE_BRAND)) {
                BuglyLog.d(TAG, "没有读取到手机厂商");
                CrashReport.postCatchedException(new Exception("没有读取到手机厂商"));
                return false;
            }

            String marketPackageName = getMarketPackage(DEVICE_BRAND);
            BuglyLog.d(TAG, "marketPackageName : " + marketPackageName);
            // The fallbacks are tried in order, each only if installed. If neither is installed,
            // control falls through and openMarketDetail is called with the empty package name.
            if("".equals(marketPackageName)) {
                if(isPackageInstalled(context, "com.baidu.appsearch")) {// 没有对应品牌的应用市场时，跳转到百度应用市场
                    openMarketDetail(context, appPackageName, "com.baidu.appsearch");
                    return true;
                } else if(isPackageInstalled(context, "com.tencent.android.qqdownloader")) {// 否则跳转到应用宝应用市场
                    openMarketDetail(context, appPackageName, "com.tencent.android.qqdownloader");
                    return true;
                }
            }
            openMarketDetail(context, appPackageName, marketPackageName);
            // True means a launch was attempted, not that a store opened, because openMarketDetail
            // and startMarketIntent catch their own failures.
            return true;
        } catch (ActivityNotFoundException e) {
            BuglyLog.d(TAG, "要跳转的应用市场不存在");
            CrashReport.postCatchedException(new Exception(e));
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception(e));
        }
        // Reached only when a step of this method throws, for example when Build.BRAND or the
        // context is null.
        return false;
    }

    /**
     * 检测App是否安装
     */
    public final boolean isPackageInstalled(Context context, String packageName) {
        // Empty names return false without asking the package manager; a null name is not checked
        // and would throw at length().
        if("".equals(packageName)) {
            return false;
        }

        if(packageName.length() > 0) {
            PackageInfo packageInfo = null;
            try {
                // Flags 0 asks only for basic info; NameNotFoundException leaves packageInfo null,
                // which is the not-installed result.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            return packageInfo != null;
        }
        return false;
    }

    public final void startMarketIntent(Context context, String appPackageName, String marketPackage) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            goMarket.setPackage(marketPackage);
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context such as the
            // application.
            goMarket.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            BuglyLog.d(TAG, "要跳转的应用市场不存在");
            try {
                // The retry drops setPackage, so the system may resolve the market URI to any
                // installed handler and may ask the user to choose one.
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                goMarket.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goMarket);
            } catch (ActivityNotFoundException ae) {
                BuglyLog.d(TAG, "要跳转的应用市场不存在");
                CrashReport.postCatchedException(new Exception(ae));
            } catch (Exception ae) {
                CrashReport.postCatchedException(new Exception(ae));
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception(e));
        }
    }
    
    /**
     * Opens the store page for this app's own package; the boolean result is discarded.
     */
    public void rateApp(Context context) {
        openMarketForApp(context, context.getPackageName());
    }

}
