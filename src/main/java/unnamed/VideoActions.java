/*
 * A singleton of video-file helpers: an extension check on paths, deletion from disk and from the
 * media store, and a hand-off to ShareHelper. deletedPath announces each deletion to observers.
 */
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.Locale;

/**
 * Actions on a recorded video file: delete (file and media store row; deletedPath then carries
 * the path), share (through ShareHelper's share sheet), and whether a path names a video.
 */
public class VideoActions {
    private static final VideoActions INSTANCE = new VideoActions();
    public final MutableLiveData<String> deletedPath = new MutableLiveData<>();

    public static VideoActions getInstance() {
        return INSTANCE;
    }

    public static boolean isVideo(String path) {
        // Null becomes an empty string, so isVideo(null) is false. Lowercasing makes CLIP.MP4
        // match just as clip.mp4 does.
        String name = path == null ? "" : path.toLowerCase(Locale.ROOT);
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv")
                || name.endsWith(".webm") || name.endsWith(".mov");
    }

    public void deleteVideo(Context context, String path) {
        if (path == null) {
            return;
        }
        // The result of the file delete is ignored, so the media store row is still removed and
        // deletedPath still set when the file could not be deleted.
        new File(path).delete();
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{path});
        // setValue must be called on the main thread, which limits deleteVideo to that thread.
        deletedPath.setValue(path);
    }

    public void shareVideo(Context context, String path) {
        // Only passes the context and path to ShareHelper.scanMedia.
        ShareHelper.INSTANCE.scanMedia(context, path);
    }
}
