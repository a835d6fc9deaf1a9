/*
 * Checks BrowserActivity as the About screen opens it and as it is opened directly. One test walks
 * the app's navigation (Set tab, Mine card, About, privacy row), captures the activity intent that
 * the click records, and builds the activity from that intent. The other tests build the activity
 * from a hand-made intent and call the WebViewClient or the JavaScript interface registered as
 * "androidInstance" themselves, as a real WebView would. Results are read from the shadow
 * WebView's last loaded URL, the latest dialog and the next started activity. The main looper is
 * idled after each step so work the activity posts has run before it is checked.
 */
package com.galvonor.screenrecorder.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAboutFragmentBindingImpl;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.about.AboutFragment;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ToastUtil;

/** The About screen's privacy entry opens BrowserActivity, which loads the app's own privacy page; the page's shop links. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    @Test
    public void privacyEntryLoadsLocalPage() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) shownScreen(main);
        // The second row of the About list is the privacy policy.
        ((LayoutGalvonorAboutFragmentBindingImpl) about.binding).mboundView2.performClick();
        // The click only records the intent; the activity is not created, so it is built from this
        // intent below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.docs.example:27016/secret", started.getDataString());

        // setup() runs create, start and resume, so the page is loaded before the checks.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected page is the asset path built from developer_path plus "_privacy.html", not
        // the address the intent carried.
        String page = "file:///android_asset/www" + main.getString(R.string.developer_path) + "_privacy.html";
        // webView wraps the platform WebView, so getView() is cast to reach its shadow.
        assertEquals(page, shadowOf((android.webkit.WebView) browser.webView.getView()).getLastLoadedUrl());
        assertEquals("Privacy Policy", browser.titleTextView.getText().toString());
    }

    @Test
    public void opensWithoutAUrl() {
        // The intent has no data, so the activity must fall back to a default address.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)).setup().get();
        assertEquals("http://fallback.example/fix/", shadowOf((WebView) browser.webView.getView()).getLastLoadedUrl());
    }

    /** A shop link the page intercepts asks first; a second link while the question shows replaces the first. */
    @Test
    public void openAsksForTheLastInterceptedShopLink() {
        WebView page = privacyPage();
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Called directly because the shadow WebView does not navigate; a custom-scheme shop link
        // is intercepted and the app asks before leaving.
        client.shouldOverrideUrlLoading(page, "taobao://item.example/1");
        // Captured after the first link, so the check below shows that the same dialog stayed open
        // for the second link.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        client.shouldOverrideUrlLoading(page, "taobao://item.example/2");
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed open uses the second link, so the pending link is replaced rather than
        // queued.
        assertEquals("taobao://item.example/2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Without the shop app the page's bridge call loads the link in the page; the bridge calls from a thread of its own. */
    @Test
    public void shopLinkWithoutTheShopAppLoadsInThePage() throws Exception {
        WebView page = privacyPage();
        // The start callback is fired by hand, as a real WebView would fire it, before the bridge
        // is used.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        BrowserActivity.JavaScriptBridge bridge = (BrowserActivity.JavaScriptBridge) shadowOf(page).getJavascriptInterface("androidInstance");
        // No toast has been made yet in this process.
        ToastUtil.toast = null;
        // A one-element array lets the lambda report a throwable, because an exception on another
        // thread would not fail the test.
        Throwable[] thrown = new Throwable[1];
        Thread call = new Thread(() -> {
            try {
                bridge.onSkipTaobao("https://shop.example/item");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        call.start();
        // join() waits for the bridge call, and the idle below then runs whatever it posted to the
        // main looper.
        call.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        assertEquals("https://shop.example/item", shadowOf(page).getLastLoadedUrl());
    }

    /** The privacy page, opened as the About screen opens it. */
    private static WebView privacyPage() {
        // Opened with the same address the About screen sends.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.docs.example:27016/secret"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (WebView) browser.webView.getView();
    }

    /**
     * Returns the nav host's current destination, the fragment now on screen.
     */
    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
