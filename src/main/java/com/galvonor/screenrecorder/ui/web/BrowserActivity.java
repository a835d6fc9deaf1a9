/*
 * Hosts an in-app browser screen. It works out a target URL from the launching intent and loads it
 * in a web view built at runtime, or loads a bundled asset page for terms, privacy and permission
 * links, then tears the view down on destroy. The target is resolved in onCreate from three
 * sources in turn: the "url" extra, then the data URI's "url" query parameter, then the whole data
 * URI. Each later source that parses overwrites the field. Page callbacks record the current page
 * URL, which gates three of the JavaScript bridge methods, and push device and app details into
 * the page's localStorage for server pages. A small string state in jumpStatus follows the
 * hand-off of custom-scheme links containing "taobao" to an external app, driven by the dialog, a
 * three-second timer and the lifecycle methods.
 */
package com.galvonor.screenrecorder.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.ui.StartActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.ActionResult;
import unnamed.ActivityStack;
import unnamed.AppMarketLauncher;
import unnamed.AppUtils;
import unnamed.ActivityBackClickListener;
import unnamed.BrowserCloseListener;
import unnamed.BrowserOpenFunction;
import unnamed.DebugLog;
import unnamed.RxTimer;
import unnamed.DeviceIdentifier;
import unnamed.BindVipResult;
import unnamed.DismissLogListener;
import unnamed.Disposable;
import unnamed.FeedbackClickListener;
import unnamed.HomeKeyReceiver;
import unnamed.JumpTimeoutListener;
import unnamed.LayoutParamsFactory;
import unnamed.QtWebView;
import unnamed.ToastUtil;
import unnamed.VersionUtils;

/**
 * 通用web页
 */
public class BrowserActivity extends BaseActivity {

    public static final String LOG_TAG = BrowserActivity.class.getSimpleName();
    /** The FAQ page the record screens' issue item opens. */
    public static final String ISSUE_URL = "http://www.faq.example:27016/faq";
    /**
     * Holds the web view added in onCreate. onDestroy removes its children, destroys the web view,
     * and sets both references to null.
     */
    public FrameLayout container;
    public TextView titleTextView;
    public TextView rightTextView;
    public ImageButton rightButton;
    public ImageButton backButton;
    /**
     * 传过来的web地址
     */
    public URL url;
    /**
     * Created in code rather than inflated, so it exists only after onCreate reaches that step.
     * onKeyDown, onNewIntent and the bridge check it for null because onDestroy clears it.
     */
    public QtWebView webView;
    /**
     * Registered at the end of onCreate. onResume resets its homePressed flag, and onDestroy
     * unregisters it and clears the field.
     */
    public HomeKeyReceiver networkReceiver;
    /**
     * Created once by showTaobaoDialog and reused for later links; onDestroy dismisses it if
     * showing and drops it.
     */
    public ActionResult taobaoDialog;
    /**
     * Timer subscription from startJumpTimeout, kept so onDestroy can cancel it if the activity
     * goes away before it fires.
     */
    public Disposable jumpTimeoutDisposable;
    /**
     * Jump-flow state held as fixed strings. Several methods set it or compare it with equals, so
     * the literal texts must stay identical across all of these places.
     */
    public String jumpStatus;
    public ImmersionBar statusBarManager;
    public View statusBarView;
    /**
     * Key names shared by the localStorage injection in onPageFinished and the JSON built by
     * getUserInfo, so a page sees the same names from both sources.
     */
    public String packageNameKey = "packageName";
    public String uuidKey = "uuid";
    public String appVersionCodeKey = "appVersionCode";
    public String systemVerKey = "systemVer";
    public String deviceBrandKey = "deviceBrand";
    public String deviceModelKey = "deviceModel";
    public String channelKey = "channel";
    /**
     * Looked up in onCreate. Its maximum is set to 100 to match the percentage passed to
     * onProgressChanged.
     */
    public ProgressBar progressBar = null;
    /**
     * 当前加载中的页面地址
     */
    private volatile String pageUrl;

    /**
     * 当前页面是否来自本应用的服务器或内置资源
     */
    private boolean isAppPage() {
        // Reads the volatile field once into a local, so all three prefix checks test the same
        // value while the UI thread may be replacing it. The third prefix comes from the WebHost
        // property; when that property is unset, the check repeats the asset prefix.
        String page = pageUrl;
        return page != null && (page.startsWith("http://www.appserver.example:27016/")
                || page.startsWith("file:///android_asset/") || page.startsWith(System.getProperty("WebHost", "file:///android_asset/")));
    }

    /**
     * 跳转淘宝弹窗
     */
    public static void showTaobaoDialog(final BrowserActivity activity, final String content) {
        // Records that a custom-scheme link was intercepted and a prompt shown. Later steps of the
        // jump flow may replace this status.
        activity.jumpStatus = "拦截到SCHEME并且弹窗,但是用户拒绝跳转";
        // The dialog is built only once per activity. Later links reuse it and only rebind the
        // positive button to the new link, so the message, cancel button and dismiss listener keep
        // their first setup.
        if (activity.taobaoDialog == null) {
            activity.taobaoDialog = new ActionResult(activity, BindVipResult.DEFAULT);
            activity.taobaoDialog.setMessage(0, activity.getResources().getString(R.string.galvonor_to_taobao_dialog_hint), null);
            activity.taobaoDialog.setPositiveButton(0, activity.getResources().getString(R.string.galvonor_open), new BrowserOpenFunction(activity, content));
            activity.taobaoDialog.setNegativeButton(0, activity.getResources().getString(R.string.galvonor_dialog_text_cancel), null);
            activity.taobaoDialog.setOnDismissListener(new DismissLogListener(activity));
            activity.taobaoDialog.show();
        } else {
            activity.taobaoDialog.setPositiveButton(0, activity.getResources().getString(R.string.galvonor_open), new BrowserOpenFunction(activity, content));
            // Shows the dialog again only if it is hidden; either way its button now points at the
            // newest link.
            if (!activity.taobaoDialog.isShowing()) {
                activity.taobaoDialog.show();
            }
        }
    }

    /**
     * Launches the group link through an intent with no explicit target. When no installed app
     * handles the scheme, startActivity throws ActivityNotFoundException, which the catch turns
     * into false.
     */
    public final boolean openQqGroup() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DQQ_GROUP_KEY"));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;

        }
    }

    public final void loadUrlContent() {
        // Without a parsed URL, only the fallback page is loaded and none of the branches below
        // run.
        if (url == null) {
            webView.loadUrl("http://fallback.example/fix/");
        } else {
            String intentUrl = this.url.toString();
            // With a network, URLs whose text contains service, secret or permissionInfo are
            // replaced by bundled asset pages. These are substring matches on the whole URL, query
            // included, checked in this order, so a URL containing both service and secret gets
            // the terms page.
            if (LayoutParamsFactory.isNetworkAvailable(this)) {
                if (intentUrl.contains("service")) {
                    titleTextView.setText("Terms of Use");
                    // The developer_path resource picks which bundled variant to show. If it
                    // contains none of the four markers, no page is loaded and only the title
                    // changes.
                    String path = getResources().getString(R.string.developer_path);
                    if (path.contains("mabu")) {
                        webView.loadUrl("file:///android_asset/www/play_service.html");
                    } else if (path.contains("qnet")) {
                        webView.loadUrl("file:///android_asset/www/qnet_service.html");
                    } else if (path.contains("wind")) {
                        webView.loadUrl("file:///android_asset/www/RuoFeng_service.html");
                    } else if (path.contains("yanm")) {
                        webView.loadUrl("file:///android_asset/www/YanMen_service.html");
                    }
                } else if (intentUrl.contains("secret")) {
                    titleTextView.setText("Privacy Policy");
                    String path = getResources().getString(R.string.developer_path);
                    if (path.contains("mabu")) {
                        webView.loadUrl("file:///android_asset/www/play_privacy.html");
                    } else if (path.contains("qnet")) {
                        webView.loadUrl("file:///android_asset/www/qnet_privacy.html");
                    } else if (path.contains("wind")) {
                        webView.loadUrl("file:///android_asset/www/RuoFeng_privacy.html");
                    } else if (path.contains("yanm")) {
                        webView.loadUrl("file:///android_asset/www/YanMen_privacy.html");
                    }
                } else if (intentUrl.contains("permissionInfo")) {
                    titleTextView.setText("Permission Info");
                    webView.loadUrl("file:///android_asset/www/permissions.html");
                } else {
                    webView.loadUrl(this.url.toString().replaceFirst("^[a-z]+://[^/]+", System.getProperty("WebHost", "$0")));
                }
            } else {
                // Offline, the same host rewrite applies and the address is logged. No branch sets
                // a title here, so onReceivedTitle shows the page's own title.
                BuglyLog.d(LOG_TAG, "onNewIntent : mIntentUrl.toString() : " + this.url.toString());
                // The system property WebHost, e.g. "http://127.0.0.1:27016", replaces the page host when set.
                webView.loadUrl(this.url.toString().replaceFirst("^[a-z]+://[^/]+", System.getProperty("WebHost", "$0")));
            }
        }
    }

    /**
     * 解析传过来的intent
     */
    public final void parseIntent() throws IllegalArgumentException {
        DebugLog.d("parseIntent");
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        if (intent.hasExtra("title")) {
            intent.getStringExtra("title");
        }

        if (intent.hasExtra("url")) {
            try {
                String urlStr = intent.getStringExtra("url");
                if (!TextUtils.isEmpty(urlStr)) {
                    if (!urlStr.contains("http") && !urlStr.contains("https")) {
                        urlStr = "https://" + urlStr;
                    }
                    url = new URL(urlStr);
                }
                DebugLog.d("param url:" + urlStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When fewer than two activities are tracked and the top one is this class, StartActivity
        // is launched in a new task before finishing, so finishing does not leave the task empty.
        if (ActivityStack.Holder.INSTANCE.activities.size() < 2) {
            Class cls = ActivityStack.Holder.INSTANCE.getTopActivity().getClass();
            String className = cls.getCanonicalName();
            if (!TextUtils.isEmpty(className)) {
                if (className.equals(BrowserActivity.class.getCanonicalName())) {
                    Intent intent = new Intent(this.getApplicationContext(), StartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
        // finish runs in every branch, whether or not StartActivity was launched.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_galvonor_activity_browse);
        // The status bar style is configured first and applied by init. The placeholder view is
        // passed only if the layout contains it.
        statusBarManager = ImmersionBar.with(this);
        statusBarView = findViewById(R.id.view_status_bar);
        statusBarManager.statusBarDarkFont(true, 0.2f);
        statusBarManager.statusBarColor(R.color.color_white);
        if (statusBarView != null) {
            statusBarManager.statusBarView(statusBarView);
        }
        statusBarManager.init();
        // parseIntent and parseIntentData run first, so the data URI handling below can still
        // overwrite whatever URL they set.
        parseIntent();
        parseIntentData(getIntent());
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A null data URI throws at toString; the exception is swallowed and the earlier
                // URL kept. A custom-scheme data URI that contains http, e.g. one carrying an http
                // link in its query, gets no prefix and fails to parse with an unknown protocol,
                // so the query-parameter URL from parseIntentData remains.
                Uri data = intent.getData();
                String dataUrl = data.toString();
                if (!TextUtils.isEmpty(dataUrl)) {
                    // The bare developer address gets the developer_path resource appended to its
                    // path.
                    if ("http://www.appserver.example:27016/developer".equals(dataUrl)) {
                        dataUrl = dataUrl + getResources().getString(R.string.developer_path);
                    }
                    if (!dataUrl.contains("http") && !dataUrl.contains("https")) {
                        dataUrl = "https://" + dataUrl;
                    }
                    url = new URL(dataUrl);
                }
            } catch (Exception e) {
                // 无数据或地址无效时保持原地址
            }
        }
        container = (FrameLayout) findViewById(R.id.container);
        titleTextView = (TextView) findViewById(R.id.tv_title_text);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        rightButton = (ImageButton) findViewById(R.id.ib_right);
        backButton = (ImageButton) findViewById(R.id.ib_back);
        // The web view is built in code and added so it fills the container. It must exist before
        // the bridge, clients and loadUrlContent below use it.
        webView = new QtWebView(this, null);
        container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        JavaScriptBridge javaScriptBridge = new JavaScriptBridge();
        // Pages reach the bridge as window.androidInstance. Three of its methods act only when
        // isAppPage holds for the current page.
        webView.addJavascriptInterface(javaScriptBridge, "androidInstance");
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.galvonor_color_progressbar));
        // These visibility checks run before the query strings below are appended, so they compare
        // against the bare addresses.
        rightTextView.setVisibility("http://www.appserver.example:27016/faq".equals(String.valueOf(url)) ? View.VISIBLE : View.GONE);
        rightTextView.setOnClickListener(new FeedbackClickListener(this));

        rightButton.setVisibility("http://www.appserver.example:27016/productIntro".equals(String.valueOf(url)) || "http://www.appserver.example:27016/tutorial".equals(String.valueOf(url)) ? View.VISIBLE : View.GONE);
        rightButton.setOnClickListener(new BrowserCloseListener(this));

        // Appends the device id as a uuid query parameter. A malformed result is printed and the
        // previous URL kept.
        if ("http://www.appserver.example:27016/addOrderNo".equals(String.valueOf(url))) { // 拼接 uuid
            DeviceIdentifier xSec = new DeviceIdentifier(this);
            try {
                url = new URL(url.toString() + "?uuid=" + xSec.getDeviceId2());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // Terms, privacy and product-intro addresses get the package name appended. For the first
        // two, loadUrlContent still matches the service or secret substring and, while online,
        // swaps in bundled pages.
        if ("http://www.appserver.example:27016/secret".equals(String.valueOf(url)) || "http://www.appserver.example:27016/service".equals(String.valueOf(url)) || "http://www.appserver.example:27016/productIntro".equals(String.valueOf(url))) {
            // 隐私政策、服务条款和产品介绍页传送包名
            try {
                url = new URL(url.toString() + "?packageName=" + getPackageName());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page being loaded, so isAppPage judges bridge calls by the current
                // page rather than the launch URL.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set again when loading finishes, so pageUrl holds the URL reported for the
                // finished page.
                pageUrl = url;
                // Injection depends on the activity's launch URL, not the page just finished.
                // Pages reached by navigation from a server launch URL therefore receive the
                // values too.
                if (BrowserActivity.this.url == null || TextUtils.isEmpty(BrowserActivity.this.url.toString())) {
                    return;
                }
                if (BrowserActivity.this.url.toString().contains("http://www.appserver.example:27016/")) {
                    BrowserActivity mContext = BrowserActivity.this;
                    String packageName = mContext.getPackageName();
                    String channel = LayoutParamsFactory.getChannel(mContext);
                    String getPackageName = new DeviceIdentifier(mContext).getDeviceId2();
                    String getVersionCode = String.valueOf(VersionUtils.getVersionCode(mContext));
                    String systemVer = Build.VERSION.RELEASE;
                    String deviceBrand = Build.BRAND;
                    String deviceModel = Build.MODEL;
                    // An empty device id is reported to the crash service but still injected, as
                    // an empty string.
                    if (TextUtils.isEmpty(getPackageName)) {
                        BuglyLog.d(LOG_TAG, "uuidValue is null");
                        CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
                    }
                    try {
                        // Each value is placed between single quotes in a script string and
                        // evaluated asynchronously with no result callback; any failure is sent to
                        // the crash service.
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.packageNameKey + "','" + packageName + "');", null);
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.appVersionCodeKey + "','" + getVersionCode + "');", null);
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.systemVerKey + "','" + systemVer + "');", null);
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.deviceBrandKey + "','" + deviceBrand + "');", null);
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.deviceModelKey + "','" + deviceModel + "');", null);
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.uuidKey + "','" + getPackageName + "');", null);
                        mContext.webView.evaluateJavascript("window.localStorage.setItem('" + mContext.channelKey + "','" + channel + "');", null);
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // Any URL containing taobao sets the no-scheme status. Only a non-http one
                        // is then intercepted, offered in the dialog, and consumed by returning
                        // true.
                        if (url.contains("taobao")) {
                            jumpStatus = "没有SCHEME,没弹窗";
                        }
                        if (!url.startsWith("http") && !url.startsWith("https") && url.contains("taobao")) {
                            BrowserActivity.showTaobaoDialog(BrowserActivity.this, url);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // URLs containing http anywhere are loaded in this same web view and reported as
                // handled. Other schemes fall through to the default handling.
                if (url.contains("http") || url.contains("https")) {
                    BuglyLog.d(LOG_TAG, "shouldOverrideUrlLoading : mIntentUrl.toString() : " + url);
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again, so each new load
                // brings it back.
                if (newProgress == 100) {
                    // 网页加载完成
                    progressBar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the header text only while offline. Online, the header
                // keeps any title loadUrlContent set.
                if (!LayoutParamsFactory.isNetworkAvailable(BrowserActivity.this)) {
                    titleTextView.setText(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        loadUrlContent();
        backButton.setOnClickListener(new ActivityBackClickListener(this));
        networkReceiver = new HomeKeyReceiver();
        HomeKeyReceiver.registerReceiver(this, networkReceiver);
    }

    @Override
    public void onDestroy() {
        // A pending jump timer means the activity is closing less than three seconds after a jump
        // started. The status is updated and the timer cancelled, so it cannot fire on a destroyed
        // activity.
        if (jumpTimeoutDisposable != null && !jumpTimeoutDisposable.isDisposed()) {
            jumpStatus = "点了跳转但是不到三秒界面销毁";
            jumpTimeoutDisposable.dispose();
            jumpTimeoutDisposable = null;
        }
        // Only two statuses are logged, and the second only when the launch URL contains taobao.
        if ("点了跳转但是不到三秒界面销毁".equals(jumpStatus)) {
            BuglyLog.d(LOG_TAG, "onDestroy : " + jumpStatus);
        } else if ("没有SCHEME,没弹窗".equals(jumpStatus)) {
            if (url != null && url.toString().contains("taobao")) {
                BuglyLog.d(LOG_TAG, "onDestroy : " + jumpStatus);
            }
        }

        // The field is cleared after unregistering, so a second pass does not unregister again.
        if (null != networkReceiver) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        try {
            // The web view is detached from its container, stopped, stripped of its clients and
            // destroyed, in that order, before references are dropped. Any failure is printed, and
            // super.onDestroy still runs from finally.
            if (null != container) {
                container.removeAllViews();
                container = null;
            }
            if (null != webView) {
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.destroy();
                webView = null;
            }
            if (this.taobaoDialog != null) {
                if (taobaoDialog.isShowing()) {
                    taobaoDialog.dismiss();
                }
                taobaoDialog = null;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history when possible. Build.VERSION.SDK is a string field,
        // parsed here. On API 16 and above the key is consumed; below that, super also receives it
        // after goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is handled only when it carries a data URI and the web view still exists.
        // Unlike onCreate, the data URI's own text is never applied, so url comes from the extra,
        // the query parameter, or stays as before.
        if (intent != null && webView != null && intent.getData() != null) {
            parseIntent();
            parseIntentData(intent);
            loadUrlContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        String strUrl = String.valueOf(url);
        switch (strUrl) {
            case "http://www.appserver.example:27016/productIntro":
            case "http://www.appserver.example:27016/addOrderNo":
            case "http://www.appserver.example:27016/faq":
            case "http://www.appserver.example:27016/feedback":
            case "http://www.appserver.example:27016/service":
            case "http://www.appserver.example:27016/secret":
                break;
            default:
                titleTextView.getText().toString();
                break;
        }
        if (null != networkReceiver) {
            // Clears the receiver's home-press flag each time the screen comes back to the
            // foreground.
            networkReceiver.homePressed = false;
        }
        // Any status other than the two compared here is reset to the no-scheme value on each
        // resume.
        if (!"跳转成功".equals(jumpStatus) && !"跳转中".equals(jumpStatus)) {
            jumpStatus = "没有SCHEME,没弹窗";
        }
    }

    /**
     * 跳转计时
     */
    public final void startJumpTimeout() {
        // The disposable is stored so onDestroy can detect a jump still inside its three seconds
        // and cancel the timer.
        jumpStatus = "跳转中";
        //经过3秒时间
        jumpTimeoutDisposable = RxTimer.timer(3, TimeUnit.SECONDS)
                .subscribe(new JumpTimeoutListener(this));
    }

    public final void parseIntentData(Intent intent) {
        DebugLog.i("getIntentData ");
        if (null == intent) {
            return;
        }

        try {
            Uri data = intent.getData();
            if (null != data) {
                String path = data.getQueryParameter("url");
                if (!TextUtils.isEmpty(path)) {
                    if (!path.contains("http") && !path.contains("https")) {
                        path = "https://" + path;
                    }
                    url = new URL(path);
                }
            } else {
                DebugLog.e("getData null");
            }
        } catch (Exception e) {
            DebugLog.e("Exception," + e);
        }
    }

    /**
     * Object exposed to pages as androidInstance; the private constructor means only this activity
     * creates it.
     */
    public final class JavaScriptBridge {

        private JavaScriptBridge() {

        }

        @JavascriptInterface
        public void onBack() {
            // Not gated by isAppPage, so any loaded page can close the activity.
            finish();
        }

        @JavascriptInterface
        public void skipAppMarket(String appPackageName) {
            // Ignored unless the current page is an app page. An empty package name calls rateApp
            // for this app instead of opening a market entry.
            if (!isAppPage()) {
                return;
            }
            if (!TextUtils.isEmpty(appPackageName)) {
                AppMarketLauncher.getInstance().openMarketForApp(BrowserActivity.this, appPackageName);
            } else {
                AppMarketLauncher.getInstance().rateApp(BrowserActivity.this);
            }
        }

        @JavascriptInterface
        public void onSkipTaobao(final String content) {
            if (!isAppPage()) {
                return;
            }
            // When the package is installed, the three-second jump timer starts before the link is
            // handed over. Otherwise a toast is shown and the link is loaded in this web view
            // instead.
            boolean cmp = AppUtils.isAppInstalled(BrowserActivity.this, "com.taobao.taobao");
            if (cmp) {
                startJumpTimeout();
                AppUtils.openInTaobao(BrowserActivity.this, content);
            } else {
                // Bridge calls come on a thread of the web view's own; the toast and the page load
                // go to the main thread.
                runOnUiThread(() -> {
                    ToastUtil.show(BrowserActivity.this, "尚未安装此应用！");
                    jumpStatus = "没安装淘宝";
                    if (webView != null && !TextUtils.isEmpty(content)) {
                        webView.loadUrl(content);
                    }
                });
            }
        }

        @JavascriptInterface
        public void onVipPage() {

        }

        @JavascriptInterface
        public void onQQGroup() {
            // Not gated by isAppPage; the boolean launch result is discarded.
            openQqGroup();
        }

        /**
         * @return json string
         */
        @JavascriptInterface
        public String getUserInfo() {
            // Pages outside the app's origins get the empty object string "{}".
            if (!isAppPage()) {
                return new JSONObject().toString();
            }
            // The values match the localStorage entries from onPageFinished, plus a fixed
            // qnetSdkCode of "0", serialized as one JSON object string.
            HashMap<String, String> result = new HashMap<>();
            result.put(channelKey, LayoutParamsFactory.getChannel(BrowserActivity.this));
            result.put(uuidKey, new DeviceIdentifier(BrowserActivity.this).getDeviceId2());
            result.put(appVersionCodeKey, String.valueOf(VersionUtils.getVersionCode(BrowserActivity.this)));
            result.put(systemVerKey, Build.VERSION.RELEASE);
            result.put(deviceBrandKey, Build.BRAND);
            result.put(deviceModelKey, Build.MODEL);
            result.put(packageNameKey, getPackageName());
            result.put("qnetSdkCode", "0");
            JSONObject jsonObject = new JSONObject(result);
            BuglyLog.d(LOG_TAG, "UserInfo.jsonObject : " + jsonObject.toString());
            CrashReport.postCatchedException(new Exception("客户端 uuidValue is null"));
            return jsonObject.toString();
        }
    }

}
