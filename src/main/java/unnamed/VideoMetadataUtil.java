/*
 * Reads duration and frame size from a media URI with MediaMetadataRetriever. Each call creates
 * its own retriever and releases it in a finally block. Failures are printed and swallowed, so
 * callers receive default values instead of exceptions.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.galvonor.screenrecorder.media.bean.VideoBean;

/**
 * MediaMetadataRetriever 获取视频/音频元数据
 */

public class VideoMetadataUtil {
    /**
     * 获取视频时长
     *
     * @return long 视频时长，单位：ms
     */
    public static long getVideoDuration(Context context, String uri) {
        // Declared outside the try so the finally block can release it even when setDataSource
        // throws.
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, Uri.parse(uri));
            String duration = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key leaves the string null. parseLong then throws, the catch
            // block handles it, and the method returns 0.
            return Long.parseLong(duration);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any caught failure. A result of 0 cannot be told apart from a truly
        // zero-length clip.
        return 0;
    }

    public static VideoBean getVideoInfo(Context context, String uri) {
        MediaMetadataRetriever retriever = null;
        // Created before the try block, so a bean is always returned, possibly with fields unset.
        VideoBean videoBean = new VideoBean();
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, Uri.parse(uri));
            String width = retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Duration is parsed before the resolution is set. A failed parse therefore leaves
            // resolution unset too.
            videoBean.duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Produces strings like "1920x1080". A missing key gives the text "null" in that
            // position.
            videoBean.resolution = width + "x" + height;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return videoBean;
    }
}
