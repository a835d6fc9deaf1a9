package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of the discover page, with JavaScript on for the page's scripts.
 */
public class DiscoverWebView extends WebView {

    public DiscoverWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
