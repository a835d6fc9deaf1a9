/*
 * Opens the Mine page through the navigation_set tab and clicks its About card. It then checks the
 * version text on the About screen that the navigation host shows next.
 */
package com.galvonor.screenrecorder.ui.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAboutFragmentBinding;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorMineFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The About card of the Mine page opens the About screen, which shows the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    @Test
    public void aboutShowsVersion() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        main.findViewById(R.id.navigation_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Mine page is a child of the shown screen, not the shown screen itself, so it is
        // picked out of that screen's child fragments by type.
        MineFragment mine = (MineFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof MineFragment).findFirst().get();
        ((LayoutGalvonorMineFragmentBindingImpl) mine.binding).cardAbout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) shownScreen(main);
        assertEquals("V1.0_1", ((LayoutGalvonorAboutFragmentBinding) about.binding).versionText.getText().toString());
    }

    private static Fragment shownScreen(FragmentActivity main) {
        // Reads the navigation host's primary navigation fragment, which the host sets to the
        // destination on display. For that reason it is read again after each navigation.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
