/*
 * Generates a 20-frame clip whose brightness rises frame by frame and opens it in the editor
 * through VideoEditFragmentTest. It runs the reverse tool from the backLabel view and waits until
 * the editor's videoPath moves to the reversed file. After saving, it checks that the output's
 * first and last frames match the source's last and first in mean luma.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's reverse tool: the saved video starts with the clip's last frame and ends with its first. */
@RunWith(RobolectricTestRunner.class)
public class ReverseVideoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedVideoPlaysBackwards() throws Exception {
        // Each of the 20 frames is brighter than the one before.
        File clip = new File(tmp.getRoot(), "ramp.mp4");
        assertEquals("", VideoEditFragmentTest.ffmpeg("-v", "error", "-f", "lavfi", "-i", "color=c=black:size=64x48:rate=10",
                "-f", "lavfi", "-i", "sine", "-vf", "geq=lum='16+N*10':cb=128:cr=128", "-t", "2", "-pix_fmt", "yuv420p", clip.getPath()));
        VideoEditFragment editor = VideoEditFragmentTest.openEditor(clip, 2);
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).backLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reversing finishes off the main thread; it is done when videoPath no longer names the
        // clip, waiting up to 600 × 50 ms, about 30 s.
        for (int i = 0; i < 600 && editor.videoPath.equals(clip.getPath()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.binding.videoTimeText.isEnabled());
        String out = VideoEditFragmentTest.save(editor);

        int[] in = lumas(clip.getPath());
        int[] back = lumas(out);
        // A tolerance of 4 allows for re-encoding; for example, the first saved frame must lie
        // within 4 of about 206.
        assertEquals(in[in.length - 1], back[0], 4);
        assertEquals(in[0], back[back.length - 1], 4);
    }

    /** The mean luma of each frame of a file, as the served ffmpeg decodes it. */
    private int[] lumas(String path) throws Exception {
        File raw = tmp.newFile();
        VideoEditFragmentTest.ffmpeg("-v", "error", "-y", "-i", path, "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
        byte[] frames = Files.readAllBytes(raw.toPath());
        // One slot per whole frame: 64 × 48 = 3072 gray bytes each.
        int[] lumas = new int[frames.length / (64 * 48)];
        for (int i = 0; i < frames.length; i++) {
            // Byte i belongs to frame i / 3072; a frame's sum is at most 3072 × 255, which fits in
            // an int.
            lumas[i / (64 * 48)] += frames[i] & 0xff;
        }
        for (int i = 0; i < lumas.length; i++) {
            lumas[i] /= 64 * 48;
        }
        return lumas;
    }
}
