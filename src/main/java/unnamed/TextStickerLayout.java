/*
 * A frame layout that inflates the subtitle editing panel: time labels, a play toggle, confirm and
 * add buttons, and a section seek bar. Each of their click and seek handlers is a separate class
 * that holds this layout. Text stickers live in textStickerViews, and a sticker at index i is
 * shown as section i + 1 on the seek bar. showTextEditDialog opens the text dialog and wires the
 * sticker's edit, delete and select callbacks. setVideoPath reads the duration on a background
 * executor and hands the result to the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.dialog.AddTextDialog;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;
import com.galvonor.screenrecorder.view.videorange.SectionSeekLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextStickerLayout extends FrameLayout {
	public static final String TAG = TextStickerLayout.class.getSimpleName();
	public SectionSeekLayout seekLayout;
	public TextStickerLayoutListener listener;
	//点击暂停按钮
	public ImageButton playButton;

	public TextView currentTimeView;
	public TextView endTimeView;

	public String videoPath;
	public AppCompatActivity activity;
	public int pendingIndex;
	public CopyOnWriteArrayList<StickerView> textStickerViews;
	public int selectionIndex;

	public TextStickerLayout(@NonNull Context context) {
		super(context);
		// The context must be an AppCompatActivity; its fragment manager is used later to show the
		// text dialog.
		this.activity = (AppCompatActivity) context;
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View content = layoutInflater.inflate(R.layout.layout_galvonor_edit_sub_title, this, true);

		endTimeView = content.findViewById(R.id.tv_end_time);
		currentTimeView = content.findViewById(R.id.tv_current_time);

		content.findViewById(R.id.ib_editor_yes).setOnClickListener(new EditDoneClickListener(this));
		playButton = content.findViewById(R.id.ib_text_play);
		playButton.setOnClickListener(new VideoPlayToggleClickListener(this));
		seekLayout = content.findViewById(R.id.thumb_line_view);
		seekLayout.setOnSectionSeekListener(new SectionSeekHandler(this));
		content.findViewById(R.id.ib_add_sub_title).setOnClickListener(new CenterClickListener(this));
	}

	public final void showTextEditDialog(final StickerView stickerView) {
		final AddTextDialog textDialog = new AddTextDialog();
		// The dialog is prefilled only for a sticker already in the list whose trimmed text is
		// non-empty; a new sticker opens with an empty dialog.
		if (textStickerViews != null && textStickerViews.contains(stickerView)) {
			String text = stickerView.getmText().trim();
			if (!TextUtils.isEmpty(text)) {
				textDialog.initialText = text;
			}
		}

		textDialog.textListener = new TextAddedListener(this, stickerView);
		// A new operate listener is set every time the dialog is shown, replacing the sticker's
		// previous one.
		stickerView.setOnStickerOperateListener(new StickerOperateListener() {
			@Override
			public void onEditClicked(StickerView stickerView) {
				BuglyLog.d(TAG, "onEditClicked");
				showTextEditDialog(stickerView);
			}

			@Override
			public void onDeleteClicked(StickerView sv) {
				BuglyLog.d(TAG, "onDeleteClicked");
				// The list is created lazily so the contains check below cannot hit null; a fresh
				// empty list means no seek section is removed.
				if (textStickerViews == null) {
					textStickerViews = new CopyOnWriteArrayList<>();
				}
				TextStickerLayoutListener listener = TextStickerLayout.this.listener;
				if (TextStickerLayout.this.listener != null) {
					// The listener must be a VideoEditFragment.TimelineListener or this cast
					// throws. Errors while removing the sticker from the fragment's controls
					// layout are only logged.
					VideoEditFragment.TimelineListener fragment = (VideoEditFragment.TimelineListener) listener;
					try {
						fragment.fragment.binding.controlsLayout.removeView(sv);
					} catch (Exception e) {
						LogUtils.logException(e, LogUtils.newMessage("onTextDeleted : "), VideoEditFragment.TAG);
					}
				}
				if (textStickerViews.contains(sv)) {
					int indexOf = textStickerViews.indexOf(sv);
					String text;
					if (indexOf != -1) {
						text = textStickerViews.get(indexOf).getmText();
						BuglyLog.d(TAG, LogUtils.newMessage("删除 : ").append(text).toString());
						ArrayList list = new ArrayList();
						// A sticker at index 0 maps to seek section 1, matching the id used in
						// startSeek3.
						int id = indexOf + 1;
						list.add(id);
						Objects.requireNonNull(TextStickerLayout.this);
						if (!list.isEmpty()) {
							SectionSeekLayout sectionSeek = seekLayout;
							Objects.requireNonNull(sectionSeek);
							for (int i = 0; i < list.size(); i++) {
								int sectionId = (Integer) list.get(i);
								// Looking up an id with no section returns null, and that id is
								// skipped.
								SectionSeekLayout.SectionInfo sectionInfo = sectionSeek.m_sectionInfos.get(sectionId);
								if (sectionInfo != null) {
									text = SectionSeekLayout.logTag;
									BuglyLog.d(text, LogUtils.newMessage((String) "删除 : ").append((Object) sectionInfo.m_view.getText()).toString());
									sectionSeek.m_sectionContainer.removeView((View) sectionInfo.m_view);
									sectionSeek.m_sectionInfos.remove(sectionId);
									sectionSeek.m_sectionInfos.delete(sectionId);
								}
							}

							// After a deletion, the section tools are hidden so that they do not
							// point at a section that is gone.
							if (sectionSeek.m_sectionTools.getVisibility() == VISIBLE) {
								sectionSeek.m_sectionTools.setVisibility(INVISIBLE);
							}
						}
					}
				}
			}

			@Override
			public void onStickerSelected(StickerView selectedView) {
				BuglyLog.d(TAG, "onStickerSelected");
				if (textStickerViews != null) {
					// The index is taken for the sticker this dialog was opened with. For example,
					// index 2 seeks section 3 with that sticker's text.
					int indexOf = textStickerViews.indexOf(stickerView);
					if (indexOf != -1) {
						startSeek3(indexOf + 1, stickerView.getmText());
					}
				}
				hideOtherHelpBoxes(selectedView);
			}
		});
		textDialog.show(activity.getSupportFragmentManager(), "AddTextDialog");
	}

	/**
	 * 隐藏剩余文字贴纸的边框
	 *
	 * @param stickerView 当前文字贴纸
	 */
	public final void hideOtherHelpBoxes(StickerView stickerView) {
		// Stickers are matched by reference, so only the given view keeps its help box.
		if (this.textStickerViews == null || stickerView == null) {
			return;
		}
		for (StickerView tagView : textStickerViews) {
			if (stickerView == tagView) {
				continue;
			}
			tagView.setShowHelpBox(false);
		}
	}

	public CopyOnWriteArrayList<StickerView> getTextStickerViews() {
		return textStickerViews;
	}

	public SectionSeekLayout getmSectionSeekLayout() {
		return seekLayout;
	}

	/**
	 * 更新文字内容并定位
	 */
	public void startSeek3(int id, String text) {
		BuglyLog.d(TAG, "startSeek() " + "id : " + id);
		BuglyLog.d(TAG, "startSeek() " + "text : " + text);

		// The seek layout does the work, using the 1-based section id.
		seekLayout.startSeek2(id, text);
	}

	public void setSeekDuration(long duration) {
		String format = TimeFormatter.format(duration);
		endTimeView.setText(format);
	}

	public void setCurrentTime(long time) {
		// The label is set only when the formatted time changes, so repeated calls within the same
		// displayed value do nothing.
		if (!currentTimeView.getText().toString().equals(TimeFormatter.format(time))) {
			currentTimeView.setText(TimeFormatter.format(time));
		}
	}

	public void setListener(TextStickerLayoutListener listener) {
		this.listener = listener;
	}

	public void setPlaySelect(boolean selected) {
		playButton.setSelected(selected);
	}

	public void setTextStickerViews(CopyOnWriteArrayList<StickerView> textStickerViews) {
		this.textStickerViews = textStickerViews;
	}

	/**
	 * 获取视频时长
	 */
	public void setVideoPath(final String path) {
		videoPath = path;
		// An empty path is stored, but no duration is loaded.
		if (!TextUtils.isEmpty(path)) {
			App application = (App) getContext().getApplicationContext();
			AppExecutors executors = application.helper;
			// The metadata read runs on the serial executor, keeping it off the main thread.
			// VideoLoadRunnable is then posted to the main-thread executor with the duration and
			// the captured path.
			executors.serialExecutor.execute(new Runnable() {
				@Override
				public void run() {
					long duration =
							VideoMetadataUtil.getVideoDuration(getContext(), videoPath);
					App application = (App) getContext().getApplicationContext();
					AppExecutors executors = application.helper;
					executors.mainThreadExecutor.execute(new VideoLoadRunnable(TextStickerLayout.this, duration, path));
				}
			});
		}
	}

	public interface TextStickerLayoutListener {

	}
}
