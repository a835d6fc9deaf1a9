/*
 * Collects local video files for the video fragment and posts them to its view model. Folder roots
 * come from a colon-separated string resource. For each root, the child folders resolved by
 * StoragePaths are listed and their files turned into VideoBean entries, which are sorted and then
 * copied field by field into VideoInfo objects. On API 24 and newer, the files of each folder are
 * scanned with a parallel stream; older versions collect them sequentially. Finally the list is
 * posted and the loading flag set to false, whether or not anything was found.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.VideoBean;
import com.galvonor.screenrecorder.ui.video.VideoFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

public final class VideoQueryTask implements Runnable {
    public final VideoFragment fragment;

    public VideoQueryTask(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VideoFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        List<VideoBean> videoBeans = null;
        // Parallel streams need API 24 (N); the else branch runs the same scan sequentially.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String tag = StoragePaths.TAG;
            StoragePaths paths = StoragePaths.InstanceHolder.instance;
            Context videoContext = fragment.hostActivity;
            Objects.requireNonNull(paths);
            String videoPath = videoContext.getResources().getString(R.string.total_file_main_path);
            // An empty resource leaves videoBeans null, so an empty list is posted below.
            if (!videoPath.isEmpty()) {
                // e.g. "A:B" yields two roots, A and B, each scanned in turn.
                String[] folderPaths = videoPath.split(":");
                if (folderPaths != null) {
                    // Copy-on-write list because the parallel forEach adds from several threads at
                    // once.
                    CopyOnWriteArrayList<VideoBean> foundVideos = new CopyOnWriteArrayList<>();

                    for (String folderPath : folderPaths) {
                        List<File> childFiles = StoragePaths.getTotalVideoChildFiles(folderPath, videoContext);

                        for (File childFile : childFiles) {
                            if (childFile != null && childFile.exists()) {
                                File[] files = childFile.listFiles();
                                if (files != null) {
                                    // Scan the folder's files in parallel
                                    Stream stream = Arrays.stream(files).parallel();
                                    // foundVideos is passed to the visitor to collect results;
                                    // with a parallel stream the order they arrive in is not
                                    // fixed, so the sort below sets it.
                                    stream.forEach(new VideoFileVisitor(paths, videoContext, foundVideos));
                                }
                            }
                        }
                    }

                    videoBeans = new ArrayList<>(foundVideos);

                    // Sort failures are logged rather than thrown, leaving the list in arrival
                    // order.
                    try {
                        Collections.sort(videoBeans);
                    } catch (Exception e) {
                        BuglyLog.d(StoragePaths.TAG, e.getMessage());
                    }

                    BuglyLog.d(StoragePaths.TAG, "queryMovies() : finish");
                }
            }
        } else {
            String tag = StoragePaths.TAG;
            StoragePaths paths = StoragePaths.InstanceHolder.instance;
            Context videoContext = fragment.hostActivity;
            Objects.requireNonNull(paths);
            String videoPath = videoContext.getResources().getString(R.string.total_file_main_path);
            if (!videoPath.isEmpty()) {
                String[] folderPaths = videoPath.split(":");
                if (folderPaths != null) {
                    videoBeans = new ArrayList<>();

                    for (String folderPath : folderPaths) {
                        List<File> childFiles = StoragePaths.getTotalVideoChildFiles(folderPath, videoContext);

                        for (File childFile : childFiles) {
                            if (childFile != null && childFile.exists()) {
                                File[] files = childFile.listFiles();
                                if (files != null) {
                                    // Sequential branch: collectVideos appends straight into
                                    // videoBeans, so a plain list is enough.
                                    paths.collectVideos(videoContext, files, videoBeans);
                                }
                            }
                        }
                    }

                    Collections.sort(videoBeans);
                }
            }
        }

        ArrayList<VideoInfo> videoInfos = new ArrayList<>();
        if (videoBeans != null) {
            for (VideoBean video : videoBeans) {
                // Null beans are skipped rather than producing empty entries.
                if (video != null) {
                    VideoInfo info = new VideoInfo();
                    info.setPath(video.path);
                    info.setThumbUrl(video.thumbUrl);
                    info.setVideoSize(video.size);
                    info.setVideoResolution(video.resolution);
                    info.setVideoName(video.name);
                    info.setVideoDuration(video.duration);
                    info.setLastModified(video.lastModified);
                    videoInfos.add(info);
                }
            }

            // Drops the bean references now that their data lives in videoInfos.
            videoBeans.clear();
        }

        BuglyLog.d(VideoFragment.TAG, "getVideos()获取本地视频完成");
        // postValue hands the result to the main thread, so this runnable can run on a background
        // thread.
        fragment.viewModel.videoList.postValue(videoInfos);
        // Clears the loading flag once the list has been posted.
        fragment.viewModel.loadVideos.postValue(false);
    }
}
