/*
 * Supplies a Cursor for a given Uri; implementations decide how the query runs.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri uri);
}
