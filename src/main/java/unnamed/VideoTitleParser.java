/*
 * Derives a display title by cutting the last extension off the file name that FileUtils takes
 * from the path.
 */
package unnamed;

/**
 * The title a player shows for a video: its file name without the extension.
 */
public class VideoTitleParser {
    public static String parseTitle(String path) {
        String name = FileUtils.getFileName(path);
        int dot = name.lastIndexOf('.');
        // Because dot must be above 0, "clip" and ".mp4" stay whole, and "a.b.mp4" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
