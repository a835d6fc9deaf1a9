/*
 * Recursively walks a file or directory tree and adds a VideoBean to the shared videos list for
 * every visible, non-empty .mp4 whose metadata reports a nonzero duration. Each directory's
 * children are visited by new visitors on a parallel stream, all sharing the same listener,
 * context and list, so the list receives adds from several threads.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.media.bean.VideoBean;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public final class VideoFileVisitor implements Consumer {
    public final StoragePaths listener;
    public final Context context;
    public final List videos;

    @Override
    public final void accept(Object object) {
        File file = (File) object;
        // A null listener throws NullPointerException before the file is examined.
        Objects.requireNonNull(this.listener);
        if (file.exists() && file.isFile() && !file.isHidden()) {
            String path = file.getAbsolutePath();
            if (!path.endsWith(".mp4")) {
                return;
            }
            // Metadata is read before the length check, so empty .mp4 files are probed too.
            VideoBean videoBean = VideoMetadataUtil.getVideoInfo(context, path);
            // Zero-duration or empty .mp4 files are scheduled for deletion at VM exit.
            // Non-.mp4 files are only skipped.
            if (videoBean.duration != 0L && file.length() > 0) {
                if (!path.endsWith(".mp4")) {
                    return;
                }
                videoBean.path = path;
                // The video path also serves as the thumbnail source.
                videoBean.thumbUrl = path;
                videoBean.name = file.getName();
                videoBean.size = file.length();
                videoBean.lastModified = file.lastModified();
                videos.add(videoBean);
            } else {
                file.deleteOnExit();
            }
        } else if (file.isDirectory() && !file.isHidden()) {
            File[] files = file.listFiles();
            // A null result from listFiles, as for an unreadable directory, and an empty directory
            // both end the visit.
            if (null != files && files.length > 0) {
                Stream<File> stream = Arrays.stream(files);
                Stream parallel = stream.parallel();
                // forEach is a terminal operation and waits for the whole subtree, so accept
                // returns only after every nested file has been visited.
                parallel.forEach(new VideoFileVisitor(this.listener, this.context, this.videos));
                return;
            }
            return;
        }

    }

    public VideoFileVisitor(StoragePaths listener, Context context, List videos) {
        this.listener = listener;
        this.context = context;
        this.videos = videos;
    }
}
