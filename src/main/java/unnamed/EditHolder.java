/*
 * Inflates the crop layout into itself, fills a horizontal list with ratio labels and icons, and
 * wires its buttons to the fragment's crop callback. Ratio selections come from the adapter to
 * this holder as its RatioSelectListener. setCropRatioType and setPlaySelect let the fragment
 * mirror its own state in the panel.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoCropRatioAdapter;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

/**
 * The crop panel: a list of crop ratios with close, play and confirm buttons.
 */
public class EditHolder extends FrameLayout implements VideoCropRatioAdapter.RatioSelectListener {
    /**
     * Must be a VideoEditFragment.CropCallback, because the close button casts it to that type.
     */
    public CropListener listener;
    public ImageButton button;
    public VideoCropRatioAdapter adapter;

    public EditHolder(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_galvonor_edit_crop, this, true);
        // Labels and icons are parallel arrays: index 0 is the free ratio, and the same index in
        // both describes one entry.
        String[] ratios = {context.getString(R.string.galvonor_crop_ratio_free), context.getString(R.string.galvonor_crop_ratio_1b1),
                context.getString(R.string.galvonor_crop_ratio_9b16), context.getString(R.string.galvonor_crop_ratio_16b9),
                context.getString(R.string.galvonor_crop_ratio_4b3), context.getString(R.string.galvonor_crop_ratio_3b4)};
        int[] icons = {R.mipmap.ic_galvonor_crop_free, R.mipmap.ic_galvonor_crop_1b1, R.mipmap.ic_galvonor_crop_9b16,
                R.mipmap.ic_galvonor_crop_16b9, R.mipmap.ic_galvonor_crop_4b3, R.mipmap.ic_galvonor_crop_3b4};
        adapter = new VideoCropRatioAdapter(context, ratios, icons);
        // Setting the adapter's listener to this holder routes ratio selections here.
        adapter.listener = this;
        RecyclerView list = view.findViewById(R.id.rc_list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        view.findViewById(R.id.ib_editor_close).setOnClickListener(v -> {
            // Without a listener, the close button does nothing.
            if (listener != null) {
                ((VideoEditFragment.CropCallback) listener).fragment.resetUi();
            }
        });
        // The play button's selected state is the play indicator that setPlaySelect sets.
        button = view.findViewById(R.id.ib_editor_play);
        button.setOnClickListener(new CropPlayToggleClickListener(this));
        view.findViewById(R.id.ib_editor_yes).setOnClickListener(new VideoEditClickListener(this));
    }

    /**
     * Marks the ratio whose label equals the given one.
     */
    public void setCropRatioType(String ratio) {
        // Compares against the adapter's labels, so the argument must be one of the localized
        // label strings. An unknown label keeps the previous selection, and the list is redrawn
        // anyway.
        for (int i = 0; i < adapter.ratioTexts.length; i++) {
            if (adapter.ratioTexts[i].equals(ratio)) {
                adapter.selectedIndex = i;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setListener(CropListener listener) {
        this.listener = listener;
    }

    public void setPlaySelect(boolean play) {
        button.setSelected(play);
    }

    /**
     * An empty marker type; callers reach the fragment by casting.
     */
    public interface CropListener {
    }
}
