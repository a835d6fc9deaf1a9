package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;

/**
 * Room entity. rowId is assigned by the database on insert.
 */
@Entity(tableName = "app_config")
public class SettingItem {

    @PrimaryKey(autoGenerate = true)
    public int rowId;

    /**
     * The schema default is 0, so rows without a value read as false.
     */
    @ColumnInfo(defaultValue = "0")
    public boolean enabled;

    public int bitrate;
    public int frameRate;

    public boolean hideNotification;
    public boolean keepScreenOn;
    public boolean showTouches;
    public boolean showTimer;

    public long maxDurationMillis;
    public boolean showCountDown;
    public boolean showFloatingWindow;

    public String language;
    public boolean recordAudio;

    public int sampleRate;
    public boolean recordMic;
    public boolean useHardwareEncoder;

    public boolean vibrate;
    public boolean autoStart;

    public int orientation;
    public int resolution;

    public String maxFpsText;
    public String autoText;
    public String countDownText;

    public SettingItem() {
    }

    /**
     * If the stored text equals this literal, it is replaced by the localized resource string and
     * cached in the field. App.appContext must be set. A null field returns null.
     */
    public String getCountDownText() {
        if ("关闭".equals(countDownText)) {
            countDownText = App.appContext.getString(R.string.galvonor_setting_countDown_close);
        }
        return countDownText;
    }

    /**
     * Replaces the same way as getCountDownText: a literal match becomes the localized string and
     * is written back.
     */
    public String getAutoText() {
        if ("自动".equals(autoText)) {
            autoText = App.appContext.getString(R.string.galvonor_auto);
        }
        return autoText;
    }

    /**
     * Replaces the same way as getCountDownText: a literal match becomes the localized string and
     * is written back.
     */
    public String getMaxFpsText() {
        if ("最高".equals(maxFpsText)) {
            maxFpsText = App.appContext.getString(R.string.galvonor_text_fps_max);
        }
        return maxFpsText;
    }

}
