/*
 * Builds a 160x120 two-second clip with two white squares and opens it in the video editor from
 * Tool card 5's media selector. It drags the editor's crop box around the larger square, runs the
 * delogo action, and compares luma in first frames decoded before and after. openEditor supplies
 * what a device would: a media store row, an H.264 decoder for the player, metadata for the
 * retriever, storage permissions and the texture surface. Box corners are chosen in clip pixels,
 * scaled into the editor's bitmap by bitmapWidth / 160, then mapped by drag into view coordinates.
 * ffmpeg runs and saving go through VideoEditFragmentTest's helpers.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.TextureView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galvonor.screenrecorder.MediaRows;
import com.galvonor.screenrecorder.StartScreen;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorToolFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.selector.MediaSelectorFragment;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.File;
import java.util.Map;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Tool card 5 removes a logo: the box placed over one of two bright squares blurs that one away, the video keeps its size. */
@RunWith(RobolectricTestRunner.class)
public class DelogoTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The player keeps the decoders it found in a static cache: later tests have none. */
    @After
    public void forgetDecoder() {
        // Also drops cache entries for the shadow decoder that openEditor registers.
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void removesTheBoxedLogo() throws Exception {
        // 160x120: the logo is the 32x32 square at (100, 20); the 24x24 square at (20, 64) is no logo.
        File clip = new File(tmp.getRoot(), "logo.mp4");
        // With -v error ffmpeg prints only errors, so empty output means the clip was written
        // without any.
        assertEquals("", VideoEditFragmentTest.ffmpeg("-v", "error", "-f", "lavfi", "-i", "color=c=0x406080:size=160x120:rate=10,"
                + "drawbox=x=100:y=20:w=32:h=32:color=white:t=fill,drawbox=x=20:y=64:w=24:h=24:color=white:t=fill",
                "-t", "2", "-pix_fmt", "yuv420p", clip.getPath()));
        VideoEditFragment editor = openEditor(clip);

        // Clip-to-bitmap factor; for example, a bitmap 320 wide gives scale 2, so clip x 96
        // becomes bitmap x 192.
        float scale = (float) editor.bitmapWidth / 160;
        // The box's starting corners in bitmap pixels, used as the points grabbed below.
        Rect box = editor.binding.cropImage.getCropRect();
        // Top-left corner to clip (96, 16), 4 px above and left of the logo's corner at (100, 20).
        drag(editor.binding.cropImage, box.left, box.top, 96 * scale, 16 * scale);
        // Bottom-right corner to clip (136, 56), 4 px past the logo's far corner (132, 52). The
        // box is 40x40 with a 4 px margin and stays clear of the other square, which spans x
        // 20..43 and y 64..87.
        drag(editor.binding.cropImage, box.right, box.bottom, 136 * scale, 56 * scale);
        editor.watermarkView.findViewById(R.id.tv_delogo_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String out = VideoEditFragmentTest.saved(editor);

        // ffmpeg -i with no output still logs the stream info; the first "Video:" line's WxH after
        // a comma is the frame size.
        Matcher size = Pattern.compile("Video: .*?, (\\d+x\\d+)").matcher(VideoEditFragmentTest.ffmpeg("-i", out));
        assertTrue(size.find());
        assertEquals("160x120", size.group(1));
        byte[] before = firstFrame(clip.getPath());
        byte[] after = firstFrame(out);
        // The block x 104..127, y 24..47 lies inside the logo (x 100..131, y 20..51), so before
        // delogo it is white.
        assertTrue(mean(before, 104, 24, 24) > 200);
        // After delogo the same block must be within 20 of the plain background block at (60, 90),
        // which touches neither square.
        assertTrue(mean(after, 104, 24, 24) < mean(after, 60, 90, 24) + 20);
        // The square outside the box must stay bright, so the blur stayed within the box.
        assertTrue(mean(after, 20, 64, 24) > 200);
    }

    /**
     * Puts the clip in the media store, picks it from Tool card 5's selector and waits for the
     * editor's logo box over the first frames.
     */
    private VideoEditFragment openEditor(File clip) throws Exception {
        // One video row whose size and 2000 ms duration match the clip; dates are in seconds,
        // while lastModified gives milliseconds.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(null, Map.ofEntries(Map.entry("_id", 1L), Map.entry("_data", clip.getPath()),
                Map.entry("_display_name", clip.getName()), Map.entry("bucket_display_name", "Movies"), Map.entry("width", 160),
                Map.entry("height", 120), Map.entry("mime_type", "video/mp4"), Map.entry("_size", clip.length()),
                Map.entry("date_modified", clip.lastModified() / 1000), Map.entry("date_added", clip.lastModified() / 1000),
                Map.entry("duration", 2000L))));
        // The device's H.264 decoder, so the player reads the video's format.
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        // A decoder advertising High profile up to level 4 at 1920x1080.
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {high})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        // The shadow codec copies each input buffer to the output unchanged, with 100,000-byte
        // buffers on both sides.
        ShadowMediaCodec.addDecoder("avc.decoder", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        // Drops the cached decoder list so the player sees the codec just added.
        MediaCodecUtil.clearDecoderInfoCache();
        FragmentActivity main = (FragmentActivity) StartScreen.start();
        // The same metadata is keyed by both the Uri form and the plain path form, so the
        // retriever answers whichever it is given.
        for (DataSource source : new DataSource[] {DataSource.toDataSource(main, Uri.parse(clip.getPath())), DataSource.toDataSource(clip.getPath())}) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            // 20 frames: 2 s at 10 fps.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "20");
        }
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.navigation_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's Tool page; its mboundView7 view opens the media selector.
        ToolFragment tool = (ToolFragment) shownScreen(main).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ToolFragment).findFirst().get();
        ((LayoutGalvonorToolFragmentBindingImpl) tool.binding).mboundView7.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MediaSelectorFragment selector = (MediaSelectorFragment) shownScreen(main);
        // The selector's list fills asynchronously; waitFor keeps running the looper until the one
        // row is shown.
        waitFor(() -> selector.binding.mediaRecycler.getChildCount() == 1);
        selector.binding.mediaRecycler.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VideoEditFragment editor = (VideoEditFragment) shownScreen(main);
        TextureView surface = (TextureView) editor.binding.playerView.getVideoSurfaceView();
        // The window's renderer hands the texture view its surface, and its new size once the player has fitted it to the video.
        SurfaceTexture texture = new SurfaceTexture(0);
        // The player registered this listener on its texture view; calling it gives the player a
        // surface to render to.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
        // videoWidth is set once the player has read the video's format.
        waitFor(() -> editor.videoWidth > 0);
        // Reports the view's size again after the player has fitted it to the video.
        surface.getSurfaceTextureListener().onSurfaceTextureSizeChanged(texture, surface.getWidth(), surface.getHeight());
        // The editor is ready once its bitmap matches the surface width and the crop view has a
        // rect.
        waitFor(() -> editor.bitmapWidth == surface.getWidth() && editor.binding.cropImage.getCropRect() != null);
        assertTrue(editor.binding.cropImage.isShown());
        return editor;
    }

    /** Drags the crop window's corner at (x, y) of the image under it to (toX, toY). */
    private static void drag(CropImageView view, float x, float y, float toX, float toY) {
        // Start and end points, in image pixels.
        float[] points = {x, y, toX, toY};
        Matrix fit = new Matrix();
        // Maps image pixels to view pixels with the image scaled to fit and centred. Example: a
        // 160x120 image in a 320x320 view scales by 2 and sits 40 px down, so (100, 20) maps to
        // (200, 80).
        fit.setRectToRect(new RectF(view.getWholeImageRect()), new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.CENTER);
        fit.mapPoints(points);
        // All three events share one down time; the single move jumps straight to the target
        // before the up.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, points[2], points[3], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the player's thread and the main looper's clock run until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about 5 s in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails here if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    /** The luma plane of a file's first frame, as the served ffmpeg decodes it. */
    private byte[] firstFrame(String path) throws Exception {
        File raw = tmp.newFile();
        // gray output is one byte per pixel, so a 160x120 frame is 19,200 bytes.
        VideoEditFragmentTest.ffmpeg("-v", "error", "-y", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    /** The mean luma of the side x side block at (x, y) of a 160 wide frame. */
    private static int mean(byte[] frame, int x, int y, int side) {
        int sum = 0;
        for (int row = y; row < y + side; row++) {
            for (int col = x; col < x + side; col++) {
                // Row-major index in a 160-wide frame; & 0xff reads each byte as unsigned 0..255.
                sum += frame[row * 160 + col] & 0xff;
            }
        }
        // Integer mean; a 24x24 block sums to at most 255 × 576, well within int.
        return sum / (side * side);
    }

    private static Fragment shownScreen(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

}
