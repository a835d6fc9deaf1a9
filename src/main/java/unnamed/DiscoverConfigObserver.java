/*
 * Keeps the discover fragment's url in step with the remote config.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.content.DiscoverFragment;

/**
 * Takes the discover page's address from the remote config's content page; a page already shown
 * loads a changed address at once.
 */
public final class DiscoverConfigObserver implements Observer<AppConfigEntity> {
    public final DiscoverFragment fragment;

    public DiscoverConfigObserver(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(AppConfigEntity config) {
        // A config without a content page, or a content page with a null link, leaves the current
        // url as it is.
        if (config == null || config.getContentPageConfig() == null) {
            return;
        }
        String link = config.getContentPageConfig().getLink();
        // An unchanged link returns here, so the web view does not reload the same page.
        if (link == null || link.equals(fragment.url)) {
            return;
        }
        fragment.url = link;
        // A fragment that has not loaded yet only stores the url; the web view is used only when
        // it exists and has loaded.
        if (fragment.hasLoaded && fragment.webView != null) {
            fragment.webView.loadUrl(link);
        }
    }
}
