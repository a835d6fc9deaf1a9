/*
 * Gives AgentWeb a layout built in code: a FrameLayout holding one WebView. Both are created once
 * in the constructor, and the two getters always return those same instances.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.IWebLayout;

/**
 * The browser's web layout: a frame holding its WebView.
 */
public class WebLayout implements IWebLayout {
    private final FrameLayout layout;
    private final WebView webView;

    public WebLayout(Activity activity) {
        layout = new FrameLayout(activity);
        webView = new WebView(activity);
        // -1 is MATCH_PARENT for both width and height, so the WebView fills the frame.
        layout.addView(webView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }
}
