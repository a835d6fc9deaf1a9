/*
 * Runs under Robolectric: StartScreen.start returns the launched main activity. Every tap or page
 * change is followed by idling the main looper, so the queued page switch and fragment lifecycle
 * steps run before the asserts. The final swipe is made by setting the pager's current item
 * directly, checking that the bar follows the pager as well as the other way round.
 */
package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on an item of the main screen's bottom bar shows that item's page in the pager; the bar marks the page shown, also after a swipe. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {
    @Test
    public void bottomBarItemsShowTheirPages() throws Exception {
        Activity main = StartScreen.start();
        assertEquals(ToolFragment.class, pageAfterTapping(main, R.id.navigation_tool));
        assertEquals(MineFragment.class, pageAfterTapping(main, R.id.navigation_set));
        assertEquals(VideoFragment.class, pageAfterTapping(main, R.id.navigation_video));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_image, ((MainActivity) main).binding.navView.getSelectedItemId());
    }

    /** Taps the bar item, sees the bar mark it and returns the class of the pager's page now in front (the resumed one). */
    private static Class<?> pageAfterTapping(Activity main, int itemId) {
        main.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bar must mark the tapped item before the shown page is checked.
        assertEquals(itemId, ((MainActivity) main).binding.navView.getSelectedItemId());
        // Pages are children of the navigation host's primary fragment, so the lookup goes from
        // the activity through nav_host_fragment and that fragment's child manager to the pages.
        Fragment mainFragment = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Class<?> shown = null;
        for (Fragment page : mainFragment.getChildFragmentManager().getFragments()) {
            // Several pages may be added to the manager at once, but exactly one may be resumed;
            // assertNull fails on a second resumed page.
            if (page.isResumed()) {
                assertNull(shown);
                shown = page.getClass();
            }
        }
        // Stays null when no page is resumed, which then fails the caller's assertEquals.
        return shown;
    }
}
