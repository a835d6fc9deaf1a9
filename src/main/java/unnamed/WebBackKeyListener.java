package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.galvonor.screenrecorder.ui.web.PublicWebFragment;

import java.util.Objects;

public final class WebBackKeyListener implements View.OnKeyListener {
    public final PublicWebFragment fragment;

    public WebBackKeyListener(PublicWebFragment webFragment) {
        fragment = webFragment;
    }

    @Override
    public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
        PublicWebFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Only the back key's ACTION_UP is consumed, and only while the WebView has history, so
        // goBack runs once per press. All other events pass through.
        if (paramKeyEvent.getAction() != KeyEvent.ACTION_UP || paramInt != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (!fragment.webView.canGoBack()) {
            return false;
        }
        fragment.webView.goBack();
        return true;
    }
}
