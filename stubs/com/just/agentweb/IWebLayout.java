package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's IWebLayout (com.just.agentweb, not served): a layout of the caller's that
 * holds the WebView to use.
 */
public interface IWebLayout {

    ViewGroup getLayout();

    WebView getWebView();
}
