/*
 * Implements a database of six tables (app configuration, rating prompt counters, user profile,
 * free-use counters, event hash codes and a list of video paths) on top of Room's RoomDatabase.
 * createOpenHelper builds the SQLite helper whose delegate creates, drops, validates and opens the
 * schema at version 6. createInvalidationTracker tells Room which tables to watch, and
 * clearAllTables empties those same six tables. The lazy DAO getters hand out one instance each,
 * bound to this database. The table list is repeated in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means
 * changing all five.
 */
package com.galvonor.screenrecorder.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppConfigDao;
import unnamed.AppConfigDao2;
import unnamed.EventDataDao;
import unnamed.EventDao;
import unnamed.FreeUseDao;
import unnamed.MediaDao;
import unnamed.NewVideoListDao;
import unnamed.UserEvaluateDao;
import unnamed.UserInfoDao;
import unnamed.UserInfoDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    public static final int EMPTY_FLAG;

    static {
        EMPTY_FLAG = 0;
    }

    /**
     * Each DAO field is volatile and starts null. Its getter below fills it once under the
     * instance lock, and volatile lets later unlocked reads see the fully built object.
     */
    public volatile UserEvaluateDao userEvaluateDao;

    public volatile UserInfoDao userInfoDao;

    public volatile FreeUseDao freeUseDao;

    public volatile EventDao eventDao;

    public volatile AppConfigDao appConfigDao;

    public volatile MediaDao videoDao;

    @Override
    public void clearAllTables() {
        // Room's check throws when called on the main thread unless the configuration allows
        // main-thread queries, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through super rather than _db so Room's bookkeeping around
            // transactions runs. The invalidation tracker can then report the six cleared tables
            // to observers once the transaction ends.
            super.beginTransaction();
            // No table here declares a foreign key, so the order of these DELETE statements does
            // not matter. If all six succeed, setTransactionSuccessful makes endTransaction
            // commit; if one throws, the finally block rolls back.
            _db.execSQL("DELETE FROM `app_config`");
            _db.execSQL("DELETE FROM `user_evaluate_data`");
            _db.execSQL("DELETE FROM `user_info_data`");
            _db.execSQL("DELETE FROM `free_use_data`");
            _db.execSQL("DELETE FROM `event_data`");
            _db.execSQL("DELETE FROM `new_video_list`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens after either a commit or a rollback. A full WAL
            // checkpoint writes logged pages back into the main file so the VACUUM that follows
            // can shrink it; the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction
            // open around this call, endTransaction above only ends the inner level, so the
            // compaction is skipped rather than failing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These six names must exactly match the tables created below. The two maps stay empty
        // because the schema has no FTS shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_config", "user_evaluate_data", "user_info_data", "free_use_data", "event_data", "new_video_list");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 6, and the two strings after it are the identity
        // hashes RoomOpenHelper compares with the row stored in room_master_table on open. A
        // stored hash matching neither sends the open down Room's mismatch path, where it either
        // throws or rebuilds through dropAllTables and createAllTables if destructive migration is
        // configured.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only for a brand-new database file. The DDL must agree column for column
                // with onValidateSchema. For example, isShowPrivacy's DEFAULT 0 here has to pair
                // with the "0" default declared for it in the validation map.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appVersionCode` INTEGER NOT NULL, `isShowPrivacy` INTEGER NOT NULL DEFAULT 0, `isOpenUploadPic` INTEGER NOT NULL, `videoResolution` TEXT, `videoQuality` TEXT, `videoFps` TEXT, `videoDirection` INTEGER NOT NULL, `isRecordAudio` INTEGER NOT NULL, `isPaintCheck` INTEGER NOT NULL, `CountDown` TEXT, `isShark` INTEGER NOT NULL, `isHintSuspend` INTEGER NOT NULL, `isFrontCamera` INTEGER NOT NULL, `isShowPaintSuspend` INTEGER NOT NULL, `lastVersionCode` INTEGER NOT NULL, `uploadMinDur` INTEGER NOT NULL, `isCloseOver` INTEGER NOT NULL, `isNotTips` INTEGER NOT NULL, `isOffScreent` INTEGER NOT NULL, `isShowOverCapture` INTEGER NOT NULL, `intervals` INTEGER NOT NULL, `lastAdShowTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_evaluate_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todayShow` INTEGER NOT NULL DEFAULT 0, `lastShowTime` INTEGER NOT NULL DEFAULT 0, `allShow` INTEGER NOT NULL DEFAULT 0, `editVideoCount` INTEGER NOT NULL DEFAULT 0, `startAppCount` INTEGER NOT NULL DEFAULT 0, `recordFinishCount` INTEGER NOT NULL DEFAULT 0)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `iconUrl` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `free_use_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `todayShow` INTEGER NOT NULL, `removeWatermarkCount` INTEGER NOT NULL, `lastDate` INTEGER NOT NULL, `isCheckNotTips` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `event_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordEventHashCode` INTEGER NOT NULL)");
                // videoPath is the whole primary key, so each path can appear once. Inserting an
                // existing path hits the primary-key constraint unless the DAO chooses a conflict
                // strategy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `new_video_list` (`videoPath` TEXT NOT NULL, PRIMARY KEY(`videoPath`))");
                // Room reads room_master_table on each later open. Row id 42 holds the identity
                // hash, and INSERT OR REPLACE lets a rebuilt schema overwrite the old value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b011c245529defcd36a7c295acd98267')");
            }

            // Used on destructive migration. It drops exactly the six entity tables, leaving
            // room_master_table in place so createAllTables can replace its hash row afterwards.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `app_config`");
                _db.execSQL("DROP TABLE IF EXISTS `user_evaluate_data`");
                _db.execSQL("DROP TABLE IF EXISTS `user_info_data`");
                _db.execSQL("DROP TABLE IF EXISTS `free_use_data`");
                _db.execSQL("DROP TABLE IF EXISTS `event_data`");
                _db.execSQL("DROP TABLE IF EXISTS `new_video_list`");
                // mCallbacks is the list of callbacks registered on the database builder. It may
                // be null when none were added, hence the guard here and in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a fresh file, so registered callbacks can seed rows
            // into tables that already exist.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every successful open, after any creation or migration has finished and the
            // schema has validated.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The DAOs and transaction helpers work on mDatabase, so it has to be set before
                // any callback below touches the database.
                mDatabase = _db;
                // Installs the tracker's triggers and bookkeeping on this connection before user
                // callbacks run. Writes made by those callbacks are then seen by observers of the
                // six tables.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before a migration runs, Room's helper drops any FTS sync triggers so ALTER or DROP
            // statements are not blocked by them. This schema has no FTS tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty because there are no FTS tables whose triggers would need recreating
            // after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after creation or migration. For each table it builds the expected TableInfo,
            // reads the actual one from SQLite, and returns at the first mismatch, so the message
            // names only the first table that differs. Room turns a false result into an exception
            // that carries the Expected/Found text.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 23 equals the number of columns in app_config. Each Column takes
                // the name, SQL type affinity, a not-null flag, the position within the primary
                // key (0 when the column is not part of it), the default value as SQL text, and
                // the source marker.
                final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(23);
                // id is the only primary-key column, at position 1. Every other app_config column
                // passes 0.
                _columnsAppConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppConfig.put("appVersionCode", new TableInfo.Column("appVersionCode", "INTEGER", true, 0, null, 1));
                // The default is compared as text, so "0" here must match DEFAULT 0 in the CREATE
                // statement. Dropping the DEFAULT from the DDL alone would make validation fail on
                // fresh installs.
                _columnsAppConfig.put("isShowPrivacy", new TableInfo.Column("isShowPrivacy", "INTEGER", true, 0, "0", 1));
                _columnsAppConfig.put("isOpenUploadPic", new TableInfo.Column("isOpenUploadPic", "INTEGER", true, 0, null, 1));
                // TEXT columns pass false for not-null because their DDL has no NOT NULL, while
                // every INTEGER column here is NOT NULL.
                _columnsAppConfig.put("videoResolution", new TableInfo.Column("videoResolution", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("videoQuality", new TableInfo.Column("videoQuality", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("videoFps", new TableInfo.Column("videoFps", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("videoDirection", new TableInfo.Column("videoDirection", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isRecordAudio", new TableInfo.Column("isRecordAudio", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isPaintCheck", new TableInfo.Column("isPaintCheck", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("CountDown", new TableInfo.Column("CountDown", "TEXT", false, 0, null, 1));
                _columnsAppConfig.put("isShark", new TableInfo.Column("isShark", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isHintSuspend", new TableInfo.Column("isHintSuspend", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isFrontCamera", new TableInfo.Column("isFrontCamera", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isShowPaintSuspend", new TableInfo.Column("isShowPaintSuspend", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("lastVersionCode", new TableInfo.Column("lastVersionCode", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("uploadMinDur", new TableInfo.Column("uploadMinDur", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isCloseOver", new TableInfo.Column("isCloseOver", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isNotTips", new TableInfo.Column("isNotTips", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isOffScreent", new TableInfo.Column("isOffScreent", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("isShowOverCapture", new TableInfo.Column("isShowOverCapture", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("intervals", new TableInfo.Column("intervals", "INTEGER", true, 0, null, 1));
                _columnsAppConfig.put("lastAdShowTime", new TableInfo.Column("lastAdShowTime", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppConfig = new TableInfo("app_config", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
                final TableInfo _existingAppConfig = TableInfo.read(_db, "app_config");
                // TableInfo equality compares the column maps, the foreign-key sets and the index
                // sets. A table changed on disk by a migration that does not produce exactly this
                // shape stops the open here.
                if (!_infoAppConfig.equals(_existingAppConfig)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_config(com.galvonor.screenrecorder.database.AppConfig).\n"
                            + " Expected:\n" + _infoAppConfig + "\n"
                            + " Found:\n" + _existingAppConfig);
                }
                final HashMap<String, TableInfo.Column> _columnsUserEvaluateData = new HashMap<String, TableInfo.Column>(7);
                _columnsUserEvaluateData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Every non-key column in user_evaluate_data declares default "0", matching the
                // DEFAULT 0 clauses in its CREATE statement.
                _columnsUserEvaluateData.put("todayShow", new TableInfo.Column("todayShow", "INTEGER", true, 0, "0", 1));
                _columnsUserEvaluateData.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0, "0", 1));
                _columnsUserEvaluateData.put("allShow", new TableInfo.Column("allShow", "INTEGER", true, 0, "0", 1));
                _columnsUserEvaluateData.put("editVideoCount", new TableInfo.Column("editVideoCount", "INTEGER", true, 0, "0", 1));
                _columnsUserEvaluateData.put("startAppCount", new TableInfo.Column("startAppCount", "INTEGER", true, 0, "0", 1));
                _columnsUserEvaluateData.put("recordFinishCount", new TableInfo.Column("recordFinishCount", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserEvaluateData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserEvaluateData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserEvaluateData = new TableInfo("user_evaluate_data", _columnsUserEvaluateData, _foreignKeysUserEvaluateData, _indicesUserEvaluateData);
                final TableInfo _existingUserEvaluateData = TableInfo.read(_db, "user_evaluate_data");
                if (!_infoUserEvaluateData.equals(_existingUserEvaluateData)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_evaluate_data(com.galvonor.screenrecorder.database.UserEvaluateData).\n"
                            + " Expected:\n" + _infoUserEvaluateData + "\n"
                            + " Found:\n" + _existingUserEvaluateData);
                }
                final HashMap<String, TableInfo.Column> _columnsUserInfoData = new HashMap<String, TableInfo.Column>(3);
                _columnsUserInfoData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserInfoData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUserInfoData.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserInfoData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserInfoData = new TableInfo("user_info_data", _columnsUserInfoData, _foreignKeysUserInfoData, _indicesUserInfoData);
                final TableInfo _existingUserInfoData = TableInfo.read(_db, "user_info_data");
                if (!_infoUserInfoData.equals(_existingUserInfoData)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_info_data(com.galvonor.screenrecorder.database.UserInfoData).\n"
                            + " Expected:\n" + _infoUserInfoData + "\n"
                            + " Found:\n" + _existingUserInfoData);
                }
                final HashMap<String, TableInfo.Column> _columnsFreeUseData = new HashMap<String, TableInfo.Column>(5);
                _columnsFreeUseData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Unlike user_evaluate_data, the free_use_data columns have no defaults, so null
                // is passed. Adding a DEFAULT in the DDL would require a "0"-style default here
                // too.
                _columnsFreeUseData.put("todayShow", new TableInfo.Column("todayShow", "INTEGER", true, 0, null, 1));
                _columnsFreeUseData.put("removeWatermarkCount", new TableInfo.Column("removeWatermarkCount", "INTEGER", true, 0, null, 1));
                _columnsFreeUseData.put("lastDate", new TableInfo.Column("lastDate", "INTEGER", true, 0, null, 1));
                _columnsFreeUseData.put("isCheckNotTips", new TableInfo.Column("isCheckNotTips", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFreeUseData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFreeUseData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFreeUseData = new TableInfo("free_use_data", _columnsFreeUseData, _foreignKeysFreeUseData, _indicesFreeUseData);
                final TableInfo _existingFreeUseData = TableInfo.read(_db, "free_use_data");
                if (!_infoFreeUseData.equals(_existingFreeUseData)) {
                    return new RoomOpenHelper.ValidationResult(false, "free_use_data(com.galvonor.screenrecorder.database.FreeUseData).\n"
                            + " Expected:\n" + _infoFreeUseData + "\n"
                            + " Found:\n" + _existingFreeUseData);
                }
                final HashMap<String, TableInfo.Column> _columnsEventData = new HashMap<String, TableInfo.Column>(2);
                _columnsEventData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEventData.put("recordEventHashCode", new TableInfo.Column("recordEventHashCode", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventData = new TableInfo("event_data", _columnsEventData, _foreignKeysEventData, _indicesEventData);
                final TableInfo _existingEventData = TableInfo.read(_db, "event_data");
                if (!_infoEventData.equals(_existingEventData)) {
                    return new RoomOpenHelper.ValidationResult(false, "event_data(com.galvonor.screenrecorder.database.EventData).\n"
                            + " Expected:\n" + _infoEventData + "\n"
                            + " Found:\n" + _existingEventData);
                }
                final HashMap<String, TableInfo.Column> _columnsNewVideoList = new HashMap<String, TableInfo.Column>(1);
                // The text key is declared not-null with primary-key position 1, mirroring NOT
                // NULL and PRIMARY KEY(videoPath) in the DDL.
                _columnsNewVideoList.put("videoPath", new TableInfo.Column("videoPath", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNewVideoList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNewVideoList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNewVideoList = new TableInfo("new_video_list", _columnsNewVideoList, _foreignKeysNewVideoList, _indicesNewVideoList);
                final TableInfo _existingNewVideoList = TableInfo.read(_db, "new_video_list");
                if (!_infoNewVideoList.equals(_existingNewVideoList)) {
                    return new RoomOpenHelper.ValidationResult(false, "new_video_list(com.galvonor.screenrecorder.database.NewVideoListData).\n"
                            + " Expected:\n" + _infoNewVideoList + "\n"
                            + " Found:\n" + _existingNewVideoList);
                }
                // Reached only when all six tables match, which lets RoomOpenHelper finish the
                // open and call onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b011c245529defcd36a7c295acd98267", "9f040895399acb1e63351e1485ee1f48");
        // The helper's file name comes from the builder configuration. The open callback above is
        // what drives create, migrate, validate and open, and the factory chooses the concrete
        // SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * This and the other DAO getters use double-checked locking. The unlocked read serves the
     * common case after the first call. The second null check inside the lock stops two threads
     * that both saw null from building two instances, since the second one finds the field already
     * set.
     */
    @Override
    public UserEvaluateDao getUserEvaluateDao() {
        if (userEvaluateDao != null) {
            return userEvaluateDao;
        } else {
            synchronized (this) {
                if (userEvaluateDao == null) {
                    userEvaluateDao = new UserEvaluateDao(this);
                }
                return userEvaluateDao;
            }
        }
    }

    @Override
    public UserInfoDao getUserInfoDao() {
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized (this) {
                if (userInfoDao == null) {
                    // The field's declared type is UserInfoDao, but the object built here is a
                    // UserInfoDaoImpl. Callers receive it only through the UserInfoDao type.
                    userInfoDao = new UserInfoDaoImpl(this);
                }
                return userInfoDao;
            }
        }
    }

    @Override
    public FreeUseDao getFreeUseDao() {
        if (freeUseDao != null) {
            return freeUseDao;
        } else {
            synchronized (this) {
                if (freeUseDao == null) {
                    freeUseDao = new FreeUseDao(this);
                }
                return freeUseDao;
            }
        }
    }

    @Override
    public EventDao getEventDao() {
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized (this) {
                if (eventDao == null) {
                    // The object built for the event field is an EventDataDao, returned through
                    // the EventDao type.
                    eventDao = new EventDataDao(this);
                }
                return eventDao;
            }
        }
    }

    @Override
    public AppConfigDao getAppConfigDao() {
        if (appConfigDao != null) {
            return appConfigDao;
        } else {
            synchronized (this) {
                if (appConfigDao == null) {
                    // The config getter builds an AppConfigDao2 and returns it through the
                    // AppConfigDao type.
                    appConfigDao = new AppConfigDao2(this);
                }
                return appConfigDao;
            }
        }
    }

    @Override
    public MediaDao getVideoDao() {
        if (videoDao != null) {
            return videoDao;
        } else {
            synchronized (this) {
                if (videoDao == null) {
                    // The getter named for video returns a NewVideoListDao through the MediaDao
                    // type.
                    videoDao = new NewVideoListDao(this);
                }
                return videoDao;
            }
        }
    }
}
