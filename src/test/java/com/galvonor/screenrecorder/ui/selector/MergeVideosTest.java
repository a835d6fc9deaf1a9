/*
 * Exercises the selector's merge mode for a user without VIP. Real clips are made with the bundled
 * ffmpeg. Robolectric's MediaMetadataRetriever returns only values registered with it, so each
 * clip's size, duration and stream flags are read back from ffmpeg's description and registered
 * under both data-source forms. openSavePrompt fills the selection by hand and taps the merge
 * button. One test takes the ad route and waits for the merged file; the other takes the VIP route
 * through the join-VIP service and activity.
 */
package com.galvonor.screenrecorder.ui.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.bean.MediaBean;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.MainFragmentDirections;
import com.galvonor.screenrecorder.ui.dialog.VideoEditSaveDialog;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.yanzhenjie.permission.bridge.BridgeService;
import org.bytedeco.javacpp.Loader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.VipManager;

/**
 * A non-VIP merges a 2 s and a 3 s clip picked in the selector's merge mode: the save prompt's ad
 * button lets it through, and the finish screen's file lasts about 5 s.
 */
@RunWith(RobolectricTestRunner.class)
public class MergeVideosTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nonVipMergesTwoClips() throws Exception {
        // The sizes differ in orientation, 640x360 and 360x640. The lengths of 2 s and 3 s give an
        // expected merged length of 5 s.
        File[] clips = {clip("a.mp4", "640x360", 2), clip("b.mp4", "360x640", 3)};
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        for (File clip : clips) {
            // Given only an input and no output, ffmpeg prints the input's description and stops,
            // and that description is all that is read here.
            String info = ffmpeg("-i", clip.getPath());
            // Takes the first "WxH" after "Video:" on the stream line. For example, "Video: h264,
            // yuv420p, 640x360" gives groups 640 and 360.
            Matcher m = Pattern.compile("Video: .*?, (\\d+)x(\\d+)").matcher(info);
            assertTrue(info, m.find());
            // Both the Uri form and the plain-path form are registered because the shadow
            // retriever is keyed by data source, so a lookup under the unregistered form would
            // find nothing.
            for (DataSource source : new DataSource[] {DataSource.toDataSource(main, Uri.parse(clip.getPath())),
                    DataSource.toDataSource(clip.getPath())}) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, m.group(1));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, m.group(2));
                // Converts the duration to milliseconds: a header length of 2.02 s is stored as
                // "2020".
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + (long) (duration(info) * 1000));
            }
        }

        // Here openSavePrompt gets the real clips, so the merge has files to read.
        VideoEditSaveDialog save = openSavePrompt(main, clips);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // ll_ad is the save prompt's ad choice, which lets a non-VIP continue to the finish
        // screen.
        save.getView().findViewById(R.id.ll_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // host was fetched before the click, and the finish screen is now its primary navigation
        // fragment.
        VideoEditFinishFragment finish = (VideoEditFinishFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The finish callback sets the saved path; a progress report of 100% can hide the ring before it.
        for (int i = 0; i < 600 && (finish.editViewModel.filePath == null || finish.editViewModel.filePath.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The progress ring must already be hidden once the path is set.
        assertEquals(Boolean.FALSE, finish.finishViewModel.progressVisible.getValue());
        String out = finish.editViewModel.filePath;
        assertTrue(out, new File(out).isFile());
        String outInfo = ffmpeg("-i", out);
        // The merged length must be within 0.3 s of 5 s: for example, 5.04 passes and 5.4 fails.
        assertEquals(outInfo, 5.0, duration(outInfo), 0.3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The save prompt's VIP choice leads a non-VIP to the join-VIP prompt, whose join button charges nothing. */
    @Test
    public void vipChoiceOpensTheJoinVipPrompt() throws Exception {
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // tv_vip is the save prompt's VIP choice.
        openSavePrompt(main, new File[] {new File("a.mp4"), new File("b.mp4")}).getView().findViewById(R.id.tv_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent prompt = null;
        // Drains every started service and keeps the last one aimed at JoinVipDialogService, since
        // other services may have been started along the way.
        for (Intent started; (started = shadowOf(main.getApplication()).getNextStartedService()) != null; ) {
            prompt = new ComponentName(main, JoinVipDialogService.class).equals(started.getComponent()) ? started : prompt;
        }
        assertNotNull(prompt);
        // Robolectric only records started services, so the service is built with the captured
        // intent and one start command is run by hand.
        Robolectric.buildService(JoinVipDialogService.class, prompt).create().startCommand(0, 1);
        // The application shadow records the activity the service starts, so the next started
        // activity is the dialog.
        Intent dialog = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(JoinVipDialogActivity.class.getName(), dialog.getComponent().getClassName());
        JoinVipDialogActivity join = Robolectric.buildActivity(JoinVipDialogActivity.class, dialog).setup().get();
        join.findViewById(R.id.tv_join_view).performClick();
        // Tapping join must leave the VIP state unchanged.
        assertFalse(VipManager.InstanceHolder.INSTANCE.isVip());
    }

    /** Picks the clips in the selector's merge mode and taps its merge button: a non-VIP gets the save prompt. */
    private static VideoEditSaveDialog openSavePrompt(FragmentActivity main, File[] clips) {
        // Robolectric binds no service by itself: hand the permission library its own bridge.
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(main, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        // The selector is pushed straight onto the nav host's controller in merge mode, with null
        // as the second argument.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavHostFragment.findNavController(host).navigate(new MainFragmentDirections.ShowMediaSelectorFragment("TYPE_MERGE", null));
        shadowOf(Looper.getMainLooper()).idle();
        MediaSelectorFragment selector = (MediaSelectorFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The media store is empty here: pick the clips as the item's click listener does.
        for (File clip : clips) {
            selector.selectedMedia.add(new MediaBean(clip.getPath(), 0));
        }
        // The selection list was changed directly, so the UI is refreshed by hand before the
        // button is tapped.
        selector.updateSelectionUi();
        // tvEmpty is the view this test taps as the merge button.
        selector.binding.tvEmpty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If no prompt was shown this returns null, and the caller's getView call then throws.
        return (VideoEditSaveDialog) selector.getChildFragmentManager().findFragmentByTag("VideoEditSaveDialog");
    }

    /** A test-pattern clip with a tone, of the given size and length in seconds. */
    private File clip(String name, String size, int seconds) throws Exception {
        File clip = new File(tmp.getRoot(), name);
        // With -v error, a successful encode prints nothing, so any output fails the check. The
        // sine input gives each clip an AAC audio track next to its H.264 video.
        assertEquals("", ffmpeg("-v", "error", "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25", "-f", "lavfi", "-i",
                "sine=frequency=440", "-t", "" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", clip.getPath()));
        return clip;
    }

    private static double duration(String info) {
        Matcher m = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)").matcher(info);
        assertTrue(info, m.find());
        // Sums hours, minutes and fractional seconds: "Duration: 00:00:05.02" gives 0*3600 + 0*60
        // + 5.02 = 5.02.
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    /** Runs the served ffmpeg, returns what it printed. */
    private static String ffmpeg(String... args) throws Exception {
        String exe = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        String[] cmd = new String[args.length + 1];
        cmd[0] = exe;
        System.arraycopy(args, 0, cmd, 1, args.length);
        // ffmpeg writes its messages to stderr, so merging stderr into stdout lets one reader
        // capture everything.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("LD_LIBRARY_PATH", new File(exe).getParent());
        Process p = pb.start();
        StringBuilder text = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        }
        // The exit code is not checked; callers judge the run by the returned text alone.
        p.waitFor();
        return text.toString().trim();
    }
}
