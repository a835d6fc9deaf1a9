/*
 * Drives the app's main screen under Robolectric to check when a non-VIP is offered the watermark
 * prompt. Each scenario first writes a free_use_data row through the app's view model with stored.
 * It then previews an ffmpeg-made clip and returns to the Video page with previewAndReturn, which
 * reports whether a JoinVipDialogService start with type "watermark" was issued. Writes run on the
 * app helper's serial executor, so awaitRow drains that executor and the main looper until the
 * LiveData shows the expected row; without that wait the next step would read the old count.
 * stored changes the default time zone, and restoreZone puts it back after each test.
 */
package com.galvonor.screenrecorder.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.player.VideoPlayerFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import java.io.File;
import java.time.Duration;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import org.bytedeco.javacpp.Loader;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.FreeUseData;
import unnamed.PreviewDirections;

/** The watermark-removal upsell for a non-VIP: after a preview the Video page offers it once a new day and again 3 minutes on, up to 3 a day; the Tool page's card 6 offers it too. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkUpsellTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The view model the app keeps free_use_data through. */
    private final AppConfigViewModel freeUse = ((App) app).appConfigViewModel;
    /**
     * Captured at construction so restoreZone can undo the zone that stored sets; otherwise later
     * tests in the same JVM would run with a shifted local day.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void newDayOffersItAgainOnlyAfterThreeMinutes() throws Exception {
        // The main activity hosting the nav graph that the previews navigate within.
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        File clip = clip();
        // Three shows already counted, but the last new-day show is a day back, so the next return
        // is treated as a new day and its count must restart at 1.
        stored(3, Duration.ofDays(1));
        assertTrue("a new day", previewAndReturn(main, clip, 1));
        // Straight after that offer, with no 3 minutes gone, no prompt is started and the count
        // stays at 1.
        assertFalse("at once", previewAndReturn(main, clip, 1));
        // Keeps the count the app stored and only moves the last show 3 minutes back, the gap the
        // next offer needs.
        stored(freeUse.freeUseData.getValue().todayShow, Duration.ofMinutes(3));
        assertTrue("3 minutes on, the new day's second", previewAndReturn(main, clip, 2));
    }

    @Test
    public void refusedAtThreeADay() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        File clip = clip();
        // The 3 minutes are over but 3 shows are already counted, so only the daily limit can
        // refuse; the count must stay at 3.
        stored(3, Duration.ofMinutes(3));
        assertFalse(previewAndReturn(main, clip, 3));
    }

    @Test
    public void toolCardOffersItToNonVip() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // Switches to the Tool tab; idling lets the page transaction finish before the pager's
        // children are searched.
        main.findViewById(R.id.navigation_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ToolFragment tool = (ToolFragment) pages(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToolFragment).findFirst().get();
        // Drops earlier service starts so getNextStartedService below sees only what the card
        // started.
        shadowOf(app).clearStartedServices();
        ((ViewGroup) tool.binding5.cardView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The system's part: run the started service, which opens the prompt.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), service.getComponent().getClassName());
        // Drops earlier activity starts so the next one read is the one the service opens.
        shadowOf(app).clearNextStartedActivities();
        // Robolectric records started services without running them, so the test creates the
        // service itself and delivers the recorded intent with start id 1.
        Robolectric.buildService(JoinVipDialogService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(JoinVipDialogActivity.class.getName(), prompt.getComponent().getClassName());
        // The prompt must be the watermark variant, passed on from the card's service intent.
        assertEquals("watermark", prompt.getStringExtra("type"));
    }

    /**
     * Opens the clip in the player as the Video page does, goes back with the player's back button, and
     * says whether the resumed Video page started the watermark prompt; then waits until the database
     * gives back the count of todayShow shows.
     */
    private boolean previewAndReturn(FragmentActivity main, File clip, int todayShow) throws Exception {
        // Clears service starts from earlier steps so a stale start is not read as this return's
        // prompt.
        shadowOf(app).clearStartedServices();
        // The row object shown before the preview; when a prompt is started, the row counting it
        // must be a different object read back after the write.
        FreeUseData before = freeUse.freeUseData.getValue();
        // Navigates the top-level host to the player with the clip's path, through the same
        // generated action the Video page uses.
        NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .navigate(PreviewDirections.actionToVideoPlayer(clip.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerFragment player = (VideoPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The player's own back button pops back to the pager, which resumes the Video page.
        player.playerView.findViewById(R.id.ib_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is decided as the page resumes, so the Video page must be the resumed one for
        // the result to mean anything.
        assertTrue(pages(main).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoFragment && f.isResumed()));
        Intent service = shadowOf(app).getNextStartedService();
        // Only a start of JoinVipDialogService with type "watermark" counts; any other service
        // start, or none, gives false.
        boolean prompted = service != null && JoinVipDialogService.class.getName().equals(service.getComponent().getClassName())
                && "watermark".equals(service.getStringExtra("type"));
        // A show counts on the LiveData's own row before the write: wait for the row read back after it.
        awaitRow(prompted ? before : null, row -> row.todayShow == todayShow);
        return prompted;
    }

    /** The main screen's pager fragment, whose children are the pages. */
    private static Fragment pages(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Stores free_use_data through the app's view model: todayShow shows counted, the last new-day show
     * the given time ago. The app reads the JVM's wall clock, not Robolectric's, so the default zone is
     * set to make now midday and 3 minutes back the same day.
     */
    private void stored(int todayShow, Duration ago) throws Exception {
        long now = System.currentTimeMillis();
        // The offset is 12 h minus the time elapsed since UTC midnight, so local now is always
        // 12:00. Example: at 05:00 UTC the offset is 12 h − 5 h = +7 h; 3 minutes back is 11:57
        // the same day, a day back is the day before. The offset stays within ±12 h, so the int
        // cast cannot overflow.
        TimeZone.setDefault(new SimpleTimeZone((int) (Duration.ofHours(12).toMillis() - now % Duration.ofDays(1).toMillis()), "midday"));
        FreeUseData row = new FreeUseData();
        // Reuses the id of the row the app already holds so the update replaces it; any -> true
        // just waits for the LiveData to load.
        row.id = awaitRow(null, any -> true).id;
        row.todayShow = todayShow;
        row.lastDate = now - ago.toMillis();
        freeUse.updateFreeUseData(row);
        // Waits until both stored values are read back, so the preview that follows sees them.
        awaitRow(null, read -> read.todayShow == todayShow && read.lastDate == row.lastDate);
    }

    /** The free_use_data row the app's LiveData shows once its queued writes are done: a new one (not stale) that passes check. */
    private FreeUseData awaitRow(FreeUseData stale, Predicate<FreeUseData> check) throws Exception {
        FreeUseData row = null;
        // Up to 500 rounds, each waiting up to 10 s for the executor and then 10 ms.
        for (int i = 0; i < 500; i++) {
            // A no-op task handed to the executor that runs the app's database work; get blocks
            // until it has run and throws on a 10 s timeout.
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            ((App) freeUse.getApplication()).helper.serialExecutor.execute(drained);
            drained.get(10, TimeUnit.SECONDS);
            // Idling delivers LiveData updates that were posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            row = freeUse.freeUseData.getValue();
            // The stale check is by identity: the same object as before is rejected even if its
            // values match, and a null stale rejects only null.
            if (row != null && row != stale && check.test(row)) {
                return row;
            }
            Thread.sleep(10);
        }
        // After 500 rounds, fails with the last row seen, which may be null.
        throw new AssertionError("free_use_data: " + row);
    }

    /** A one-second clip to preview. */
    private File clip() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // JavaCPP extracts the bundled ffmpeg program and returns the path to its executable.
        String ffmpeg = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        // The lavfi test pattern at 64x48 and 10 fps, cut to 1 s, so 10 frames in yuv420p.
        ProcessBuilder make = new ProcessBuilder(ffmpeg, "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-t", "1", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO();
        // Puts the executable's own folder on the library path so it finds the shared libraries
        // extracted beside it.
        make.environment().put("LD_LIBRARY_PATH", new File(ffmpeg).getParent());
        // Exit code 0 is required; inheritIO sends ffmpeg's error text to the test output.
        assertEquals(0, make.start().waitFor());
        return clip;
    }
}
