/*
 * Opens the Mine page's order-number card with a fixed ANDROID_ID. It checks that BrowserActivity
 * loads the order page with a uuid derived from that id. It then calls the JavaScript bridge the
 * activity registers as androidInstance, and checks the package name, version code and uuid in the
 * bridge's JSON answer. The page-started callback is fired by hand through the Robolectric web
 * view shadow before the bridge is asked.
 */
package com.galvonor.screenrecorder.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The Mine page's order-number card opens its web page with the device's uuid; the page's bridge tells it the app. */
@RunWith(RobolectricTestRunner.class)
public class OrderNumberPageTest {
    @Test
    public void orderPageGetsUuidAndApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id every device has; the app's uuid is derived from it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e6f7a8b9c0d1e2f");
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardAddOrder.performClick();
        // The card click starts the activity at once; the intent is recorded without idling the
        // looper.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected uuid is a name-based (MD5, version 3) UUID of the id's UTF-8 bytes. The app
        // must derive it the same way for these asserts to pass.
        String uuid = UUID.nameUUIDFromBytes("5e6f7a8b9c0d1e2f".getBytes(StandardCharsets.UTF_8)).toString();
        WebView page = (WebView) browser.webView.getView();
        ShadowWebView shadowPage = shadowOf(page);
        // The uuid goes to the order page as its uuid query parameter.
        assertEquals("http://www.appserver.example:27016/addOrderNo?uuid=" + uuid, shadowPage.getLastLoadedUrl());

        // The page's script asks the bridge once its page has started.
        shadowPage.getWebViewClient().onPageStarted(page, shadowPage.getLastLoadedUrl(), null);
        // getUserInfo returns a JSON string, which is parsed here.
        JSONObject user = new JSONObject(((BrowserActivity.JavaScriptBridge) shadowPage.getJavascriptInterface("androidInstance")).getUserInfo());
        assertEquals(app.getPackageName(), user.getString("packageName"));
        // The version code is the installed package's getLongVersionCode, compared as a decimal
        // string.
        assertEquals(String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode()),
                user.getString("appVersionCode"));
        assertEquals(uuid, user.getString("uuid"));
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
