package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served): loads http(s) pages in
 * the WebView, hands other schemes to the app that opens them (asking first, at once, or never),
 * swallows those no app opens when asked to, and shows the error layout when the main page fails.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    public enum OpenOtherPageWays {DERECT, ASK, DISALLOW}

    private final Activity activity;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private final View errorView;
    private String failedUrl;

    /** errorView (may be null) is shown over the page when it fails; a click on clickView (or on it, for -1) loads again. */
    DefaultWebClient(Activity activity, WebView webView, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl, View errorView, int clickViewId) {
        this.activity = activity;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.errorView = errorView;
        if (errorView != null) {
            View clickView = clickViewId == -1 ? errorView : errorView.findViewById(clickViewId);
            clickView.setOnClickListener(v -> {
                failedUrl = null;
                webView.reload();
            });
        }
    }

    /**
     * Only this API 24 overload is overridden, so on older Android the String overload keeps
     * WebView's default handling; AgentWeb's client overrides both.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(activity.getPackageManager()) == null) return interceptUnknownUrl;
        if (openOtherPageWays == OpenOtherPageWays.DERECT) {
            startActivity(intent);
        } else if (openOtherPageWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage(uri.toString())
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    private void startActivity(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // the app went away after it was found
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (errorView != null && !url.equals(failedUrl)) errorView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (errorView == null || !request.isForMainFrame()) return;
        failedUrl = request.getUrl().toString();
        errorView.setVisibility(View.VISIBLE);
        errorView.bringToFront();
    }
}
