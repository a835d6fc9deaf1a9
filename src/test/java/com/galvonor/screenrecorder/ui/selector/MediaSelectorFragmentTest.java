/*
 * Checks that the Tool page's compress card opens the media selector in compress mode. The app is
 * started, the permission library's bridge service is made bindable, the Tool tab is clicked and
 * the card is tapped. After the looper runs, the nav host's primary fragment must be the selector,
 * with its mode string set to TYPE_COMPRESS. shownScreen is read twice: first for the tab host
 * that holds the Tool page, then for the selector after navigation.
 */
package com.galvonor.screenrecorder.ui.selector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorToolFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.yanzhenjie.permission.bridge.BridgeService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The compress card of the Tool page opens the media selector in compress mode. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectorFragmentTest {
    @Test
    public void compressCardOpensSelectorInCompressMode() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // Robolectric binds no service by itself: hand the permission library its own bridge.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(main, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        main.findViewById(R.id.navigation_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Tool page is a child fragment of the tab host screen and is picked by type.
        ToolFragment tool = (ToolFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ToolFragment).findFirst().get();
        ((LayoutGalvonorToolFragmentBindingImpl) tool.binding).mboundView5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap, the primary fragment has changed from the tab host to the selector, so
        // this cast fails if no navigation happened.
        assertEquals("TYPE_COMPRESS", ((MediaSelectorFragment) shownScreen(main)).mediaSelectorType);
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
