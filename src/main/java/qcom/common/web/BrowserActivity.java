/*
 * Shows a web page in a QtWebView, taking its address from the launching intent. parseIntent reads
 * a push message's content and then a "url" extra, and parseUrlFromData reads a "url" query
 * parameter of the data URI; each step overwrites pageUrl. loadPage then opens pageUrl, or a fixed
 * fallback page when it is null. Back presses walk the web history first, and a nested JsBridge
 * lets page scripts close the screen or open an app-market listing.
 */
package qcom.common.web;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.galvonor.screenrecorder.ui.StartActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.ActivityStack;
import unnamed.AppMarketLauncher;
import unnamed.BrowserWebViewClient;
import unnamed.DebugLog;
import unnamed.QtWebView;
import unnamed.WebBrowserActivity;

public class BrowserActivity extends WebBrowserActivity {
    public QtWebView webView;
    public FrameLayout container;
    /**
     * Stays null when no parse step succeeds, which makes loadPage use the fallback page.
     */
    public URL pageUrl;
    public ProgressBar progressBar = null;

    public final void parseIntent() throws IllegalArgumentException {
        DebugLog.d("parseIntent");
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("key_message")) {
                MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("key_message");
                if (message != null) {
                    String content = message.getContent();
                    try {
                        if (!TextUtils.isEmpty(content)) {
                            if (!content.contains("http") && !content.contains("https")) {
                                content = "https://".concat(content);
                            }
                            pageUrl = new URL(content);
                        }
                        pageUrl = new URL(content);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (intent.hasExtra("title")) {
                String title = intent.getStringExtra("title");
            }
            // Read after the push message, so when both are present this address wins; failures
            // are printed and leave pageUrl unchanged.
            if (intent.hasExtra("url")) {
                try {
                    String url = intent.getStringExtra("url");
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.contains("http") && !url.contains("https")) {
                            url = "https://".concat(url);
                        }
                        pageUrl = new URL(url);
                    }
                    DebugLog.d("param url:" + url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 按返回键时，回到首页
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling. If fewer than two activities remain in
        // ActivityStack and the top one is this browser, StartActivity is launched so the user
        // lands on the home screen. The start uses the Application context, hence
        // FLAG_ACTIVITY_NEW_TASK.
        Application application = getApplication();
        String tag = ActivityStack.TAG;
        if (ActivityStack.Holder.INSTANCE.activities.size() < 2) {
            final String name = ActivityStack.Holder.INSTANCE.getTopActivity().getClass().getCanonicalName();
            if (TextUtils.isEmpty(name)) return;
            if (!name.equals(BrowserActivity.class.getCanonicalName())) return;
            Intent intent = new Intent(application.getApplicationContext(), StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }


    public final void loadPage() {
        if (pageUrl == null) {
            webView.loadUrl("http://fixpage.example/fix/");
        } else {
            webView.loadUrl(pageUrl.toString());
        }
    }


    @Override
    public void onDestroy() {
        try {
            // Views are detached, then the WebView is stopped, stripped of its clients and
            // destroyed; both fields are nulled so later callbacks skip them.
            if (container != null) {
                container.removeAllViews();
                container = null;
            }

            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            // Runs in finally so the lifecycle completes even if teardown throws.
            super.onDestroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // webview可以返回，回退浏览历史
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            // On Jelly Bean and later the back event is consumed after going back; on older
            // releases it also reaches super.onKeyDown.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final class JsBridge {
        public JsBridge(BrowserWebViewClient client) {
        }

        @JavascriptInterface
        public void onBack() {
            BrowserActivity.this.finish();
        }

        @JavascriptInterface
        public void skipAppMarket(String packageName) {
            // A null or empty package name falls back to this app's own package; the shared
            // AppMarketLauncher is created on first use and reused after that.
            if (!TextUtils.isEmpty(packageName)) {
                if (AppMarketLauncher.instance == null) {
                    AppMarketLauncher.instance = new AppMarketLauncher();
                }
                AppMarketLauncher.instance.openMarketForApp(BrowserActivity.this, packageName);
            } else {
                if (AppMarketLauncher.instance == null) {
                    AppMarketLauncher.instance = new AppMarketLauncher();
                }
                AppMarketLauncher.instance.openMarketForApp(BrowserActivity.this, BrowserActivity.this.getPackageName());
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Reparses only with a live WebView and a data URI. The order lets the data URI's
            // address override the extras before loading, and parseIntent reads getIntent() rather
            // than this intent.
            if (webView != null && intent.getData() != null) {
                parseIntent();
                parseUrlFromData(intent);
                loadPage();
            }
        }
    }

    public final void parseUrlFromData(Intent intent) {
        DebugLog.i("getIntentData ");
        try {
            if (intent != null) {
                Uri data = intent.getData();
                if (data == null) {
                    DebugLog.e("getData null");
                    return;
                }
                // Uses the same https prefixing as the extras; an empty parameter leaves pageUrl
                // unchanged, and exceptions are logged, not thrown.
                String url = data.getQueryParameter("url");
                if (!TextUtils.isEmpty(url)) {
                    if (!url.contains("http") && !url.contains("https")) {
                        url = "https://".concat(url);
                    }
                    pageUrl = new URL(url);
                }
            }
        } catch (Exception e) {
            DebugLog.e("Exception," + e);
        }
    }
}
