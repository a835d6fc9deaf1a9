package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class VideoConfigQuery implements Callable {
    public final RoomSQLiteQuery roomQuery;

    public final AppConfigDao2 dao;

    public VideoConfigQuery(AppConfigDao2 appConfigDao2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appConfigDao2;
        this.roomQuery = roomSQLiteQuery;
    }

    @Override
    public void finalize() {
        this.roomQuery.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.roomQuery, false, null);
        try {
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
            SettingItem appConfig = null;
            if (query.moveToFirst()) {
                appConfig = new SettingItem();
                appConfig.rowId = query.getInt(columnIndexOrThrow);
                appConfig.frameRate = query.getInt(columnIndexOrThrow2);
                appConfig.enabled = query.getInt(columnIndexOrThrow3) != 0;
                appConfig.recordMic = query.getInt(columnIndexOrThrow4) != 0;
                appConfig.language = query.getString(columnIndexOrThrow5);
                appConfig.autoText = query.getString(columnIndexOrThrow6);
                appConfig.maxFpsText = query.getString(columnIndexOrThrow7);
                appConfig.bitrate = query.getInt(columnIndexOrThrow8);
                appConfig.showTimer = query.getInt(columnIndexOrThrow9) != 0;
                appConfig.autoStart = query.getInt(columnIndexOrThrow10) != 0;
                appConfig.countDownText = query.getString(columnIndexOrThrow11);
                appConfig.showFloatingWindow = query.getInt(columnIndexOrThrow12) != 0;
                appConfig.useHardwareEncoder = query.getInt(columnIndexOrThrow13) != 0;
                appConfig.keepScreenOn = query.getInt(columnIndexOrThrow14) != 0;
                appConfig.hideNotification = query.getInt(columnIndexOrThrow15) != 0;
                appConfig.orientation = query.getInt(columnIndexOrThrow16);
                appConfig.sampleRate = query.getInt(columnIndexOrThrow17);
                appConfig.showCountDown = query.getInt(columnIndexOrThrow18) != 0;
                appConfig.recordAudio = query.getInt(columnIndexOrThrow19) != 0;
                appConfig.showTouches = query.getInt(columnIndexOrThrow20) != 0;
                appConfig.vibrate = query.getInt(columnIndexOrThrow21) != 0;
                appConfig.resolution = query.getInt(columnIndexOrThrow22);
                appConfig.maxDurationMillis = query.getLong(columnIndexOrThrow23);
            }
            return appConfig;
        } finally {
            query.close();
        }
    }
}
