/*
 * Web view client that routes navigations. URLs containing http are loaded in the same view,
 * non-http URLs containing the checked substring open a confirm dialog whose positive action is
 * bound to that URL, and the rest go to default handling. A status text in pendingMessage is
 * updated on each path, and the dialog's action and dismiss listeners are handed this client. The
 * constructor registers a HomeKeyReceiver on the given context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galvonor.screenrecorder.en.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SchemeInterceptClient extends WebViewClient {
    public static final String TAG = "xd0";
    public ActionResult dialog;
    public String pendingMessage;
    public Disposable timerDisposable;
    public Context context;
    public HomeKeyReceiver statsCollector;

    public SchemeInterceptClient(Context context2) {
        this.context = context2;
        HomeKeyReceiver.registerReceiver(context2, this.statsCollector = new HomeKeyReceiver());
    }

    /**
     * One dialog is built on the first call and reused. Later calls point the positive action at
     * the new URL and show the dialog if it is hidden.
     */
    public final void showTaobaoDialog(String str) {
        // Overwrites the status written by shouldOverrideUrlLoading for this URL before the dialog
        // is shown.
        this.pendingMessage = "拦截到SCHEME并且弹窗,但是用户拒绝跳转";
        ActionResult homeKeyPressListener = this.dialog;
        if (homeKeyPressListener == null) {
            Context context2 = this.context;
            BindVipResult buttonType = ActionResult.DEFAULT_BUTTON_TYPE;
            ActionResult homeKeyPressListener2 = new ActionResult(context2, BindVipResult.DEFAULT);
            this.dialog = homeKeyPressListener2;
            homeKeyPressListener2.setMessage(0, context2.getResources().getString(R.string.galvonor_to_taobao_dialog_hint), null);
            this.dialog.setPositiveButton(0, context2.getResources().getString(R.string.galvonor_open), new LaunchAppAction(this, str));
            this.dialog.setNegativeButton(0, context2.getResources().getString(R.string.galvonor_dialog_text_cancel), null);
            this.dialog.setOnDismissListener(new DismissLogger(this));
            this.dialog.show();
        } else {
            this.dialog.setPositiveButton(0, this.context.getResources().getString(R.string.galvonor_open), new LaunchAppAction(this, str));
            if (!homeKeyPressListener.isShowing()) {
                this.dialog.show();
            }
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("taobao")) {
                    this.pendingMessage = "没有SCHEME,没弹窗";
                }
                // A URL starting with https also starts with http, so only non-web schemes
                // containing the substring reach the dialog; returning true keeps the web view
                // from loading them.
                if (!str.startsWith("http") && !str.startsWith("https") && str.contains("taobao")) {
                    showTaobaoDialog(str);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // contains, not startsWith: a custom-scheme URL carrying http anywhere in it is also
        // loaded in this web view.
        if (str.contains("http") || str.contains("https")) {
            webView.loadUrl(str);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
