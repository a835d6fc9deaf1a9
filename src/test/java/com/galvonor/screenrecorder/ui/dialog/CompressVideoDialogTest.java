/*
 * Runs a real compression under Robolectric with the ffmpeg executable that JavaCPP bundles. First
 * a 2-second noisy clip is encoded and its size and bitrate are read back. Those values are
 * registered in ShadowMediaMetadataRetriever, because Robolectric reads no real media metadata.
 * The test then opens the compress dialog, picks the lowest resolution and steps through the
 * join-VIP service and activity by hand. Finally it waits for the finish screen's output path and
 * checks the output with ffmpeg again. A second test checks only the scale filter for a landscape
 * 4K source.
 */
package com.galvonor.screenrecorder.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.MainFragmentDirections;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFinishFragment;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditViewModel;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bytedeco.javacpp.Loader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * A non-VIP compresses a 640x360 clip at 3 Mbps down to 240p and 1 Mbps: the join-VIP prompt's free
 * button lets it through, and the finish screen's file is 426x240 at about 1 Mbps.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressVideoDialogTest {
    /**
     * A new folder for each test, removed afterwards, so the generated clip never outlives its
     * test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void nonVipCompressesThroughFreeButton() throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // At -v error a successful encode prints nothing, so an empty result is the success check.
        // Per-frame noise (allf=t) keeps the encoder from undercutting the rate, and min, max and
        // buffer all at 3M hold it near 3 Mbps.
        assertEquals("", ffmpeg("-v", "error", "-f", "lavfi", "-i", "testsrc=size=640x360:rate=25", "-t", "2", "-vf", "noise=alls=10:allf=t",
                "-c:v", "libx264", "-b:v", "3M", "-minrate", "3M", "-maxrate", "3M", "-bufsize", "3M", "-pix_fmt", "yuv420p", clip.getPath()));
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // The host's media metadata: what the served ffmpeg reads from the clip.
        String info = ffmpeg("-i", clip.getPath());
        int[] size = size(info);
        long sourceBitrate = bitrate(info);
        // Over 2,000,000 bits per second keeps the source well above the 1 Mbps target, so a lower
        // output rate shows that real compression happened.
        assertTrue(info, sourceBitrate > 2000000);
        // The dialog reads it by Uri, the command builder's probe by path.
        for (DataSource source : new DataSource[] {DataSource.toDataSource(main, Uri.parse(clip.getPath())),
                DataSource.toDataSource(clip.getPath())}) {
            // Registered for both sources so that the Uri read and the path read get identical
            // values. Duration 2000 ms and 50 frames match 2 s at 25 fps.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + size[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + size[1]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "" + sourceBitrate);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "50");
        }

        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Navigates straight to the dialog with the clip path and a null second argument.
        NavHostFragment.findNavController(host).navigate(new MainFragmentDirections.ShowCompressVideoDialog(clip.getPath(), null));
        shadowOf(Looper.getMainLooper()).idle();
        CompressVideoDialog dialog = (CompressVideoDialog) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompressVideoDialog).findFirst().get();
        // Progress 0 is the lowest step of the resolution bar, which the test expects to map to
        // 240p.
        dialog.binding.resolutionSeekBar.setProgress(0);
        // 240p asks for the 1 Mbps preset: 1.02Mbps, saved as 1044k.
        assertEquals("1.02Mbps", dialog.binding.bitrateLabel.getText().toString());
        // For a non-VIP, the click records a start of JoinVipDialogService instead of compressing
        // right away.
        dialog.binding.compressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The system's part: run the started service, then the activity it starts.
        Intent serviceIntent = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(JoinVipDialogService.class.getName(), serviceIntent.getComponent().getClassName());
        Robolectric.buildService(JoinVipDialogService.class, serviceIntent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent prompt = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("compress", prompt.getStringExtra("type"));
        ActivityController<JoinVipDialogActivity> vip = Robolectric.buildActivity(JoinVipDialogActivity.class, prompt).setup();
        // ll_free must finish the prompt. The activity is then taken through pause, stop and
        // destroy so that work tied to its closing runs before the wait.
        vip.get().findViewById(R.id.ll_free).performClick();
        assertTrue(vip.get().isFinishing());
        vip.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        VideoEditFinishFragment finish = (VideoEditFinishFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The finish callback sets the saved path; a progress report of 100% can hide the ring before it.
        for (int i = 0; i < 600 && (finish.editViewModel.filePath == null || finish.editViewModel.filePath.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.FALSE, finish.finishViewModel.progressVisible.getValue());
        String out = finish.editViewModel.filePath;
        assertTrue(new File(out).isFile());
        // The output must be a new file, not the source written over.
        assertNotEquals(clip.getPath(), out);
        String outInfo = ffmpeg("-i", out);
        int[] outSize = size(outInfo);
        // Scaling 640x360 to a height of 240 gives a width of 240 × 640 / 360 = 426.7, which is
        // expected as 426.
        assertEquals("426x240", outSize[0] + "x" + outSize[1]);
        // The bound is 20% over the 1044k saved rate: the output must stay below 1,252,800 bits
        // per second.
        assertTrue(outInfo, bitrate(outInfo) < 1044000 * 1.2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void landscape4kScalesItsShortSideThroughAVideoFilter() {
        VideoEditViewModel model = new VideoEditViewModel(RuntimeEnvironment.getApplication());
        // Only the command builder is tested; its fields are set directly, and the file at
        // videoPath is never created.
        model.videoPath = new File(tmp.getRoot(), "clip.mp4").getPath();
        model.targetResolution = 2160;
        model.scaleWidth = 3840;
        model.scaleHeight = 2160;
        List<String> args = Arrays.asList(model.buildCompressCommand());
        // For 3840x2160 with a 2160 target, the short side is the height, so the height is fixed
        // and -1 lets the width follow the aspect ratio.
        assertEquals("scale=-1:2160", args.get(args.indexOf("-vf") + 1));
    }

    private static int[] size(String info) {
        // The lazy .*? stops at the first ", WxH" after "Video:". For "Video: h264 (High),
        // yuv420p(progressive), 640x360 [SAR 1:1]" it yields 640 and 360.
        Matcher m = Pattern.compile("Video: .*?, (\\d+)x(\\d+)").matcher(info);
        assertTrue(info, m.find());
        return new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
    }

    /** The container's overall bitrate in bits per second. */
    private static long bitrate(String info) {
        Matcher m = Pattern.compile("bitrate: (\\d+) kb/s").matcher(info);
        assertTrue(info, m.find());
        // ffmpeg reports kb/s, so multiplying by 1000 turns 3012 kb/s into 3,012,000 bits per
        // second.
        return Long.parseLong(m.group(1)) * 1000;
    }

    /** Runs the served ffmpeg, returns what it printed. */
    private static String ffmpeg(String... args) throws Exception {
        // Loader.load extracts the bundled binary and returns its path. Its shared libraries sit
        // in the same folder, so LD_LIBRARY_PATH is set to that folder below.
        String exe = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        String[] cmd = new String[args.length + 1];
        cmd[0] = exe;
        System.arraycopy(args, 0, cmd, 1, args.length);
        // ffmpeg writes its info and errors to stderr. Merging stderr into stdout lets one reader
        // collect everything, so no unread pipe fills up and blocks the process.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("LD_LIBRARY_PATH", new File(exe).getParent());
        Process p = pb.start();
        StringBuilder text = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        }
        // The process is awaited only after its output ends. Trimming makes a silent run return
        // exactly the empty string that the clip check expects.
        p.waitFor();
        return text.toString().trim();
    }
}
