/*
 * Builds the app's media folder paths under the external storage root from string resources, and
 * scans folder trees for videos and images. Every edit temp folder is a dot-named child of the
 * video folder, and File.isHidden is true for such names. The video scan, which skips hidden
 * entries, therefore never lists temp files. The two collect methods are instance methods reached
 * through InstanceHolder.instance, and they recurse into subfolders, appending into a collection
 * the caller supplies.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.media.bean.ImageBean;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;
import com.galvonor.screenrecorder.media.bean.VideoBean;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 文件路径管理
 */
public class StoragePaths {
    public static final String TAG = "x10";

    //#################################### 单例 start ###################################
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used. StoragePaths keeps no per-instance state, so
         * this instance only gives access to the collect methods.
         */
        public static StoragePaths instance = new StoragePaths();
    }

    //#################################### 单例 end ###################################

    /**
     * 获取视频文件夹
     *
     * @param context
     * @return
     */
    public static File getVideoDir(Context context) {
        // The main path is relative to the external storage root: with main path M and child path
        // C, the result is root/M/C.
        String mediaPath = context.getString(R.string.file_main_path);
        String childPath = context.getString(R.string.video_child_path);
        String stroePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + mediaPath;
        // These four log lines run on every call, including each temp-dir lookup below, since all
        // of them start from getVideoDir.
        BuglyLog.d(TAG, "context : " + context);
        BuglyLog.d(TAG, "mainPath : " + mediaPath);
        BuglyLog.d(TAG, "videoChildPath : " + childPath);
        BuglyLog.d(TAG, "storePath : " + stroePath);
        // An empty child path means videos live directly in the main folder, and that folder
        // itself is returned.
        if (!TextUtils.isEmpty(childPath)) {
            // Only the main folder goes through FileUtils.createDirectory. The child File is built
            // but not created here, which is why each temp-dir method calls mkdirs on it.
            return new File(FileUtils.createDirectory(stroePath), childPath);
        } else
            return FileUtils.createDirectory(stroePath);
    }

    /**
     * 存储 视频编辑 过程产生的临时文件
     *
     * @param context
     * @return
     */
    public static String getVideoEditTempDir(Context context) {
        String tempDir = "";
        File dirVideo = getVideoDir(context);
        // If the video folder can neither be found nor created, an empty string is returned, so
        // callers must check for "" before building paths on it.
        if (dirVideo.exists() || dirVideo.mkdirs()) {
            // The folder name starts with a dot, so it counts as hidden and collectVideos never
            // descends into it.
            tempDir = dirVideo.getAbsolutePath() + "/.videoEditTemp";
            // Its return value is not used; the path string is returned either way.
            FileUtils.createDirectory(tempDir);
        }
        return tempDir;
    }

    /**
     * 视频编辑-分割产生的临时文件
     *
     * @param context
     * @return
     */
    public static String getVideoSplitDir(Context context) {
        String tempDir = "";
        File dirVideo = getVideoDir(context);
        if (dirVideo.exists() || dirVideo.mkdirs()) {
            // This sits under .reverseTemp, so the path from getReverseTempDir contains both this
            // split folder and the reverse folder.
            tempDir = dirVideo.getAbsolutePath() + "/.reverseTemp/VideoSplit";
            FileUtils.createDirectory(tempDir);
        }
        return tempDir;
    }

    /**
     * 视频编辑-反转 默认存储的文件夹
     *
     * @param context
     * @return
     */
    public static String getVideoReverseDir(Context context) {
        String tempDir = "";
        File dirVideo = getVideoDir(context);
        if (dirVideo.exists() || dirVideo.mkdirs()) {
            // Also under the hidden .reverseTemp, so clips stored here stay out of collectVideos.
            tempDir = dirVideo.getAbsolutePath() + "/.reverseTemp/VideoReverse";
            FileUtils.createDirectory(tempDir);
        }
        return tempDir;
    }

    /**
     * 视频编辑 反转相关 临时文件夹
     *
     * @param context
     * @return
     */
    public static String getReverseTempDir(Context context) {
        String tempDir = "";
        File dirVideo = getVideoDir(context);
        if (dirVideo.exists() || dirVideo.mkdirs()) {
            // Parent of the split and reverse folders above.
            tempDir = dirVideo.getAbsolutePath() + "/.reverseTemp";
            FileUtils.createDirectory(tempDir);
        }
        return tempDir;
    }

    /**
     * 视频编辑 字幕贴图临时文件夹
     *
     * @param context
     * @return
     */
    public static String getSubtitleStickerDir(Context context) {
        String tempDir = "";
        File dirVideo = getVideoDir(context);
        if (dirVideo.exists() || dirVideo.mkdirs()) {
            // Same pattern as the other temp folders: the path is returned whether or not
            // createDirectory succeeds.
            tempDir = dirVideo.getAbsolutePath() + "/.subTitleSticker";
            FileUtils.createDirectory(tempDir);
        }
        return tempDir;
    }

    /**
     * 视频编辑 水印贴图临时文件夹
     *
     * @param context
     * @return
     */
    public static String getWatermarkStickerDir(Context context) {
        String tempDir = "";
        File dirVideo = getVideoDir(context);
        if (dirVideo.exists() || dirVideo.mkdirs()) {
            // Hidden like the other edit folders, so the video scan skips it.
            tempDir = dirVideo.getAbsolutePath() + "/.watemarkSticker";
            FileUtils.createDirectory(tempDir);
        }
        return tempDir;
    }

    /**
     * 获取App 存储空间的多媒体文件(以下称之为 总存储空间)
     *
     * @param context
     * @return
     */
    public static List<File> getTotalVideoChildFiles(String pathName, Context context) {
        String scanPath = context.getString(R.string.total_video_child_path);
        // pathName is joined straight to the external storage root, not to file_main_path, so
        // callers pass the whole relative folder.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + pathName;
        // Each ':'-separated entry names a child folder, and an empty entry stands for the base
        // folder, so ":clips" gives [base, base/clips]. split drops trailing empty entries, so
        // "clips:" gives only [base/clips].
        String[] dir = scanPath.split(":");
        File file;
        List<File> listTarget = new ArrayList<>();
        // Example: with an empty resource, "".split(":") yields one empty entry, so the list holds
        // just the base folder.
        for (String child : dir) {
            if (!TextUtils.isEmpty(child)) {
                // Child folders are built but not created; only the base goes through
                // createDirectory. A listed folder may not exist, and listFiles on it returns
                // null.
                file = new File(FileUtils.createDirectory(filePath), child);
                listTarget.add(file);
            } else
                listTarget.add(FileUtils.createDirectory(filePath));
        }
        return listTarget;
    }

    /**
     * 获取视频文件列表
     *
     * @param files  文件列表
     * @param videos 结果集合
     */
    public final void collectVideos(Context context, File[] files, List<VideoBean> videos) {
        // files must be non-null. Matches are appended to videos in listFiles order, which is
        // unspecified. The list is never cleared, so repeated scans into one list repeat entries.
        VideoBean item;
        for (File file : files) {
            // A file must pass all four checks. Hidden .mp4 files and hidden folders are skipped
            // entirely, neither listed nor deleted.
            if (file.exists() && file.isFile() && !file.isHidden() && file.getName().endsWith(".mp4")) {
                String path = file.getAbsolutePath();
                // getVideoInfo must not return null, because its result is read right away.
                item = VideoMetadataUtil.getVideoInfo(context,path);
                // Zero-length or zero-duration .mp4 files are never listed and are only queued with
                // deleteOnExit, which removes them when the process exits, not now. Other files
                // are skipped and kept on disk.
                if (item.duration != 0 && file.length() > 0) {
                    if (path.endsWith(".mp4")) {
                        // The thumbnail source is the video file's own path.
                        item.path = path;
                        item.thumbUrl = path;
                        item.name = file.getName();
                        item.size = file.length();
                        item.lastModified = file.lastModified();
                        videos.add(item);
                    }
                } else {
                    file.deleteOnExit();
                }
            } else if (file.isDirectory() && !file.isHidden()) {
                // listFiles returns null for an unreadable folder; both null and empty results are
                // skipped.
                File[] files2 = file.listFiles();
                if (files2 != null && files2.length > 0) {
                    // Recursion depth follows the folder nesting depth.
                    collectVideos(context, files2, videos);
                }
            }
        }
    }

    /**
     * 获取图片资源文件夹
     *
     * @param context
     * @return
     */
    public static File getImageDir(Context context) {
        String mediaPath = context.getString(R.string.file_main_path);
        String childPath = context.getString(R.string.image_child_path);
        String stroePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + mediaPath;
        // The child folder is built but not created here; callers that need it on disk must create
        // it.
        return new File(FileUtils.createDirectory(stroePath), childPath);
    }

    /**
     * 获取音频文件夹
     *
     * @param context
     * @return
     */
    public static File getAudioDir(Context context) {
        String mediaPath = context.getString(R.string.file_main_path);
        String childPath = context.getString(R.string.audio_child_path);
        String stroePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + mediaPath;
        // Same layout as getImageDir, using the audio child path resource.
        return new File(FileUtils.createDirectory(stroePath), childPath);
    }

    public final void collectImageSections(LinkedHashSet<ImageSectionEntity> sections,
                                     File[] files) {
        // files must be non-null. A LinkedHashSet keeps insertion order, so headers and entries
        // come out in scan order.
        for (File file : files) {
            // Only the PNGs the app writes (screenshots, edited images) are listed; other files are left alone.
            if (file.exists() && file.isFile() && file.getName().endsWith(".png")) {
                // Empty files are queued for deletion before the hidden check, so hidden empty
                // files are removed as well.
                if (file.length() <= 0) {
                    file.deleteOnExit();
                } else if (!file.isHidden()) {
                    // Each image adds a header entity and then its own entry, both keyed by
                    // modification time, in that order.
                    ImageSectionEntity header = new ImageSectionEntity(file.lastModified(), true);
                    // Whether a second header with the same time is kept depends on
                    // ImageSectionEntity's equals and hashCode, which the set uses.
                    sections.add(header);
                    ImageSectionEntity imageSection = new ImageSectionEntity(file.lastModified(), new ImageBean(file.getAbsolutePath()));
                    sections.add(imageSection);
                }
            } else if (file.isDirectory()) {
                // Unlike collectVideos, hidden folders are entered too, so PNGs inside dot-named
                // folders are listed unless the file itself is hidden.
                File[] files2 = file.listFiles();
                if (files2 != null && files2.length > 0) {
                    collectImageSections(sections, files2);
                }
            }
        }
    }

}
