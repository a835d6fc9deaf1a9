/*
 * Drives the language switch end to end under Robolectric: the main screen is started, the Mine
 * tab is opened from the bottom bar, and the language card's single-choice dialog is answered with
 * its second item. Each click only posts work, so the main looper is idled after every step before
 * the next lookup. The checks then read the three places the choice must reach: the
 * language_setting preferences, the application's configuration locale, and the bottom bar of
 * whichever activity is now on top of the app's activity stack.
 */
package com.galvonor.screenrecorder.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import java.util.Locale;
import unnamed.ActivityStack;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The language card of the Mine page: choosing Chinese saves the language, switches the application's locale and
 * recreates the main screen, whose bottom bar then reads in Chinese.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest {
    @Test
    public void chooseChinese() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // The English title is checked first, so the Chinese title at the end shows a change and
        // not a default.
        assertEquals("Me", mineTitle(main));
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nav host's primary navigation fragment is the screen that holds the tab pages, and
        // the Mine page is one of its child fragments. It is picked by type because its position
        // among those children is not fixed.
        Fragment screen = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        MineFragment mine = (MineFragment) screen.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardLanguage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by the tag it was shown under in the Mine page's child fragment
        // manager.
        SingleChoiceDialog dialog = (SingleChoiceDialog) mine.getChildFragmentManager().findFragmentByTag("SingleChoiceDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // Index 1 is checked to be the Chinese entry before it is clicked, so a reordered list
        // fails here instead of saving another language.
        assertEquals("简体中文", alert.getListView().getItemAtPosition(1));
        shadowOf(alert).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("zh", app.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null));
        assertEquals(Locale.CHINA, app.getResources().getConfiguration().getLocales().get(0));
        // The top activity is read from the stack instead of reusing main, because the recreated
        // screen is a new activity instance.
        assertEquals("我的", mineTitle(ActivityStack.Holder.INSTANCE.getTopActivity()));
    }

    /**
     * Returns the title of the navigation_set item in this activity's bottom bar, as it is
     * currently displayed.
     */
    private static String mineTitle(android.app.Activity main) {
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        return bar.getMenu().findItem(R.id.navigation_set).getTitle().toString();
    }
}
