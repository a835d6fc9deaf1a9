/*
 * Builds ffprobe-style stream info from MediaMetadataRetriever metadata and always releases the
 * retriever afterwards.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Probes a media file with MediaMetadataRetriever.
 */
public class MediaInfoUtils {

    /**
     * Returns null when the file cannot be read or reports no duration.
     */
    public static MediaInfo getMediaInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // With no duration the file counts as unreadable, and no streams are built.
            if (durationMs == null) {
                return null;
            }
            List<JsonWrapper> streams = new ArrayList<>();
            // The retriever reports track presence as the text "yes", so any other value,
            // including null, adds no stream.
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                JSONObject video = new JSONObject().put("codec_type", "video");
                putLong(video, "width", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                putLong(video, "height", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                if (bitrate != null) video.put("bit_rate", bitrate);
                // Frames per second as num/den, the form ffprobe gives: 900 frames in 30000 ms is
                // "900000/30000".
                String frames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
                if (frames != null) video.put("avg_frame_rate", frames + "000/" + durationMs);
                streams.add(new JsonWrapper(video));
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO))) {
                streams.add(new JsonWrapper(new JSONObject().put("codec_type", "audio")));
            }
            // Duration in ms is divided by 1000 and formatted with Locale.US so the decimal point
            // is a dot; 12345 ms gives "12.345".
            return new MediaInfo(String.format(Locale.US, "%.3f", Long.parseLong(durationMs) / 1000f), streams);
        } catch (Exception e) {
            // Any failure here, including an unparsable number or a bad data source, ends in null
            // and is logged under the FfmpegCommand tag.
            LogUtils.logException(e, FfmpegCommand.TAG);
            return null;
        } finally {
            try {
                // Release runs on every path, including the early null return; a failure to
                // release is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void putLong(JSONObject json, String key, String value) throws JSONException {
        // Absent keys are skipped rather than stored as null; a non-numeric value throws
        // NumberFormatException, which getMediaInfo catches.
        if (value != null) json.put(key, Long.parseLong(value));
    }
}
