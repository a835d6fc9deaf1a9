package unnamed;

import android.net.Uri;

import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

import java.util.Comparator;

/**
 * Orders folders with non-null data by imageNum, largest first. If either folder's data is null
 * the pair counts as equal, so those folders keep no defined place.
 */
public final class FolderCountComparator implements Comparator {
    public static final FolderCountComparator INSTANCE = new FolderCountComparator();

    // Sorts folders by image count, largest first
    @Override
    public final int compare(Object o1, Object o2) {
        LocalMediaFolder folder1 = (LocalMediaFolder) o1;
        LocalMediaFolder folder2 = (LocalMediaFolder) o2;
        Uri queryUri = LocalMediaLoader.QUERY_URI;
        int compare;
        if (folder1.data != null && folder2.data != null) {
            int imageNum = folder1.imageNum;
            // The operands are swapped to give descending order.
            compare = Integer.compare(folder2.imageNum, imageNum);
        } else {
            compare = 0;
        }
        return compare;
    }
}
