/*
 * Checks that the media selector, opened from the Tool page's compress card with storage already
 * granted, loads its folders and shows a result. Because both storage permissions are granted
 * before the click, the permission check passes without any bridge service. The folders arrive
 * asynchronously, so the test polls the view model's folderList and idles the looper between
 * sleeps. It then requires either the media list or the empty layout to be visible.
 */
package com.galvonor.screenrecorder.ui.selector;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorToolFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With storage granted, the selector opens, reads the media store and shows its list or empty view. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectorGrantedTest {
    @Test
    public void selectorOpensWithStorageGranted() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // Granted before the click so that the selector's check finds both permissions at once.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.navigation_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ToolFragment tool = (ToolFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ToolFragment).findFirst().get();
        ((LayoutGalvonorToolFragmentBindingImpl) tool.binding).mboundView5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaSelectorFragment selector = (MediaSelectorFragment) shownScreen(main);
        // Waits at most 100 rounds of 50 ms, about 5 s; a value still null after that fails the
        // assertion below.
        for (int i = 0; i < 100 && selector.viewModel.folderList.getValue() == null; i++) {
            Thread.sleep(50);
            // Idling delivers any results the load has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(selector.viewModel.folderList.getValue());
        // An empty media store is accepted: either view being shown proves the result reached the
        // UI.
        assertTrue(selector.binding.mediaRecycler.isShown() || selector.binding.emptyLayout.isShown());
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
