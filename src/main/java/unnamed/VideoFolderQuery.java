/*
 * Builds folder groups for the media picker. One media store query, ordered by date_modified
 * descending, turns every row into a LocalMedia and files it under a folder keyed by bucket name.
 * The folders are then sorted with FolderCountComparator.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galvonor.screenrecorder.ui.selector.LocalMedia;
import com.galvonor.screenrecorder.ui.selector.LocalMediaFolder;
import com.galvonor.screenrecorder.ui.selector.PictureSelectionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's videos (config mediaType 2) or images from the media store, newest first, and
 * groups them by folder, the fullest folder first.
 */
public class VideoFolderQuery {
    public final Context context;
    public final PictureSelectionConfig config;

    public VideoFolderQuery(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public List<LocalMediaFolder> query() {
        // mediaType 2 selects the video table, and any other value queries images.
        boolean video = config.mediaType == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_id", "_data", "_display_name", "bucket_display_name", "width", "height", "mime_type",
                "_size", "date_modified", "date_added", "duration"};
        // Images have no duration column before Android 10.
        if (!video) {
            // copyOf with length 10 drops the last entry, duration, so image cursors have columns
            // 0 to 9 and index 10 is read only for videos.
            projection = Arrays.copyOf(projection, 10);
        }
        // LinkedHashMap keeps folders in the order their first item was seen. Collections.sort is
        // stable, so folders that compare equal keep that order.
        Map<String, LocalMediaFolder> folders = new LinkedHashMap<>();
        // try-with-resources closes the cursor. A null cursor is allowed because the loop checks
        // it, and close is skipped for a null resource.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date_modified DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // Arguments follow the LocalMedia constructor's order, not the projection's. For
                // example, width (4) comes after duration, and mime type (6) comes before height
                // (5).
                LocalMedia media = new LocalMedia(id, ContentUris.withAppendedId(uri, id).toString(), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), video ? cursor.getLong(10) : 0, cursor.getInt(4), cursor.getString(6),
                        cursor.getInt(5), cursor.getInt(7), cursor.getLong(8), cursor.getLong(9));
                media.mediaType = config.mediaType;
                media.videoMedia = video;
                // A null bucket name becomes a key of its own, since LinkedHashMap accepts null
                // keys.
                LocalMediaFolder folder = folders.get(media.bucketName);
                if (folder == null) {
                    folder = new LocalMediaFolder();
                    folder.folderName = media.bucketName;
                    // Rows arrive newest first, so each folder's cover path is its newest item.
                    folder.firstImagePath = media.path;
                    folders.put(media.bucketName, folder);
                }
                folder.images.add(media);
                // Refreshed on every add, so imageCount always equals images.size().
                folder.imageCount = folder.images.size();
            }
        }
        List<LocalMediaFolder> list = new ArrayList<>(folders.values());
        Collections.sort(list, FolderCountComparator.INSTANCE);
        return list;
    }
}
