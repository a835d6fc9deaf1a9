/*
 * Gives screens database-backed LiveData and hands setting, free-use and evaluation writes to the
 * application's serial executor. The constructor reuses one process-wide TableLiveDataHolder,
 * creating it on first use, and exposes its LiveData fields, several of them under more than one
 * name. Writes are wrapped in tasks or a Room transaction and queued, so the caller returns before
 * they run. applyVideoSettings works on the caller's thread instead: it turns a SettingItem into
 * the recorder's RecordSettings, using limits read from the AVC encoder, and stores the result in
 * appStore.params.settings.
 */
package com.galvonor.screenrecorder.bridge;

import android.app.Application;
import android.media.MediaCodecInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.bean.EvaluateShowPath;
import com.galvonor.screenrecorder.bean.FreeUseRemoveWatermarkShowPath;
import com.galvonor.screenrecorder.database.AppDatabase;
import com.galvonor.screenrecorder.en.R;

import java.util.List;

import unnamed.CodecUtils;
import unnamed.EventData;
import unnamed.FreeUseData;
import unnamed.LogUtils;
import unnamed.NewVideoListData;
import unnamed.RecordController;
import unnamed.ScreenRecordManager;
import unnamed.SettingItem;
import unnamed.TableLiveDataHolder;
import unnamed.TransactionCallable;
import unnamed.UpdateFreeUseDataTask;
import unnamed.UpdateEvaluateDataTask;
import unnamed.UserEvaluateData;

public class AppConfigViewModel extends AndroidViewModel {
    /**
     * Taken from the static TableLiveDataHolder.instance, so every instance of this view model
     * holds the same object.
     */
    public final TableLiveDataHolder repository;
    @SuppressWarnings("StaticFieldLeak")
    public static      EvaluateShowPath             evaluateShowPath             = new EvaluateShowPath();
    @SuppressWarnings("StaticFieldLeak")
    public static      FreeUseRemoveWatermarkShowPath freeUseWatermarkShowPath   = new FreeUseRemoveWatermarkShowPath();
    public final LiveData<SettingItem> videoSettingsData;
    /** videoSettingsData under the other names its callers read. */
    public final LiveData<SettingItem> configLiveData, appConfigLiveData, settingLiveData, appConfig, liveData, settingItemLiveData;
    public final LiveData<UserEvaluateData> userEvaluateData;
    public final LiveData<FreeUseData> freeUseData, freeUseLiveData;
    public final  LiveData<EventData> eventData;
    public final  LiveData<List<NewVideoListData>> newVideoList;
    
    public AppConfigViewModel(@NonNull Application application) {
        super(application);
        AppDatabase database = ((App) application).getDatabase();
        // Checked again inside the lock so two view models built at the same moment cannot each
        // create a holder; only the first one's database is used.
        if (TableLiveDataHolder.instance == null) {
            synchronized (TableLiveDataHolder.class) {
                if (TableLiveDataHolder.instance == null) {
                    TableLiveDataHolder.instance = new TableLiveDataHolder(database);
                }
            }
        }
        repository = TableLiveDataHolder.instance;
        // One chained assignment, so all seven names refer to the same LiveData object and
        // observing any of them observes the same setting data.
        videoSettingsData = configLiveData = appConfigLiveData = settingLiveData = appConfig = liveData = settingItemLiveData = repository.configLiveData;
        userEvaluateData = repository.userEvaluateLiveData;
        freeUseData = freeUseLiveData = repository.freeUseLiveData;
        eventData = repository.eventLiveData;
        newVideoList = repository.videoListLiveData;
    }
    
    /**
     * Callers must check for null; once a value is loaded, the object returned is userEvaluateData
     * itself.
     */
    public LiveData<UserEvaluateData> getUserEvaluateLiveData() {
        //数据尚未加载时返回 null
        return (userEvaluateData == null || userEvaluateData.getValue() == null) ? null : userEvaluateData;
    }
    
    /**
     * The write happens later on the executor, so reading freeUseData right after this call can
     * still show the old value.
     */
    public void updateFreeUseData(FreeUseData newData) {
        ((App) getApplication()).helper.serialExecutor.execute(new UpdateFreeUseDataTask(this, newData));
    }

    public void updateFreeUse(FreeUseData newData) {
        updateFreeUseData(newData);
    }
    
    /**
     * 保存应用设置项到数据库
     */
    public void updateSetting(SettingItem settingItem) {
        ((App) getApplication()).helper.serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Room's runInTransaction makes the TransactionCallable's steps commit
                    // together or not at all.
                    repository.database.runInTransaction(new TransactionCallable(repository, settingItem));
                } catch (Exception e) {
                    // Exceptions are logged and dropped, so callers get no signal that the setting
                    // was not saved.
                    LogUtils.logException(e, TableLiveDataHolder.TAG);
                }
            }
        });
    }
    
    /** updateSetting under the other names its callers use. */
    public void updateSettings(SettingItem settingItem) { updateSetting(settingItem); }
    public void update(SettingItem settingItem) { updateSetting(settingItem); }
    public void updateAppConfig(SettingItem settingItem) { updateSetting(settingItem); }
    public void saveSettingItem(SettingItem settingItem) { updateSetting(settingItem); }
    public void saveSetting(SettingItem settingItem) { updateSetting(settingItem); }
    public void saveConfig(SettingItem settingItem) { updateSetting(settingItem); }

    /**
     * 应用视频录制配置项到录制控制器配置
     */
    public void applyVideoSettings(SettingItem settingItem) {
        // The returned object is changed field by field, and then this same reference is stored in
        // appStore.params.settings.
        RecordController.RecordSettings config = ScreenRecordManager.INSTANCE.getConfig();
        //  录制声音
        config.audioEnabled = settingItem.isRecordAudio;
        // The resolution step that follows turns a label such as "1080p" into a height of 1080; a
        // label in any other form throws NumberFormatException.
        config.rotation = settingItem.videoDirection;
        //  分辨率
        config.height = Integer.parseInt(settingItem.videoResolution.replace("p", ""));
        //  帧率
        String fpsText = settingItem.getMaxFpsText();
        String maxFpsLabel = getApplication().getResources().getString(R.string.galvonor_text_fps_max);
        String fpsValue;
        // The encoder query runs only when fpsText equals the localized max-FPS string exactly.
        if (fpsText.equals(maxFpsLabel)) {
            //  取编码器支持的最大帧率，超出范围时用 90
            MediaCodecInfo fpsCodecInfo = CodecUtils.findEncoder("video/avc");
            int maxFps;
            if (fpsCodecInfo == null) {
                maxFps = 90;
            } else {
                maxFps = fpsCodecInfo.getCapabilitiesForType("video/avc").getVideoCapabilities()
                        .getSupportedFrameRates().getUpper();
            }
            // The encoder's limit is capped at 90: an upper bound of 60 gives "60", 120 gives
            // "90", and a missing AVC encoder also gives 90.
            fpsValue = maxFps > 0 && maxFps < 90 ? String.valueOf(maxFps) : "90";
        } else if (maxFpsLabel.contains(" FPS")) {
            fpsValue = fpsText.replace(" FPS", "");
        } else {
            fpsValue = "90";
        }
        config.frameRate = Integer.parseInt(fpsValue);
        //  比特率
        String bitrateText = settingItem.getAutoText();
        int bitRate;
        // Known labels map to bits per second, e.g. "5 Mbps" to 5,000,000; any other text takes
        // the default branch.
        switch (bitrateText) {
            case "3 Mbps":
                bitRate = 3000000;
                break;
            case "4 Mbps":
                bitRate = 4000000;
                break;
            case "5 Mbps":
                bitRate = 5000000;
                break;
            case "8 Mbps":
                bitRate = 8000000;
                break;
            case "12 Mbps":
                bitRate = 12000000;
                break;
            default:
                //  视频码率
                bitRate = 12000000;
                MediaCodecInfo mediaCodecInfo = CodecUtils.findEncoder("video/avc");
                if (mediaCodecInfo != null) {
                    MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType("video/avc");
                    MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();
                    int max = videoCapabilities.getBitrateRange().getUpper();
                    // The encoder maximum replaces 12 Mbps only when it is not higher: a
                    // 10,000,000 cap gives 10,000,000, while a 20,000,000 cap keeps 12,000,000.
                    if (max <= 12000000) {
                        bitRate = max;
                    }
                }
                break;
        }
        config.bitRate = bitRate;
        //  录制mic声音
        config.muted = settingItem.isOpenUploadPic;
        //  关键帧间隔
        config.keyFrameInterval = settingItem.uploadMinDur == 0 ? config.keyFrameInterval : settingItem.uploadMinDur;
        
        ((App) getApplication()).appStore.params.settings = config;
    }
    
    /**
     * Queued the same way as updateFreeUseData, so the evaluation write runs after this method
     * returns.
     */
    public void updateEvaluateData(UserEvaluateData newData) {
        ((App) getApplication()).helper.serialExecutor.execute(new UpdateEvaluateDataTask(this, newData));
    }
    
}
