/*
 * Observes setting items for the record screen. Each non-null item is passed to the app config
 * view model, then turned into four display strings (direction, quality, frame rate and countdown)
 * that are posted to the record view model.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.record.RecordFragment;

import java.util.Objects;

/**
 * 设置更改，更新界面
 * @see RecordFragment
 */
public final class RecordConfigObserver implements Observer {
    /**
     * The record screen whose view models this observer updates.
     */
    public final RecordFragment fragment;

    public RecordConfigObserver(RecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The field is copied to a local and checked for null before use.
        RecordFragment fragment = this.fragment;
        SettingItem settingItem = (SettingItem) obj;
        Objects.requireNonNull(fragment);
        // A null value is ignored, so the screen keeps its previous texts.
        if (settingItem != null) {
            fragment.appConfigViewModel.updateSetting(settingItem);
            MutableLiveData<String> directionText = fragment.recordViewModel.direction;
            // 1 为竖屏，2 为横屏，其他为自动
            directionText.postValue(fragment.getString(R.string.galvonor_text_tab_record_video_direction,
            settingItem.videoDirection != 1 ? settingItem.videoDirection != 2 ? fragment.getString(R.string.galvonor_auto) :
            fragment.getString(R.string.galvonor_landscape) : fragment.getString(R.string.galvonor_portrait)));
            // postValue hands each value to the main thread, so observers see these texts after
            // onChanged returns. Posts made before delivery collapse to the last one.
            fragment.recordViewModel.quality.postValue(fragment.getString(R.string.galvonor_text_tab_record_video_quality,
            settingItem.getAutoText()));
            fragment.recordViewModel.fps.postValue(fragment.getString(R.string.galvonor_text_tab_record_video_fps,
            settingItem.getMaxFpsText()));
            fragment.recordViewModel.countdown.postValue(fragment.getString(R.string.galvonor_text_tab_record_count_down,
            settingItem.getCountDownText()));
        }
    }
}
