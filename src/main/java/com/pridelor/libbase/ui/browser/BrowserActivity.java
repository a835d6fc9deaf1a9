/*
 * Shows a web page in an AgentWeb-hosted WebView placed in the activity's container layout, with
 * the address resolved from the launching intent. onCreate tries three sources in turn: the url
 * extra, then a url query parameter on the intent data, then the data URI itself. Each later
 * success overrides the earlier ones, and the WebView is created only after that. When a page from
 * one of the app's own hosts finishes loading, app and device values are written into its
 * localStorage. Pause, resume, destroy and key events are forwarded to AgentWeb once it exists.
 */
package com.pridelor.libbase.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pridelor.libbase.AppUrls;
import com.galvonor.libbase.BaseActivity;
import com.pridelor.libbase.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.AppBrandChecker;
import com.pridelor.qlog.Logger;
import unnamed.WebLayout;
import unnamed.DebugLog;
import unnamed.AppConfig;
import unnamed.BrowserException;
import unnamed.LanguageManager;
import unnamed.ToolbarStyle;
import unnamed.LayoutParamsFactory;
import unnamed.VersionUtils;
import unnamed.DeviceIdentifier;
import unnamed.AppMarketLauncher;

public class BrowserActivity extends BaseActivity {
    public static final String TAG = "BrowserActivity";
    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String PRIVACY_URL = AppUrls.BASE_URL + "/secret";
    public static final String TERMS_OF_SERVICE = AppUrls.BASE_URL + "/service";
    /**
     * Fallback address, used only when none of the intent sources yields a parsable URL.
     * parseIntent, parseIntentData and the data branch of onCreate overwrite it, and getWebUrl
     * reads it when the WebView is built.
     */
    public String currentUrl = "http://webpage.example/fix/";
    public AgentWeb agentWeb;
    public WebLayout webLayout;
    public LinearLayout containerLayout;
    public static final String baseUrl = AppUrls.BASE_URL;
    public static final String resourceUrl = AppUrls.RESOURCE_URL;
    public static final String feedbackUrl = AppUrls.API_URL + "/feedback/common";
    /**
     * onPageFinished is the only trigger for saveLocalStorage, so values are written after each
     * finished load rather than once per activity.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The host check keeps device values off pages whose host differs, for example after
            // the user follows a link to another site.
            if (isOwnHost(url)) {
                saveLocalStorage();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.info("Info", "BaseWebActivity onPageStarted");
        }
    };
    /**
     * Forwards each page title to the toolbar, replacing the fixed title from getPageTitle.
     */
    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            setTitleFromPage(BrowserActivity.this, title);
        }
    };
    /**
     * These names serve both as localStorage keys in saveLocalStorage and as JSON keys in
     * getUserInfo, so renaming one changes what the page must read in both places.
     */
    public String packageNameKey = "packageName";
    public String uuidKey = "uuid";
    public String appVersionCodeKey = "appVersionCode";
    public String systemVerKey = "systemVer";
    public String deviceBrandKey = "deviceBrand";
    public String deviceModelKey = "deviceModel";
    public String channelKey = "channel";
    public String openIdKey = "openId";
    public ToolbarStyle toolbarStyle;

    private static boolean isOwnHost(String url) {
        if (url == null) {
            return false;
        }
        final String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(baseUrl).getHost())
                || host.equals(Uri.parse(resourceUrl).getHost())
                || host.equals(Uri.parse(feedbackUrl).getHost()));
    }

    // Hands app and device info to the loaded page through its localStorage
    public final void saveLocalStorage() {
        // Values are gathered first, then written, so a failure while reading device info happens
        // before any script runs.
        final String packageNameValue = getPackageName();
        final String channel = LayoutParamsFactory.getChannel(this);

        String uuidValue = "";
        // When AppConfig reports enabled, the literal "NotEnable" is sent instead of a device id.
        // Otherwise DeviceIdentifier supplies it.
        if (!AppConfig.getInstance().isEnabled()) {
            uuidValue = new DeviceIdentifier(this).getDeviceId2();
        } else {
            uuidValue = "NotEnable";
        }
        final String appVersionCodeValue = String.valueOf(VersionUtils.getVersionCode(this));
        final String systemVerValue = String.valueOf(Build.VERSION.RELEASE);
        final String deviceBrandValue = String.valueOf(Build.BRAND);
        final String deviceModelValue = String.valueOf(Build.MODEL);
        String openIdValue = "";

        // An empty id is logged and reported but still written, so the page receives an empty
        // string rather than nothing.
        if (TextUtils.isEmpty(uuidValue)) {
            Logger.error(TAG, "uuidValue is null");
            CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
        }
        // Each value goes out in its own evaluateJavascript call, concatenated between single
        // quotes, and results are ignored because the callback is null. An exception partway
        // through is reported to the crash reporter, and calls already issued are not undone.
        try {
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + packageNameKey + "','" + packageNameValue + "');", null);
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + appVersionCodeKey + "','" + appVersionCodeValue + "');", null);
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + systemVerKey + "','" + systemVerValue + "');", null);
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + deviceBrandKey + "','" + deviceBrandValue + "');", null);
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + deviceModelKey + "','" + deviceModelValue + "');", null);
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + uuidKey + "','" + uuidValue + "');", null);
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + channelKey + "','" + channel + "');", null);

            // The openId is read at page-finish time, so it reflects the login state at that
            // moment.
            openIdValue = UserInfoManager.getInstance().getOpenId();
            webLayout.getWebView().evaluateJavascript("window.localStorage.setItem('" + openIdKey + "','" + openIdValue + "');", null);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Methods marked with JavascriptInterface are meant to be called from page JavaScript, which
     * the WebView runs on a background thread rather than the UI thread. Being an inner class, it
     * reads the activity's key fields and uses the activity as context. The private constructor
     * leaves creation to this class.
     */
    public final class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Builds the same set of values as saveLocalStorage and returns them as one JSON
            // string. The openId entry carries the empty string held in openIdValue, and
            // "qnetSdkCode" is fixed at "0".
            Map<String, String> map = new HashMap<>();
            map.put(channelKey, LayoutParamsFactory.getChannel(BrowserActivity.this));
            String uuidValue = !AppConfig.getInstance().isEnabled()
                    ? new DeviceIdentifier(BrowserActivity.this).getDeviceId2()
                    : "NotEnable";
            map.put(uuidKey, uuidValue);
            map.put(appVersionCodeKey, String.valueOf(VersionUtils.getVersionCode(BrowserActivity.this)));
            map.put(systemVerKey, Build.VERSION.RELEASE);
            map.put(deviceBrandKey, Build.BRAND);
            map.put(deviceModelKey, Build.MODEL);
            map.put(packageNameKey, getPackageName());

            String openIdValue = "";
            try {
                map.put(openIdKey, openIdValue);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }

            map.put("qnetSdkCode", "0");
            JSONObject jsonObject = new JSONObject(map);
            // The whole JSON, including the device id, is logged at error level on every call.
            Logger.error(BrowserActivity.getTag(), "UserInfo.jsonObject : " + jsonObject.toString());

            if (TextUtils.isEmpty(uuidValue)) {
                CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
            }
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void skipAppMarket(String pkgName) {
            // A null or empty package name rates this app. Any other name opens the market page
            // for that package.
            if (!TextUtils.isEmpty(pkgName)) {
                AppMarketLauncher.getInstance().openMarketForApp(BrowserActivity.this, pkgName);
            } else {
                AppMarketLauncher.getInstance().rateApp(BrowserActivity.this);
            }
        }

        @JavascriptInterface
        public void onQQGroup() {
            // The boolean result of joinQqGroup is discarded, so the page gets no signal when no
            // app handles the link.
            openQQGroup(BrowserActivity.this);
        }

        @JavascriptInterface
        public void onVipPage() {
            showVipPage();
        }

        @JavascriptInterface
        public void onBack() {
            finish();
        }
    }

    /**
     * Empty body, so onVipPage has no effect here; being public and non-final, it can be
     * overridden.
     */
    public void showVipPage() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.info("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById(R.id.container) below, or the WebView parent
        // would be null.
        setContentView(R.layout.activity_browser);
        ImmersionBar.with(this)
                .init();
        applyDarkStyle();
        applyDefaultBackground();
        final Drawable backdrawab = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_black, null);
        // The black back icon is the default. Only the light toolbar style replaces it.
        setBackIcon(backdrawab);

        // All setup shares one try. An exception stops the remaining steps, possibly before the
        // WebView exists, and is reported with the address resolved so far.
        try {
            // Order matters: the url extra is parsed first, so a url query parameter on the data
            // overrides it.
            parseIntent();
            parseIntentData(getIntent());
            Intent intent = getIntent();
            if (intent != null) {
                try {
                    final Uri data = intent.getData();
                    // With no data URI, requireNonNull throws, and the inner catch keeps the
                    // address already resolved.
                    final String dataUrl = Objects.requireNonNull(data).toString();
                    if (!TextUtils.isEmpty(dataUrl) && (dataUrl.contains("http") || data.isOpaque()
                            || TextUtils.isEmpty(data.getQueryParameter(URL_KEY)))) {
                        // contains matches "http" anywhere in the string, not only as a scheme, so
                        // a data string that merely mentions it elsewhere gets no prefix.
                        String fullUrl = !dataUrl.contains("http") && !dataUrl.contains("https")
                                ? "https://" + dataUrl : dataUrl;
                        // new URL rejects unknown protocols with MalformedURLException, which the
                        // inner catch swallows, leaving currentUrl unchanged.
                        currentUrl = new URL(fullUrl).toString();
                    }
                } catch (Exception e) {
                    // keep the url resolved so far
                }
            }
            if (currentUrl != null) {
                // The style comes from the extra set by launchWithToolbar. Without it the value is
                // null and the default styling branch runs.
                toolbarStyle = (ToolbarStyle) intent.getSerializableExtra("toolbarStyle");
            }
            containerLayout = (LinearLayout) findViewById(R.id.container);

            // The measured time covers WebView creation plus AgentWeb setup, including the start
            // of the first load.
            long currentTimeMillis = System.currentTimeMillis();
            webLayout = new WebLayout(this);
            // containerLayout must already be assigned, because setupAgentWeb uses it as the
            // WebView parent.
            setupAgentWeb(webLayout);
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            Logger.info("Info", "init used time:" + l2);

            if (toolbarStyle != null) {
                setToolbarBackgroundColor(getResources().getColor(toolbarStyle.getBackgroundColorResId()));
                setTitleColor(getResources().getColor(toolbarStyle.getTitleTextColorResId()));
                setBottomLineColor(getResources().getColor(toolbarStyle.getBottomLineColor()));
                // A dark style keeps the black back icon. A light style switches to the white one.
                if (toolbarStyle.isDark()) {
                    applyDarkStyle();
                } else {
                    applyLightStyle();
                    final Drawable backdrawabnew = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_white, null);
                    setBackIcon(backdrawabnew);
                }
            } else {
                // With no style given, the toolbar is white with a dark title.
                setToolbarBackgroundColor(getResources().getColor(R.color.white));
                setTitleColor(getResources().getColor(R.color.color_ff1a1a1a));
                applyDefaultTitleStyle();
                applyDefaultToolbar();
            }
        } catch (Exception e) {
            Logger.error(TAG, "error : " + e.getMessage());
            CrashReport.postCatchedException(new BrowserException("intent.url = " + currentUrl));
        }
    }

    public final void applyDefaultToolbar() {
        applyDarkStyle();
    }

    @Override
    public String getPageTitle() {
        // Placeholder title shown until onReceivedTitle delivers the page's own title.
        return "浏览器页面";
    }

    /**
     * Static bridge used from the anonymous chrome client to pass the page title to
     * getPageTitleInternal.
     */
    public static void setTitleFromPage(BrowserActivity baseWebActivity, CharSequence charSequence) {
        baseWebActivity.getPageTitleInternal(charSequence);
    }

    public final void parseIntent() throws IllegalArgumentException {
        DebugLog.log("parseIntent");
        final Intent intent = getIntent();

        if (intent != null) {
            String title = "";
            if (intent.hasExtra(TITLE_KEY)) {
                title = intent.getStringExtra(TITLE_KEY);
            }

            if (intent.hasExtra(URL_KEY)) {
                try {
                    final String url = intent.getStringExtra(URL_KEY);
                    String theUrl = url;
                    if (!TextUtils.isEmpty(url)) {
                        if (!theUrl.startsWith("http") && !theUrl.startsWith("https")) {
                            theUrl = "https://" + url;
                        }
                        URL url1 = new URL(theUrl);
                        theUrl = url1.toString();
                        currentUrl = theUrl;
                    }
                    DebugLog.log("param url:" + theUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void parseIntentData(Intent intent) {
        Logger.debug("getIntentData ");
        if (intent != null) {
            try {
                final Uri data = intent.getData();
                if (data != null) {
                    String url = data.getQueryParameter(URL_KEY);

                    if (!TextUtils.isEmpty(url)) {
                        if (!url.contains("http") && !url.contains("https")) {
                            url = "https://" + url;
                        }
                        final URL urlValue = new URL(url);
                        url = urlValue.toString();
                        currentUrl = url;
                    }
                } else {
                    DebugLog.warn("getData null");
                }
            } catch (Exception e) {
                DebugLog.warn("Exception," + e);
            }
        }
    }

    public final String getCurrentLanguage() {
        // A language the user saved through LanguageManager takes precedence over the device
        // default.
        return LanguageManager.isLanguageUnset()
                ? Locale.getDefault().getLanguage()
                : LanguageManager.getSavedLocale().getLanguage();
    }

    public String getWebUrl() {
        // currentUrl is passed through AppBrandChecker.resolveUrl, and the returned value, not
        // currentUrl itself, is what setupAgentWeb loads.
        String url = currentUrl;
        url = AppBrandChecker.resolveUrl(this, url);
        Logger.error(TAG, "getUrl:" + url);
        return url;
    }

    public final boolean joinQqGroup() {
        Intent intent = new Intent();
        // The intent carries only data from the join_qq_link string resource and no action, so
        // Android picks whatever handles that URI.
        intent.setData(Uri.parse(getResources().getString(R.string.join_qq_link)));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean openQQGroup(BrowserActivity startuActivity) {
        return startuActivity.joinQqGroup();
    }

    public void setupAgentWeb(WebLayout webLayout) {
        // Registers both clients so the title and localStorage hooks run, with strict security
        // checking. It asks before opening other apps and intercepts unknown URL schemes. go()
        // starts loading immediately, so currentUrl must be final before this call.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(containerLayout, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(webLayout)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getWebUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // agentWeb stays null when onCreate failed before setupAgentWeb, hence the check here and
        // in the other lifecycle methods.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // AgentWeb gets the key first, for example so back navigates web history. Only unconsumed
        // keys fall through to the default handling, which may close the activity.
        if (null == agentWeb || !agentWeb.handleKeyEvent(i, keyEvent)) {
            return super.onKeyDown(i, keyEvent);
        } else {
            return true;
        }
    }

    @Override
    public void onPause() {
        // The WebView is paused before the activity's own pause logic runs.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Dark styling is applied again on every resume, after whatever onCreate chose.
        applyDarkStyle();
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    public final static String getTag() {
        return TAG;
    }

    public static void launch(Context context, String str2) {
        Intent intent = new Intent(context, BrowserActivity.class);
        // Same fixed flags as the other launchers, allowing a start from a non-activity context.
        intent.setFlags(268435456);
        final Uri parse = Uri.parse(str2);
        // The address travels as intent data, not as the url extra, so onCreate and
        // parseIntentData resolve it. launchWithUrl below does the same with its arguments
        // swapped.
        intent.setData(parse);
        context.startActivity(intent);
    }

    public static void launchWithUrl(String str, Context context) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(268435456);
        final Uri parse = Uri.parse(str);
        intent.setData(parse);
        context.startActivity(intent);
    }

    public static void launchWithToolbar(String str2, Context context, ToolbarStyle toolbarStyle) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(268435456);
        final Uri parse = Uri.parse(str2);
        intent.setData(parse);
        // ToolbarStyle travels as a Serializable extra under the key that onCreate reads.
        intent.putExtra("toolbarStyle", toolbarStyle);
        context.startActivity(intent);
    }
}
