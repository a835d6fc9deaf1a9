/*
 * Extends the X5 SDK WebView and turns on JavaScript and DOM storage in its constructor, so every
 * instance inflated from a layout has both.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of the app's web pages, with JavaScript and DOM storage on for the pages' scripts
 * and their localStorage.
 */
public class QtWebView extends WebView {

    public QtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
