/*
 * Panel for a video editor's background music: it inflates its layout, hands each control to a
 * small listener class that holds this view, and keeps the chosen path, trim range and volume in
 * fields. showEditDialog opens a reused EditAudioDialog seeded with earlier choices, and the
 * dialog's callback writes the new range and volume back, then calls setAudioPath to update the
 * label and edit button. Calls into the fragment go through listener, which must be a
 * VideoEditFragment.AudioEditCallback or the cast fails.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.EditAudioDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Locale;

/**
 * 编辑音频
 */
public class AudioEditView extends FrameLayout {
    public static final String TAG = AudioEditView.class.getSimpleName();
    public AudioEditListener listener;
    public AppCompatActivity activity;
    public TextView percentText;
    public TextView addMusicText;
    public SeekBar volumeSeekBar;
    public ImageButton editButton;
    public EditAudioDialog audioDialog;
    /**
     * -1 means no volume has been chosen yet, so the dialog keeps its own default.
     */
    public float volume = -1;
    /**
     * position and duration hold the start and end of the trim range returned by the dialog.
     */
    public long position;
    public long duration;
    public String audioPath;

    public AudioEditView(@NonNull Context context) {
        super(context);
        // The context must be an AppCompatActivity, because its fragment manager is used to show
        // the dialog.
        activity = (AppCompatActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_galvonor_view_edit_audio, this, true);
        percentText = view.findViewById(R.id.tv_audio_percent);
        addMusicText = view.findViewById(R.id.tv_add_music);
        // 返回
        ImageView backImg = view.findViewById(R.id.iv_text_back);
        backImg.setOnClickListener(new EditorCloseListener(this));
        addMusicText.setOnClickListener(new AddMusicClickListener(this));
        volumeSeekBar = view.findViewById(R.id.audio_seek_bar);
        //滑动进度条，调节音量大小
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        // The back image and this close button share the same behaviour.
        view.findViewById(R.id.ib_editor_close).setOnClickListener(new EditorCloseListener(this));
        view.findViewById(R.id.ib_editor_yes).setOnClickListener(new AudioEditConfirmClickListener(this));
        editButton = view.findViewById(R.id.ib_image_edit);
        editButton.setOnClickListener(new StickerClickListener(this));
    }

    public void showEditDialog(String path) {
        // Created once and reused, so values set on it persist between openings.
        if (audioDialog == null) {
            audioDialog = new EditAudioDialog();
        }
        // Only a valid range is passed on: position 2000 and duration 8000 give the dialog 2000 to
        // 8000, while duration 0 means nothing has been trimmed yet.
        if (duration != 0 && duration > position) {
            audioDialog.startPosition = position;
            audioDialog.endPosition = duration;
        }
        if (volume != -1) {
            audioDialog.volume = volume;
        }
        Bundle bundle = new Bundle();
        bundle.putString("audio_path", path);
        audioDialog.setArguments(bundle);
        audioDialog.listener = (audioPath, start, end, volume) -> {
            this.position = start;
            this.duration = end;
            this.volume = volume;
            setAudioPath(audioPath);
        };
        audioDialog.show(activity.getSupportFragmentManager(), "EditAudioDialog");
        if (listener != null) {
            // Playback is paused once the dialog is shown.
            VideoEditFragment fragment = ((VideoEditFragment.AudioEditCallback) listener).this$0;
            fragment.pausePlay();
        }
    }

    public void setAudioPath(String path) {
        BuglyLog.d(TAG, "音乐面板设置音乐path:" + path);
        this.audioPath = path;
        // Null or empty hides the edit button and leaves the label text as it was.
        if (!TextUtils.isEmpty(audioPath)) {
            editButton.setVisibility(VISIBLE);
            addMusicText.setText(FileUtils.getFileName(path));
        } else {
            editButton.setVisibility(GONE);
        }
    }

    public void setListener(AudioEditListener listener) {
        this.listener = listener;
    }

    /**
     * 设置音量百分比
     */
    public void setVolume(float volume) {
        // volume is a fraction: 0.75 shows 75% and sets progress 75, and the int cast truncates,
        // so 0.256 gives 25. The volume field itself is not updated here.
        percentText.setText(String.format(Locale.CHINA, "%d%%", (int) (volume * 100)));
        volumeSeekBar.setProgress((int) (volume * 100));
    }

    /**
     * 音频修改
     */
    public interface AudioEditListener {
    }
}
