package com.galvonor.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.ImageFragment;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.tencent.mmkv.MMKV;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's start, through the privacy gate, reaches the main screen and its pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesTheMainScreenWithItsPages() throws Exception {
        Activity main = StartScreen.start();
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(MMKV.defaultMMKV().decodeBool("isShowPrivacy", true));
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        // Discover shows only when the remote config asks for it; no config is served here.
        List<Class<?>> expected = Arrays.asList(VideoFragment.class, ImageFragment.class, ToolFragment.class, MineFragment.class);
        assertEquals(expected.size(), pages.getCount());
        for (int i = 0; i < pages.getCount(); i++) {
            assertEquals(expected.get(i), pages.getItem(i).getClass());
        }
    }
}
