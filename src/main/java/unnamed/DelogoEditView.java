/*
 * Inflates the delogo editing panel into this frame and gives the close button, delogo button and
 * play button their own click handlers, each holding this view. The watermark listener is supplied
 * later through the setter and kept for those handlers to reach.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.galvonor.screenrecorder.en.R;

public class DelogoEditView extends FrameLayout {

    public ImageButton playButton;
    public WatermarkClickListener listener;

    public DelogoEditView(@NonNull Context context) {
        super(context, null, 0);

        // With attachToRoot true the layout becomes a child of this frame, so the lookups below
        // search the panel's own views.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_galvonor_edit_delogo, this, true);

        view.findViewById(R.id.ib_editor_close)
                .setOnClickListener(new DelogoCloseListener(this));
        view.findViewById(R.id.tv_delogo_bt).setOnClickListener(new DelogoClickListener(this));
        // The play button is kept in a field so its state can be changed after construction.
        playButton = view.findViewById(R.id.ib_editor_play);
        playButton.setOnClickListener(new ImageButtonClickListener(this));
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnAddWatemarkClickListener(WatermarkClickListener listener) {
        this.listener = listener;
    }


    public interface WatermarkClickListener {
    }
}
