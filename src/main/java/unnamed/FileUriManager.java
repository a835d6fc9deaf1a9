/*
 * Singleton that resolves content URIs for files and records whether write access was granted.
 * getMediaStoreUri looks the path up in the external video table, and getFileProviderUri goes
 * through the app's FileProvider authority. onAuthorized and onDenied set the shared authorized
 * flag for code that reads it after a permission request.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs of the app's files (a video's media store row, any other file through the app's
 * FileProvider) and the outcome of the last write-permission request for them.
 */
public class FileUriManager {
    private static final FileUriManager INSTANCE = new FileUriManager();
    /** null until a request has been answered, then whether it was granted. */
    public Boolean authorized;

    public static FileUriManager getInstance() {
        return INSTANCE;
    }

    public static Uri getMediaStoreUri(Context context, File file) {
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Matches the _data column against the exact absolute path, so a file the media store has
        // not indexed under that path gives null; only the first match's id is used, and
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                "_data=?", new String[]{file.getAbsolutePath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(table, cursor.getLong(0));
            }
        }
        return null;
    }

    /**
     * The authority is the package name plus .fileprovider and must match the app's declared
     * provider; getUriForFile throws IllegalArgumentException for a file outside its configured
     * paths, and this method returns null then.
     */
    public static Uri getFileProviderUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Asks to keep read and write access; the SecurityException thrown when no persistable grant
     * exists is caught, so a missing grant does not fail the caller.
     */
    public void takePersistableUriPermission(Context context, Uri uri) {
        try {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            // media store rows granted by a write request carry no persistable grant
        }
    }

    public void onAuthorized() {
        authorized = true;
    }

    public void onDenied() {
        authorized = false;
    }
}
