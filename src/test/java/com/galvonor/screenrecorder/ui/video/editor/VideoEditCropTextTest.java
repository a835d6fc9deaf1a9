package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.TextureView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.galvonor.screenrecorder.MediaRows;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The editor's crop-ratio, text sticker and picture watermark tools on a playing 64x48 clip, each saved through the finish screen's FFmpeg run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditCropTextTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void cropsToTheChosenRatio() throws Exception {
        VideoEditFragment editor = openPlaying();
        // the fourth tool, after trim, music and text
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).speedLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ratios = editor.cropView.findViewById(R.id.rc_list);
        for (int i = 0; i < ratios.getChildCount(); i++) {
            if ("1:1".equals(((TextView) ratios.getChildAt(i).findViewById(R.id.tv_ratio)).getText().toString())) {
                ratios.getChildAt(i).performClick();
            }
        }
        editor.cropView.findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] size = size(VideoEditFragmentTest.save(editor));
        assertEquals(size[0], size[1]);
        assertTrue(size[0] < 48);
    }

    @Test
    public void drawsTheTypedText() throws Exception {
        VideoEditFragment editor = openPlaying();
        String source = editor.videoPath;
        // the third tool, after trim and music
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).exportLabel.performClick();
        // the panel's time line reads the clip's length on a thread
        for (int i = 0; i < 100 && editor.stickerView.seekLayout.m_itemCount == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.stickerView.findViewById(R.id.ib_add_sub_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) editor.requireActivity().getSupportFragmentManager().findFragmentByTag("AddTextDialog");
        EditText text = dialog.getDialog().findViewById(R.id.et_text);
        text.setText("HELLO");
        // the user goes to another app and comes back to the open dialog
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(editor.requireActivity());
        instrumentation.callActivityOnStop(editor.requireActivity());
        instrumentation.callActivityOnRestart(editor.requireActivity());
        instrumentation.callActivityOnStart(editor.requireActivity());
        instrumentation.callActivityOnResume(editor.requireActivity());
        assertEquals("HELLO", text.getText().toString());
        dialog.getDialog().findViewById(R.id.ib_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        editor.stickerView.findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the panel draws the sticker's picture on a thread of its own
        for (int i = 0; i < 100 && editor.viewModel.subtitleStickers.isEmpty(); i++) {
            Thread.sleep(50);
        }
        String out = VideoEditFragmentTest.save(editor);
        assertEquals(64, size(out)[0]);
        assertEquals(48, size(out)[1]);
        byte[] before = frame(source);
        byte[] after = frame(out);
        int changed = 0;
        // the sticker stands in the middle of the frame
        for (int y = 16; y < 32; y++) {
            for (int x = 16; x < 48; x++) {
                for (int c = 0; c < 3; c++) {
                    int at = (y * 64 + x) * 3 + c;
                    if (Math.abs((before[at] & 0xff) - (after[at] & 0xff)) > 64) {
                        changed++;
                    }
                }
            }
        }
        assertTrue("changed " + changed, changed > 30);
    }

    @Test
    public void overlaysTheChosenPicture() throws Exception {
        File picture = new File(tmp.getRoot(), "red.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Map.of("_id", 9, "_data", picture.getPath(), "_display_name", "red.png", "bucket_display_name", "tmp", "width", 100, "height", 100,
                        "mime_type", "image/png", "_size", picture.length())));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoEditFragment editor = openPlaying();
        String source = editor.videoPath;
        // the fifth tool, after trim, music, text and crop
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).filterLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.watermarkLayer.findViewById(R.id.tv_add_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSelectFragment select = (ImageSelectFragment) editor.getParentFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = select.binding.recyclerView;
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.watermarkLayer.getTextStickerViews().size());
        // The layer is drawn at the player's video size, which the player reports again after the picker.
        for (int i = 0; i < 100 && editor.videoPlayer.getVideoFormat() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        editor.watermarkLayer.findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the layer is drawn into the sticker image on a thread of its own
        for (int i = 0; i < 100 && editor.viewModel.stickerPath == null; i++) {
            Thread.sleep(50);
        }
        String out = VideoEditFragmentTest.save(editor);
        assertEquals(64, size(out)[0]);
        byte[] before = frame(source);
        byte[] after = frame(out);
        int red = 0;
        for (int at = 0; at < after.length; at += 3) {
            red += isRed(after, at) - isRed(before, at);
        }
        assertTrue("red " + red, red > 20);
    }

    private static int isRed(byte[] rgb, int at) {
        return (rgb[at] & 0xff) > 200 && (rgb[at + 1] & 0xff) < 60 && (rgb[at + 2] & 0xff) < 60 ? 1 : 0;
    }

    /**
     * Opens a 2 s clip in the editor on a device with an H.264 decoder. The player's texture surface
     * becomes available and reports its size changes, as the view's hardware layer would, until the
     * player knows the video's size and the editor has laid out over the surface.
     */
    private VideoEditFragment openPlaying() throws Exception {
        MediaFormat avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("avc.decoder", new ShadowMediaCodec.CodecConfig(100_000, 100_000, (in, out) -> out.put(in)));
        VideoEditFragmentTest clips = new VideoEditFragmentTest();
        clips.tmp = tmp;
        VideoEditFragment editor = clips.openEditor(2);
        // Native graphics look up their JNI classes on first use; a first use on an image loader's
        // thread can abort the JVM, so the first use is made here.
        BitmapFactory.decodeFileDescriptor(new FileInputStream(editor.videoPath).getFD());
        TextureView surface = (TextureView) editor.binding.playerView.getVideoSurfaceView();
        SurfaceTexture texture = new SurfaceTexture(false);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
        for (int i = 0; i < 100 && (editor.videoWidth == 0 || editor.bitmapWidth != surface.getWidth() || editor.surfaceWidth != surface.getWidth()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (editor.surfaceWidth != surface.getWidth() || editor.surfaceHeight != surface.getHeight()) {
                surface.getSurfaceTextureListener().onSurfaceTextureSizeChanged(texture, surface.getWidth(), surface.getHeight());
            }
        }
        return editor;
    }

    /** The width and height ffmpeg reads from a video. */
    private static int[] size(String path) throws Exception {
        Matcher size = Pattern.compile("Video: .*?, (\\d+)x(\\d+)").matcher(VideoEditFragmentTest.ffmpeg("-i", path));
        assertTrue(size.find());
        return new int[] {Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2))};
    }

    /** The first frame of a video as RGB bytes. */
    private byte[] frame(String path) throws Exception {
        File rgb = tmp.newFile();
        assertEquals("", VideoEditFragmentTest.ffmpeg("-v", "error", "-y", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", rgb.getPath()));
        return Files.readAllBytes(rgb.toPath());
    }
}
