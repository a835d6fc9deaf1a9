/*
 * Drives the video editor under Robolectric against real clips made and checked with the ffmpeg
 * binary bundled by JavaCPP. openEditor generates a clip, registers its metadata with the shadow
 * metadata retriever and navigates to the editor. Each test then works one tool through clicks or
 * synthetic touches, and save or saved taps through the save dialog to the finish screen and polls
 * until its view model holds the output path. That file is probed with ffmpeg, and the printed
 * size or duration is parsed and asserted. Every UI step is followed by idling the main looper, so
 * that posted work runs before the next step reads the views.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.view.RangeSlider;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bytedeco.javacpp.Loader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.PreviewDirections;

/** The editor's rotate, trim and speed tools on a 64x48 clip, each saved through the finish screen's FFmpeg run. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditFragmentTest {
    /**
     * A fresh folder for each test holds the generated clip, and JUnit deletes it afterwards.
     * VideoEditMusicTest reuses it by assigning its own folder to this field.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rotatesAndSaves() throws Exception {
        VideoEditFragment editor = openEditor(1);
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).rotateLabel.performClick();
        // ffmpeg run with only -i prints the input's stream info and no output file. The lazy
        // pattern takes the first video stream's WxH, and one rotation must swap 64x48 into 48x64.
        Matcher size = Pattern.compile("Video: .*?, (\\d+x\\d+)").matcher(ffmpeg("-i", save(editor)));
        assertTrue(size.find());
        assertEquals("48x64", size.group(1));
    }

    @Test
    public void trimsToTheChosenRange() throws Exception {
        // A 4 s clip, so that trimming a quarter of the track from each end leaves about 2 s.
        VideoEditFragment editor = openEditor(4);
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).cutLabel.performClick();
        // Idling lets the cut panel and its range slider be laid out before their widths are read.
        shadowOf(Looper.getMainLooper()).idle();
        RangeSlider slider = editor.videoView.rangeSlider;
        // Quarter of the track in pixels. Moving the left thumb right and the right thumb left by
        // this amount keeps the middle half: 4 s × 0.5 = 2 s.
        int quarter = slider.getTrackWidth() / 4;
        drag(slider, slider.leftThumb, quarter);
        drag(slider, slider.rightThumb, -quarter);
        // Confirms the trim in the panel before saving; without this the range may not be applied.
        editor.videoView.findViewById(R.id.ib_editor_yes).performClick();
        // At 10 frames per second a frame lasts 0.1 s, so the 0.25 s tolerance absorbs cut points
        // that land on frame edges.
        assertEquals(2.0, duration(save(editor)), 0.25);
    }

    @Test
    public void doublesTheSpeed() throws Exception {
        VideoEditFragment editor = openEditor(4);
        // the fifth tool, after trim, music, text and crop
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).reverseLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The speed panel is inflated into frameContainer, so the seek bar is looked up there.
        SeekBar speed = editor.binding.frameContainer.findViewById(R.id.speed_seek_bar);
        int width = speed.getWidth() - speed.getPaddingLeft() - speed.getPaddingRight();
        // The x coordinate of progress 15: left padding plus 15/max of the usable width. For
        // example, with max 30 and width 300 that is paddingLeft + 150.
        float x = speed.getPaddingLeft() + width * 15f / speed.getMax();
        long down = SystemClock.uptimeMillis();
        // A down and an up at the same spot make the SeekBar jump to that progress, as a tap
        // would.
        speed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, speed.getHeight() / 2f, 0));
        speed.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, x, speed.getHeight() / 2f, 0));
        editor.binding.frameContainer.findViewById(R.id.ib_editor_yes).performClick();
        // The 4 s clip played at double speed lasts 2 s.
        assertEquals(2.0, duration(save(editor)), 0.25);
    }

    /** Makes a seconds long 64x48 clip with sound, as the media store would report it, and opens it in the editor. */
    VideoEditFragment openEditor(int seconds) throws Exception {
        File clip = new File(tmp.getRoot(), "clip.mp4");
        // With -v error, ffmpeg prints only errors, so an empty result means success. testsrc
        // gives 64x48 video at 10 fps, sine gives an audio track at ffmpeg's default 440 Hz, and
        // -t cuts both to the given seconds.
        assertEquals("", ffmpeg("-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10", "-f", "lavfi", "-i", "sine",
                "-t", "" + seconds, "-pix_fmt", "yuv420p", clip.getPath()));
        return openEditor(clip, seconds);
    }

    /** Opens a seconds long clip with sound in the editor, as the media store would report it. */
    static VideoEditFragment openEditor(File clip, int seconds) throws Exception {
        // The main activity is cast to FragmentActivity for its support fragment manager.
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // Metadata is registered under both the Uri form and the raw path form of the file. The
        // shadow retriever answers only data sources registered under exactly the form used to
        // open it.
        for (DataSource source : new DataSource[] {DataSource.toDataSource(main, Uri.parse(clip.getPath())), DataSource.toDataSource(clip.getPath())}) {
            // The duration is in milliseconds as a string: 4 seconds gives "4000".
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + seconds * 1000);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavHostFragment.findNavController(host).navigate(PreviewDirections.actionToVideoEdit(clip.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper is idle, the editor is the nav host's primary navigation fragment.
        return (VideoEditFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Drags a thumb of the range slider by dx pixels. */
    private static void drag(RangeSlider slider, View thumb, int dx) {
        // The touch starts at the thumb's centre. The thumb's getX is relative to its parent, so
        // this hits only while that parent is the slider itself.
        float x = thumb.getX() + thumb.getWidth() / 2f;
        float y = slider.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move and the up are 20 ms apart and both at x + dx, so the thumb ends dx pixels from
        // where it started.
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps save, takes the dialog's first choice and waits for the finish screen's file. */
    static String save(VideoEditFragment editor) throws Exception {
        // A click on the view bound as videoTimeText opens the save dialog.
        editor.binding.videoTimeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return saved(editor);
    }

    /** Takes the save dialog's first choice and waits for the finish screen's file. */
    static String saved(VideoEditFragment editor) throws Exception {
        Fragment host = editor.getParentFragment();
        // ll_ad is the dialog's first choice. Clicking it navigates to the finish screen, which
        // starts the FFmpeg run.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_ad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoEditFinishFragment finish = (VideoEditFinishFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The finish callback sets the saved path; a progress report of 100% can hide the ring before it.
        for (int i = 0; i < 600 && (finish.editViewModel.filePath == null || finish.editViewModel.filePath.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // By the time the path is set, the progress ring must be hidden.
        assertEquals(Boolean.FALSE, finish.finishViewModel.progressVisible.getValue());
        String out = finish.editViewModel.filePath;
        assertTrue(new File(out).isFile());
        // The output must be a new file, not the edited input path.
        assertNotEquals(editor.videoPath, out);
        return out;
    }

    /** The length in seconds ffmpeg reads from a file. */
    static double duration(String path) throws Exception {
        // Parses the HH:MM:SS.ss duration from ffmpeg's input banner. For example, 00:00:02.03
        // gives 0·3600 + 0·60 + 2.03 = 2.03 s.
        Matcher time = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)").matcher(ffmpeg("-i", path));
        assertTrue(time.find());
        return Integer.parseInt(time.group(1)) * 3600 + Integer.parseInt(time.group(2)) * 60 + Double.parseDouble(time.group(3));
    }

    /** Runs the served ffmpeg, returns what it printed. */
    static String ffmpeg(String... args) throws Exception {
        // Loader.load extracts the ffmpeg executable packaged by JavaCPP and returns its path.
        String exe = Loader.load(org.bytedeco.ffmpeg.ffmpeg.class);
        String[] cmd = new String[args.length + 1];
        cmd[0] = exe;
        System.arraycopy(args, 0, cmd, 1, args.length);
        // ffmpeg writes stream info to stderr, so stderr is merged into stdout to capture it.
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // The shared libraries are extracted next to the executable, which needs this path to find
        // them.
        pb.environment().put("LD_LIBRARY_PATH", new File(exe).getParent());
        Process p = pb.start();
        StringBuilder text = new StringBuilder();
        // The output is read to its end before waitFor, so a full pipe cannot block the process.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        }
        // The exit code is ignored: a bare -i run exits with an error, yet its printout is what
        // callers parse.
        p.waitFor();
        return text.toString().trim();
    }
}
