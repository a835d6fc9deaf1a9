/*
 * Reads the app's stored settings row through Room and maps it to a SettingItem. Callers run
 * call(), usually on a background executor, and receive the filled item. The result is null when
 * the query returns no rows. The prepared RoomSQLiteQuery is held for this object's lifetime, and
 * the cursor is closed after each call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class VideoConfigQuery implements Callable {
    /**
     * Owned by this object. It is released only in finalize, so the query stays held until garbage
     * collection.
     */
    public final RoomSQLiteQuery roomQuery;

    public final AppConfigDao2 dao;

    public VideoConfigQuery(AppConfigDao2 appConfigDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appConfigDao2;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        // Returns the query to Room only when this object is finalized. It is not released after
        // call().
        this.roomQuery.release();
    }

    @Override
    public Object call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
            // Every column index is resolved by name before any row is read. A schema missing any
            // of these columns makes call() throw before anything is mapped, and the finally block
            // still closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "appVersionCode");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "isShowPrivacy");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isOpenUploadPic");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "videoResolution");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "videoQuality");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "videoFps");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "videoDirection");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isRecordAudio");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "isPaintCheck");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "CountDown");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isShark");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isHintSuspend");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isFrontCamera");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isShowPaintSuspend");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "lastVersionCode");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "uploadMinDur");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isCloseOver");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "isNotTips");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "isOffScreent");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isShowOverCapture");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "intervals");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "lastAdShowTime");
            // Stays null when the cursor is empty, so callers must handle a null result.
            SettingItem appConfig = null;
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                appConfig = new SettingItem();
                appConfig.id = query.getInt(columnIndexOrThrow);
                appConfig.appVersionCode = query.getInt(columnIndexOrThrow2);
                // Boolean settings are stored as integers. Any non-zero value maps to true, so 1
                // and 2 both read as true and 0 reads as false.
                appConfig.isShowPrivacy = query.getInt(columnIndexOrThrow3) != 0;
                appConfig.isOpenUploadPic = query.getInt(columnIndexOrThrow4) != 0;
                // Text columns are copied as-is, so a NULL column leaves the field null.
                appConfig.videoResolution = query.getString(columnIndexOrThrow5);
                appConfig.videoQuality = query.getString(columnIndexOrThrow6);
                appConfig.videoFps = query.getString(columnIndexOrThrow7);
                appConfig.videoDirection = query.getInt(columnIndexOrThrow8);
                appConfig.isRecordAudio = query.getInt(columnIndexOrThrow9) != 0;
                appConfig.isPaintCheck = query.getInt(columnIndexOrThrow10) != 0;
                appConfig.countDown = query.getString(columnIndexOrThrow11);
                appConfig.isShark = query.getInt(columnIndexOrThrow12) != 0;
                appConfig.isHintSuspend = query.getInt(columnIndexOrThrow13) != 0;
                appConfig.isFrontCamera = query.getInt(columnIndexOrThrow14) != 0;
                appConfig.isShowPaintSuspend = query.getInt(columnIndexOrThrow15) != 0;
                appConfig.lastVersionCode = query.getInt(columnIndexOrThrow16);
                appConfig.uploadMinDur = query.getInt(columnIndexOrThrow17);
                appConfig.isCloseOver = query.getInt(columnIndexOrThrow18) != 0;
                appConfig.isNotTips = query.getInt(columnIndexOrThrow19) != 0;
                appConfig.isOffScreent = query.getInt(columnIndexOrThrow20) != 0;
                appConfig.isShowOverCapture = query.getInt(columnIndexOrThrow21) != 0;
                appConfig.intervals = query.getInt(columnIndexOrThrow22);
                // Read as a long, unlike the other numeric columns, so its full 64-bit range is
                // kept.
                appConfig.lastAdShowTime = query.getLong(columnIndexOrThrow23);
            }
            return appConfig;
        } finally {
            // Closes the cursor on both the normal path and the exception path.
            query.close();
        }
    }
}
