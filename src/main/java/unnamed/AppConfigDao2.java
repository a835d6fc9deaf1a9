/*
 * Maps SettingItem rows to the app_config table through Room. One adapter writes rows with INSERT
 * OR REPLACE; the other rewrites a row matched by id with UPDATE OR ABORT. Both bind methods fill
 * the 23 columns in the same order as the column lists in their SQL. Any added or reordered column
 * must change the query and both bind methods together. Booleans are stored as 1 or 0, and text
 * values that are null are bound as SQL NULL.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppConfigDao2 implements AppConfigDao {
  /**
   * Room database that both adapters and both shared statements are created against.
   */
  public final RoomDatabase database;

  /**
   * Room compiles createQuery once and calls bind for each entity inserted, so the placeholder
   * positions in bind must match the column order in the SQL.
   */
  public final EntityInsertionAdapter<SettingItem> __insertionAdapterOfMediaConfig;

  /**
   * Update adapter; a row is changed only when its id matches the bound WHERE value, and an entity
   * whose id is absent updates nothing.
   */
  public final EntityDeletionOrUpdateAdapter<SettingItem> __updateAdapterOfMediaConfig;

  public AppConfigDao2(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfMediaConfig = new EntityInsertionAdapter<SettingItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so the id column gets a generated key. OR
        // REPLACE overwrites a row whose id already exists.
        return "INSERT OR REPLACE INTO `app_config` (`id`,`appVersionCode`,`isShowPrivacy`,`isOpenUploadPic`,`videoResolution`,`videoQuality`,`videoFps`,`videoDirection`,`isRecordAudio`,`isPaintCheck`,`CountDown`,`isShark`,`isHintSuspend`,`isFrontCamera`,`isShowPaintSuspend`,`lastVersionCode`,`uploadMinDur`,`isCloseOver`,`isNotTips`,`isOffScreent`,`isShowOverCapture`,`intervals`,`lastAdShowTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingItem value) {
        // Position 1 is the id that goes through nullif, so an entity with id 0 is inserted under
        // a new key.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.appVersionCode);
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as an integer: isShowPrivacy true
        // binds 1, false binds 0.
        _tmp = value.isShowPrivacy ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpenUploadPic ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Nullable text columns take bindNull instead of bindString, so a null field becomes SQL
        // NULL rather than failing the bind.
        if (value.videoResolution == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoResolution);
        }
        // The videoQuality column is filled from getAutoText(), not from a field of the same name.
        if (value.getAutoText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAutoText());
        }
        // The videoFps column is filled from getMaxFpsText().
        if (value.getMaxFpsText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaxFpsText());
        }
        stmt.bindLong(8, value.videoDirection);
        final int _tmp_2;
        _tmp_2 = value.isRecordAudio ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPaintCheck ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // The CountDown column is filled from getCountDownText().
        if (value.getCountDownText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountDownText());
        }
        final int _tmp_4;
        _tmp_4 = value.isShark ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHintSuspend ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFrontCamera ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowPaintSuspend ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        stmt.bindLong(16, value.lastVersionCode);
        stmt.bindLong(17, value.uploadMinDur);
        final int _tmp_8;
        _tmp_8 = value.isCloseOver ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isNotTips ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isOffScreent ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowOverCapture ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        stmt.bindLong(22, value.intervals);
        // Position 23 is the last placeholder, matching the 23 columns named in the query.
        stmt.bindLong(23, value.lastAdShowTime);
      }
    };
    this.__updateAdapterOfMediaConfig = new EntityDeletionOrUpdateAdapter<SettingItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and roll back its own
        // changes.
        return "UPDATE OR ABORT `app_config` SET `id` = ?,`appVersionCode` = ?,`isShowPrivacy` = ?,`isOpenUploadPic` = ?,`videoResolution` = ?,`videoQuality` = ?,`videoFps` = ?,`videoDirection` = ?,`isRecordAudio` = ?,`isPaintCheck` = ?,`CountDown` = ?,`isShark` = ?,`isHintSuspend` = ?,`isFrontCamera` = ?,`isShowPaintSuspend` = ?,`lastVersionCode` = ?,`uploadMinDur` = ?,`isCloseOver` = ?,`isNotTips` = ?,`isOffScreent` = ?,`isShowOverCapture` = ?,`intervals` = ?,`lastAdShowTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingItem value) {
        // Positions 1 to 23 mirror the insert binding exactly, column for column.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.appVersionCode);
        final int _tmp;
        _tmp = value.isShowPrivacy ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOpenUploadPic ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.videoResolution == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoResolution);
        }
        if (value.getAutoText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAutoText());
        }
        if (value.getMaxFpsText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMaxFpsText());
        }
        stmt.bindLong(8, value.videoDirection);
        final int _tmp_2;
        _tmp_2 = value.isRecordAudio ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPaintCheck ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getCountDownText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCountDownText());
        }
        final int _tmp_4;
        _tmp_4 = value.isShark ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isHintSuspend ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFrontCamera ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isShowPaintSuspend ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        stmt.bindLong(16, value.lastVersionCode);
        stmt.bindLong(17, value.uploadMinDur);
        final int _tmp_8;
        _tmp_8 = value.isCloseOver ? 1 : 0;
        stmt.bindLong(18, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isNotTips ? 1 : 0;
        stmt.bindLong(19, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isOffScreent ? 1 : 0;
        stmt.bindLong(20, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowOverCapture ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        stmt.bindLong(22, value.intervals);
        stmt.bindLong(23, value.lastAdShowTime);
        // The WHERE id is bound from id, the same value as position 1, so the key itself is
        // never changed.
        stmt.bindLong(24, value.id);
      }
    };
    // This statement has no WHERE clause, so it would set isPaintCheck on every row in app_config.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app_config set isPaintCheck = ?";
        return _query;
      }
    };
    // Likewise sets isFrontCamera on every row, having no WHERE clause.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE app_config set isFrontCamera = ?";
        return _query;
      }
    };
  }

}
