/*
 * Checks that music chosen in the editor's music panel ends up in the saved video. A 4 s MP3 at 3
 * kHz is generated, published as the only row of a media-store audio table, and given a duration
 * in the shadow retriever. The editor is then opened on VideoEditFragmentTest's clip, with the
 * clip's extractor tracks faked. The test walks the music panel, the audio list and both confirm
 * steps, then saves. The result is high-pass filtered and measured with volumedetect, so only the
 * added music can make it loud.
 */
package com.galvonor.screenrecorder.ui.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.galvonor.screenrecorder.MediaRows;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorAudioListFragmentBinding;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorVideoEditFragmentBindingImpl;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.audio.AudioListFragment;
import java.io.File;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** The editor's music tool: a media-store MP3 chosen in the audio list is mixed into the clip saved through the finish screen's FFmpeg run. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditMusicTest {
    /**
     * This folder is handed to VideoEditFragmentTest, so the clip and the tone share it.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mixesTheChosenMusic() throws Exception {
        File music = new File(tmp.getRoot(), "tone.mp3");
        // An empty result means ffmpeg reported no error. The file extension makes ffmpeg encode
        // the 3000 Hz sine as MP3.
        assertEquals("", VideoEditFragmentTest.ffmpeg("-v", "error", "-f", "lavfi", "-i", "sine=frequency=3000", "-t", "4", music.getPath()));
        // The duration is registered only under the Uri form of the path, and 4000 ms matches -t
        // 4.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(music.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // MediaRows serves a single audio row whose _data is the generated file, with a duration
        // and size matching it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaRows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                Map.of("_id", 7, "title", "tone", "_data", music.getPath(), "duration", 4000L, "_size", music.length())));
        VideoEditFragment editor = openEditor();
        // the clip's tracks, as a device's extractor reads them
        for (String mime : new String[] {"video/avc", "audio/mp4a-latm"}) {
            MediaFormat track = new MediaFormat();
            track.setString(MediaFormat.KEY_MIME, mime);
            // The tracks are registered under the clip's raw path, with empty sample data; only
            // the mime types are given.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(editor.videoPath), track, new byte[0]);
        }
        ((LayoutGalvonorVideoEditFragmentBindingImpl) editor.binding).saveLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.audioView.findViewById(R.id.tv_add_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The audio list becomes the nav host's current screen.
        AudioListFragment list = (AudioListFragment) editor.getParentFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        View row = firstRow(((LayoutGalvonorAudioListFragmentBinding) list.binding).recyclerView);
        // The test presses the row's play button before its add button.
        row.findViewById(R.id.ib_audio_play).performClick();
        row.findViewById(R.id.ib_audio_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the dialog opened by adding the row, then confirms the music panel itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.audioView.findViewById(R.id.ib_editor_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the music's 3 kHz passes the high-pass filters; the clip's own 440 Hz tone falls to about -80 dB.
        Matcher loud = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(VideoEditFragmentTest.ffmpeg("-i", VideoEditFragmentTest.save(editor),
                "-af", "highpass=f=1500,highpass=f=1500,highpass=f=1500,volumedetect", "-f", "null", "-"));
        assertTrue(loud.find());
        // The -50 dB threshold sits well above the filtered clip tone at about -80 dB. The parsed
        // text serves as the failure message.
        assertTrue(loud.group(1), Double.parseDouble(loud.group(1)) > -50);
    }

    private VideoEditFragment openEditor() throws Exception {
        // The helper instance gets this test's folder because JUnit never applies the rule on it.
        // Without the assignment, its own TemporaryFolder was never created and getRoot would
        // throw.
        VideoEditFragmentTest clip = new VideoEditFragmentTest();
        clip.tmp = tmp;
        return clip.openEditor(4);
    }

    /** Waits for the list loaded off the main thread and returns its first row. */
    private static View firstRow(RecyclerView list) throws Exception {
        // Waits for up to 100 × 50 ms = 5 s, idling the looper so the rows loaded off the main
        // thread get bound.
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

}
