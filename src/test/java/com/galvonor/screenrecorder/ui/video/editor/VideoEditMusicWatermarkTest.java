package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAudioListFragmentBinding;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;
import com.galvonor.screenrecorder.ui.image.select.ImageSelectFragment;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.StickerView;

/** The editor's music tool (a media-store MP3 mixed in) and picture watermark tool, each saved through the finish screen's FFmpeg run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditMusicWatermarkTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The decoder list and the player's cache of it outlive a test. */
    @After
    public void dropCodecs() {
        ShadowMediaCodecList.reset();
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @Test
    public void mixesTheChosenMusic() throws Exception {
        File music = new File(tmp.getRoot(), "tone.mp3");
        assertEquals("", VideoEditFragmentTest.ffmpeg("-v", "error", "-f", "lavfi", "-i", "sine=frequency=3000", "-t", "4", music.getPath()));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(music.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                Map.of("_id", 7, "title", "tone", "_data", music.getPath(), "duration", 4000L, "_size", music.length())));
        VideoEditFragment editor = openEditor();
        // the clip's tracks, as a device's extractor reads them
        for (String mime : new String[] {"video/avc", "audio/mp4a-latm"}) {
            MediaFormat track = new MediaFormat();
            track.setString(MediaFormat.KEY_MIME, mime);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(editor.videoPath), track, new byte[0]);
        }
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).saveLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.audioView.findViewById(R.id.tv_add_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioListFragment list = (AudioListFragment) editor.getParentFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        View row = firstRow(((LayoutGalvonorAudioListFragmentBinding) list.binding).recyclerView);
        row.findViewById(R.id.ib_audio_play).performClick();
        row.findViewById(R.id.ib_audio_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.audioView.findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the music's 3 kHz passes the high-pass filters; the clip's own 440 Hz tone falls to about -80 dB.
        Matcher loud = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(VideoEditFragmentTest.ffmpeg("-i", VideoEditFragmentTest.save(editor),
                "-af", "highpass=f=1500,highpass=f=1500,highpass=f=1500,volumedetect", "-f", "null", "-"));
        assertTrue(loud.find());
        assertTrue(loud.group(1), Double.parseDouble(loud.group(1)) > -50);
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
        addAvcDecoder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoEditFragment editor = openEditor();
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).filterLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.watermarkLayer.findViewById(R.id.tv_add_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageSelectFragment select = (ImageSelectFragment) editor.getParentFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        firstRow(select.binding.recyclerView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The layer is drawn scaled into the 64x48 frame, the picture at the sticker's centre.
        StickerView sticker = editor.watermarkLayer.getTextStickerViews().get(0);
        View layer = editor.binding.toolbarLayout;
        float scale = Math.min(64f / layer.getMeasuredWidth(), 48f / layer.getMeasuredHeight());
        int x = (int) (sticker.centerX * scale);
        int y = (int) (sticker.centerY * scale);
        editor.watermarkLayer.findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String out = VideoEditFragmentTest.save(editor);
        assertEquals("64x48", size(out));
        int[] rgb = pixel(out, x, y);
        assertTrue(rgb[0] + "," + rgb[1] + "," + rgb[2], rgb[0] > 200 && rgb[1] < 60 && rgb[2] < 60);
    }

    private VideoEditFragment openEditor() throws Exception {
        VideoEditFragmentTest clip = new VideoEditFragmentTest();
        clip.tmp = tmp;
        return clip.openEditor(4);
    }

    /** A device's AVC decoder, so the editor's player reads the clip's video format. */
    private static void addAvcDecoder() {
        MediaCodecUtil.clearDecoderInfoCache();
        MediaCodecInfo.CodecProfileLevel high = new MediaCodecInfo.CodecProfileLevel();
        high.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        high.level = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 64, 48))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {high})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("avc.decoder", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> { }));
    }

    /** Waits for the list loaded off the main thread and returns its first row. */
    private static View firstRow(RecyclerView list) throws Exception {
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String size(String path) throws Exception {
        Matcher size = Pattern.compile("Video: .*?, (\\d+x\\d+)").matcher(VideoEditFragmentTest.ffmpeg("-i", path));
        assertTrue(size.find());
        return size.group(1);
    }

    /** The colour of one pixel of the first frame, as ffmpeg decodes it. */
    private int[] pixel(String path, int x, int y) throws Exception {
        File raw = new File(tmp.getRoot(), "frame.rgb");
        VideoEditFragmentTest.ffmpeg("-v", "error", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-y", raw.getPath());
        byte[] bytes = new byte[(int) raw.length()];
        try (FileInputStream in = new FileInputStream(raw)) {
            assertEquals(bytes.length, in.read(bytes));
        }
        int at = (y * 64 + x) * 3;
        return new int[] {bytes[at] & 0xff, bytes[at + 1] & 0xff, bytes[at + 2] & 0xff};
    }

    /** A media store holding one row of the given collection. */
    private static class MediaRows extends ContentProvider {
        private final Uri collection;
        private final Map<String, Object> row;

        MediaRows(Uri collection, Map<String, Object> row) {
            this.collection = collection;
            this.row = row;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(collection)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
