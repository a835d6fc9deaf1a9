package unnamed;

import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;

import java.util.Comparator;

/**
 * Orders folders with non-null images by imageCount, largest first. If either folder's images are
 * null the pair counts as equal, so those folders keep no defined place.
 */
public final class FolderCountComparator implements Comparator {
    public static final FolderCountComparator INSTANCE = new FolderCountComparator();

    // Sorts folders by image count, largest first
    @Override
    public final int compare(Object o1, Object o2) {
        LocalMediaFolder folder1 = (LocalMediaFolder) o1;
        LocalMediaFolder folder2 = (LocalMediaFolder) o2;
        int compare;
        if (folder1.images != null && folder2.images != null) {
            int imageNum = folder1.imageCount;
            // The operands are swapped to give descending order.
            compare = Integer.compare(folder2.imageCount, imageNum);
        } else {
            compare = 0;
        }
        return compare;
    }
}
