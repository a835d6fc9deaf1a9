/*
 * Builds the audio-source rows for a settings screen and publishes them as one list through
 * LiveData, with one row for each entry of TITLES.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio sources offered for the recordings, the current one selected; the system sound needs
 * VIP.
 */
public class AudioConfigViewModel extends AndroidViewModel {
    /**
     * Indexed by audio type, so the order must match the type numbers; AudioSourceDialog reads the
     * same array for its rows.
     */
    public static final int[] TITLES = {R.string.record_audio_type_mute, R.string.record_audio_type_mic,
            R.string.record_audio_type_internal, R.string.record_audio_type_mic_internal};
    public final MutableLiveData<List<RecordAudioSettingBean>> audioItems = new MutableLiveData<>();

    public AudioConfigViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Rebuilds all rows on each call and replaces the whole LiveData value, which must happen on
     * the main thread. An audioType outside 0 to 3 leaves no row selected.
     */
    public void setAudioSource(int audioType) {
        List<RecordAudioSettingBean> items = new ArrayList<>();
        for (int type = 0; type < TITLES.length; type++) {
            RecordAudioSettingBean bean = new RecordAudioSettingBean();
            bean.setTitle(getApplication().getString(TITLES[type]));
            bean.setRecordAudioType(type);
            // Types 2 and 3 get the VIP tag, the same types AudioSourceDialog refuses to non-VIP
            // users.
            bean.setShowVipTag(type >= 2);
            bean.setSelected(type == audioType);
            items.add(bean);
        }
        audioItems.setValue(items);
    }
}
