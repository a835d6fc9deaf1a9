/*
 * Walks from the bottom navigation's settings tab to the Mine page, then into About, and taps the
 * privacy row. It checks the intent that starts BrowserActivity, then builds the activity from
 * that intent and checks which asset page its web view loaded and the title shown. shownScreen
 * returns the nav host's current screen, which each step reads after idling the main looper.
 */
package com.galvonor.screenrecorder.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** The About screen's privacy entry opens BrowserActivity, which loads the app's own privacy page. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    @Test
    public void privacyEntryLoadsLocalPage() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings tab shows a screen that holds MineFragment among its child fragments, so
        // MineFragment is picked by type.
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) shownScreen(main);
        // The second row of the About list is the privacy policy.
        ((LayoutGalvonorAboutFragmentBindingImpl) about.binding).mboundView2.performClick();
        // Robolectric records started activities instead of launching them, so the next recorded
        // intent is checked.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.docs.example:27016/secret", started.getDataString());

        // The activity is built from the recorded intent. setup runs it through create, start and
        // resume.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected page joins the www asset folder, the developer_path string and
        // "_privacy.html". The web address carried in the intent is not what gets loaded.
        String page = "file:///android_asset/www" + main.getString(R.string.developer_path) + "_privacy.html";
        // webView.getView() is the WebView whose shadow records the last loaded URL.
        assertEquals(page, shadowOf((android.webkit.WebView) browser.webView.getView()).getLastLoadedUrl());
        assertEquals("Privacy Policy", browser.titleTextView.getText().toString());
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
