package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served) over Android's WebView: the builder puts the
 * caller's web layout (or a new WebView) into the parent with the error layout over it, joins the
 * caller's clients to DefaultWebClient, and go loads the page.
 */
public class AgentWeb {

    public enum SecurityType {DEFAULT_CHECK, STRICT_CHECK}

    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Returns this same object, whereas AgentWeb's ready returns a PreAgentWeb that go is then
     * called on.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** The back key goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private int errorLayout = -1;
        private int errorClickViewId = -1;
        private IWebLayout webLayout;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress bar is shown over the page (none is built here). */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayout = layoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        /** Android's WebView already exposes only @JavascriptInterface methods to pages, which is all the strict check asks. */
        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        public AgentBuilder setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView webView = webLayout != null ? webLayout.getWebView() : new WebView(activity);
            View content = webLayout != null ? webLayout.getLayout() : webView;
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(content, new FrameLayout.LayoutParams(-1, -1));
            View errorView = null;
            if (errorLayout != -1) {
                errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
            }
            if (parent != null) parent.addView(frame, layoutParams);
            // Only JavaScript and DOM storage are switched on here, while AgentWeb's default
            // WebSettings set many more.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            DefaultWebClient defaultClient = new DefaultWebClient(activity, webView, openOtherPageWays, interceptUnknownUrl, errorView, errorClickViewId);
            if (webViewClient != null) {
                webViewClient.delegate = defaultClient;
                webView.setWebViewClient(webViewClient);
            } else {
                webView.setWebViewClient(defaultClient);
            }
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            return new AgentWeb(webView);
        }
    }
}
