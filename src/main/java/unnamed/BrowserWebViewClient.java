/*
 * Web view client that ignores its activity argument and passes page-finished events straight to
 * the base client.
 */
package unnamed;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import qcom.common.web.BrowserActivity;

public class BrowserWebViewClient extends WebViewClient {

    public BrowserWebViewClient(BrowserActivity activity) {
    }

    @Override
    public void onPageFinished(WebView webview, String s)

    {
        super.onPageFinished(webview, s);
    }
}
