/*
 * Maps one app_config row to public fields that Room reads and writes directly. Three text fields
 * have getters that localize a stored literal on first read and keep the result in the field. A
 * later insert or update of the same object therefore stores the localized text.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;

/**
 * Room entity. id is assigned by the database on insert.
 */
@Entity(tableName = "app_config")
public class SettingItem {

    /**
     * A key of 0 counts as unset, so a new object inserted with id 0 gets a fresh row instead of
     * replacing one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * The schema default is 0, so rows without a value read as false.
     */
    @ColumnInfo(defaultValue = "0")
    public boolean isShowPrivacy;

    public int videoDirection;
    public int appVersionCode;

    public boolean isShowPaintSuspend;
    public boolean isFrontCamera;
    public boolean isOffScreent;
    public boolean isRecordAudio;

    public long lastAdShowTime;
    public boolean isCloseOver;
    public boolean isShark;

    public String videoResolution;
    public boolean isNotTips;

    public int uploadMinDur;
    public boolean isOpenUploadPic;
    public boolean isHintSuspend;

    public boolean isShowOverCapture;
    public boolean isPaintCheck;

    public int lastVersionCode;
    public int intervals;

    public String videoFps;
    public String videoQuality;
    public String countDown;

    /**
     * Room builds rows through this no-argument constructor; every field starts at Java's default
     * (false, 0 or null).
     */
    public SettingItem() {
    }

    /**
     * If the stored text equals this literal, it is replaced by the localized resource string and
     * cached in the field. App.appContext must be set. A null field returns null.
     */
    public String getCountDownText() {
        // equals is called on the literal, so a null countDown does not throw and falls through.
        if ("关闭".equals(countDown)) {
            // Example: a row holding the literal returns the resource text, and from then on the
            // field holds that text, so this check no longer matches.
            countDown = App.appContext.getString(R.string.galvonor_setting_countDown_close);
        }
        return countDown;
    }

    /**
     * Replaces the same way as getCountDownText: a literal match becomes the localized string and
     * is written back.
     */
    public String getAutoText() {
        if ("自动".equals(videoQuality)) {
            videoQuality = App.appContext.getString(R.string.galvonor_auto);
        }
        return videoQuality;
    }

    /**
     * Replaces the same way as getCountDownText: a literal match becomes the localized string and
     * is written back.
     */
    public String getMaxFpsText() {
        if ("最高".equals(videoFps)) {
            videoFps = App.appContext.getString(R.string.galvonor_text_fps_max);
        }
        return videoFps;
    }

}
