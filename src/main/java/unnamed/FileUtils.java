/*
 * Static helpers for files and path strings: recursive directory deletion, free external storage
 * in bytes, directory creation, existence and size checks, and extracting file names, extensions
 * and last path segments from URLs or paths. deleteFileOrDirectory picks deleteFile or
 * deleteDirectory by what the path holds. deleteDirectory calls deleteFile for each plain file and
 * calls itself for each subdirectory. The two separator fields copy the platform's separator, and
 * getFileName splits on the char form. No other state is shared, and createDirectory holds the
 * class lock while it runs.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static String separator = File.separator;
    public static char separatorChar = File.separatorChar;

    /**
     * Deletes depth-first. For a/ holding file f and subdirectory s/ with file g, it deletes f,
     * then g, then s, then a. It returns false if the path is missing or is not a directory, or if
     * the emptied directory cannot be removed. If any child fails, the loop stops at once and the
     * rest of the tree is left in place.
     */
    public static boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {
            path = LogUtils.appendText(path, File.separator);
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean delete = true;
        File[] files = dirFile.listFiles();
        // An entry that is neither a file nor a directory is skipped and leaves the delete flag
        // unchanged.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                delete = deleteFile(files[i].getAbsolutePath());
                if (!delete) {
                    break;
                }
            } else if (files[i].isDirectory()) {
                delete = deleteDirectory(files[i]
                        .getAbsolutePath());
                if (!delete) {
                    break;
                }
            }
        }
        if (!delete) {
            return false;
        }
        if (!dirFile.delete()) {
            return false;
        }
        return true;
    }

    /**
     * Free bytes are available blocks times block size, so 1000 blocks of 4096 bytes give
     * 4,096,000. Callers get -1 when the StatFs query throws, so a negative result means the size
     * is unknown.
     */
    public static long getAvailableExternalStorage() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long availableBlocks = statFs.getAvailableBlocksLong();
            long bound = statFs.getBlockSizeLong();
            return availableBlocks * bound;
        } catch (Exception e) {
            LogUtils.logError("获取存储空间剩余大小异常");
            return -1;
        }
    }

    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // first get rid of any "?params" if any
        int index = url.lastIndexOf('?');
        if (index > 0) {
            url = url.substring(0, index);
        }

        // now get the last portion of the last "/" this is after the domain part
        index = url.lastIndexOf('/');
        if (index >= 0) {
            url = url.substring(index + 1);
        }

        // Ensure that there is now a possible extension left
        if (url.length() <= 0) {
            return "";
        }

        index = url.lastIndexOf('.');
        return (index >= 0 ? url.substring(index + 1) : "");
    }

    /**
     * Returns the File when the directory already exists or mkdirs creates it. It returns null for
     * empty input or a failed mkdirs, for example when a regular file already sits at that path.
     */
    public static synchronized File createDirectory(String directory) {
        if (TextUtils.isEmpty(directory))
            return null;
        File file = new File(directory);
        if (!file.isDirectory()) {
            if (!file.mkdirs())
                return null;
        }
        return file;
    }

    /**
     * 是否文件存在
     */
    public static boolean fileExists(String userDirPath) {
        return new File(userDirPath).exists();
    }

    /**
     * Returns false for an empty path; otherwise returns File.delete's result, which is also true
     * for an empty directory.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        File file = new File(filePath);
        return file.delete();
    }

    /**
     * 获取路径的页面名称
     */
    public static String getLastPathSegment(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Splits on '/' and leaves any query string in place. For example "a/b/page.html?x" gives
        // "page.html?x", and a trailing slash gives "".
        int index = url.lastIndexOf("/");
        if (index >= 0)
            return url.substring(index + 1);
        return url;
    }

    /**
     * The size of the file at the path in bytes; 0 when it is missing.
     */
    public static long getFileSize(Context context, String path) {
        return new File(path).length();
    }

    /**
     * 获取文件名称
     */
    public static String getFileName(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return "";
        }
        // Unlike getLastPathSegment, the query is removed first, and the split uses the platform
        // separator char. On Android "/sdcard/v.mp4?t=1" gives "v.mp4".
        int index = uri.lastIndexOf('?');
        if (index > 0)
            uri = uri.substring(0, index);
        index = uri.lastIndexOf(separatorChar);
        if (index >= 0)
            return uri.substring(index + 1);
        return uri;
    }

    /**
     * 是否删除文件或者文件夹目录
     */
    public static boolean deleteFileOrDirectory(String filePath) {
        File file = new File(filePath);
        // A missing path returns false before any deletion is tried.
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }

}
