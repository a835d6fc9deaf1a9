/*
 * Answers content queries from one fixed map. Each requested column is looked up by name in the
 * row, so a column missing from the map comes back as null. Inserts, updates and deletes change
 * nothing and return null or 0.
 */
package com.galvonor.screenrecorder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.util.Map;

/**
 * The system's media store for a test: a query of the collection (null: any) answers the one row, a
 * store without rows answers no cursor, and a delete finds nothing, as for files never indexed.
 */
public class MediaRows extends ContentProvider {
    private final Uri collection;
    private final Map<String, Object> row;

    public MediaRows(Uri collection, Map<String, Object> row) {
        this.collection = collection;
        this.row = row;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A null row returns no cursor at all, which a caller sees as a failed query rather than
        // an empty result.
        if (row == null) {
            return null;
        }
        // The projection must be non-null: its names become the cursor's columns and the keys read
        // from the row.
        MatrixCursor cursor = new MatrixCursor(projection);
        // A uri other than the collection gets an empty cursor that still has the requested
        // columns.
        if (collection == null || uri.equals(collection)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
