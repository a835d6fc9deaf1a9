/*
 * Room database over six entity tables at schema version 6, reached through the process-wide
 * singleton that getInstance returns. buildDatabase opens screen-record-db.db, queues InitDataTask
 * on the serial executor when Room creates the file fresh, and registers five migrations that
 * carry an older file up one version at a time. Several migrations create a table and insert one
 * default row into it. getInstance posts true to databaseCreated when the file is already on disk
 * at first access.
 */
package com.galvonor.screenrecorder.database;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galvonor.screenrecorder.data.bean.UserInfo;

import unnamed.AppConfigDao;
import unnamed.AppExecutors;
import unnamed.ErrorLogger;
import unnamed.EventData;
import unnamed.EventDao;
import unnamed.FreeUseDao;
import unnamed.FreeUseData;
import unnamed.InitDataTask;
import unnamed.MediaDao;
import unnamed.NewVideoListData;
import unnamed.SettingItem;
import unnamed.UserEvaluateDao;
import unnamed.UserEvaluateData;
import unnamed.UserInfoDao;

/**
 * Raising this version needs a matching Migration in addMigrations; without one, Room cannot open
 * an older file at the new version.
 */
@Database(entities = {SettingItem.class,
                      UserEvaluateData.class, UserInfo.class, FreeUseData.class, EventData.class, NewVideoListData.class},
	version = 6)
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;
	public abstract AppConfigDao getAppConfigDao();
    
    public abstract MediaDao getVideoDao();
    
    public abstract UserInfoDao getUserInfoDao();
	public abstract FreeUseDao getFreeUseDao();
	public abstract EventDao getEventDao();
    public abstract UserEvaluateDao getUserEvaluateDao();
	// Starts empty, and getInstance posts true to it when the file already exists.
	public final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

	public static AppDatabase buildDatabase(final Context appContext, final AppExecutors appExecutors) {
		// This file name must match the one getInstance checks with getDatabasePath.
		return Room.databaseBuilder(appContext, AppDatabase.class, "screen-record-db.db")
			.addCallback(new Callback() {
				@Override
				public void onCreate(@NonNull SupportSQLiteDatabase db) {
					super.onCreate(db);
					// Seeding is queued on the executor, so the callback returns without waiting
					// for it.
					appExecutors.serialExecutor.execute(new InitDataTask(appContext, appExecutors));
				}
			})
			.addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6)
			.build();
	}

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(final @NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_evaluate_data` " +
                    "(`id` INTEGER PRIMARY KEY autoincrement NOT NULL," +
                    "`todayShow` INTEGER NOT NULL default 0, " +
                    "`lastShowTime` INTEGER NOT NULL default 0, " +
                    "`allShow` INTEGER NOT NULL default 0)");
            ContentValues values = new ContentValues();
            values.put("todayShow",0);
            values.put("lastShowTime",0);
            values.put("allShow",0);
            // Seeds the single evaluation row with zero counters.
            database.insert("user_evaluate_data",1,values);
        }
    };
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(final @NonNull SupportSQLiteDatabase database) {
            // NOT NULL with a default lets the column be added to a table that already has rows,
            // and each existing row gets 0.
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isShowPrivacy` INTEGER NOT NULL default 0");
        }
    };
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(final @NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `user_info_data` " +
                    "(`id` INTEGER PRIMARY KEY autoincrement NOT NULL," +
                    "`name` TEXT , " +
                    "`iconUrl` TEXT)");
    
            // For a file that came through the previous migration, these counters start at 0 on
            // the row it inserted.
            database.execSQL("ALTER TABLE `user_evaluate_data`  ADD COLUMN `editVideoCount` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `user_evaluate_data`  ADD COLUMN `startAppCount` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `user_evaluate_data`  ADD COLUMN `recordFinishCount` INTEGER NOT NULL default 0");
    
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isOpenUploadPic` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `lastVersionCode` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `uploadMinDur` INTEGER NOT NULL default 0");
            ContentValues values = new ContentValues();
            values.put("name","");
            values.put("iconUrl","");
            database.insert("user_info_data",1,values);
        }
    };
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(final @NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `free_use_data` " +
                    "(`id` INTEGER PRIMARY KEY autoincrement NOT NULL," +
                    "`todayShow` INTEGER NOT NULL default 0, " +
                    "`lastDate` INTEGER NOT NULL default 0, " +
                    "`removeWatermarkCount` INTEGER NOT NULL default 0,"
                    +"`isCheckNotTips` INTEGER NOT NULL default 0)");
    
            database.execSQL("CREATE TABLE IF NOT EXISTS `event_data` " +
                    "(`id` INTEGER PRIMARY KEY autoincrement NOT NULL,"
                    +"`recordEventHashCode` INTEGER NOT NULL default 0)");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isCloseOver` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isNotTips` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isOffScreent` INTEGER NOT NULL default 0");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `isShowOverCapture` INTEGER NOT NULL default 0");
            // Unlike the other columns added here, intervals defaults to 30, so existing
            // app_config rows read 30.
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `intervals` INTEGER NOT NULL default 30");
            database.execSQL("ALTER TABLE `app_config`  ADD COLUMN `lastAdShowTime` INTEGER NOT NULL default 0");
            ContentValues values = new ContentValues();
            values.put("todayShow",0);
            values.put("removeWatermarkCount",0);
            values.put("lastDate",0);
            values.put("isCheckNotTips",0);
            // Seeds one free-use row and one event row; a recordEventHashCode of 0 is the value
            // RecordLiveData treats as no pending event.
            database.insert("free_use_data",1,values);
            ContentValues eventValues = new ContentValues();
            eventValues.put("recordEventHashCode",0);
            database.insert("event_data",1,eventValues);
        }
    };
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(final @NonNull SupportSQLiteDatabase database) {
            // videoPath is the only column and the primary key, so each path is stored once; no
            // row is seeded.
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_video_list` " +
                    "(`videoPath` TEXT PRIMARY KEY NOT NULL default 'NULL')");
    
        }
    };
    // Double-checked locking, so only the first caller builds the database; later callers get the
    // same instance whatever context or executors they pass.
    public static AppDatabase getInstance(final Context context, final AppExecutors executors) {
		if (instance == null) {
			synchronized (AppDatabase.class) {
				if (instance == null) {
					instance = buildDatabase(context.getApplicationContext(), executors);
					Context applicationContext = context.getApplicationContext();
					ErrorLogger.Logger logger = ErrorLogger.logger;
					logger.debug("updateDatabaseCreated before");
					// 数据库文件已存在时通知数据库已创建
					if (applicationContext.getDatabasePath("screen-record-db.db").exists()) {
						logger.debug("updateDatabaseCreated after");
						// Uses postValue and not setValue because this can run on any thread.
						instance.databaseCreated.postValue(true);
					}
				}
			}
		}
		return instance;
	}

}
