/*
 * Handles a tap on one row of the crop-ratio list. It makes that row the adapter's selection and
 * passes the row's label through the adapter's listener chain to the video edit fragment, which
 * sets its crop view's aspect ratio from the label. Each instance is built for one adapter,
 * position and view holder. Tapping the row that is already selected does nothing.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.video.editor.VideoCropRatioAdapter;
import com.galvonor.screenrecorder.ui.video.editor.VideoEditFragment;

public final class CropRatioClickListener implements View.OnClickListener {
    public final VideoCropRatioAdapter adapter;
    public final int position;
    public final VideoCropRatioAdapter.RatioViewHolder holder;

    @Override
    public final void onClick(View view) {
        VideoCropRatioAdapter adapter = this.adapter;
        int position = this.position;
        VideoCropRatioAdapter.RatioViewHolder holder = this.holder;
        // Re-selecting the current row is ignored, so neither the fragment nor the list is
        // updated.
        if (position != adapter.selectedIndex) {
            adapter.selectedIndex = position;
            VideoCropRatioAdapter.RatioSelectListener listener = adapter.listener;
            if (listener != null) {
                String ratio = holder.textView.getText().toString();
                // The casts assume the adapter listener is an EditHolder and its listener a
                // VideoEditFragment.CropCallback; any other implementation throws
                // ClassCastException here.
                EditHolder.CropListener panelCallback = ((EditHolder) listener).listener;
                if (panelCallback != null) {
                    VideoEditFragment.CropCallback callback = (VideoEditFragment.CropCallback) panelCallback;
                    VideoEditFragment fragment = callback.this$0;
                    // The label is stored even if it equals none of the six ratio strings below,
                    // and in that case the crop view's ratio is left as it was.
                    fragment.cropRatio = ratio;
                    // Apply the aspect ratio matching the selected label
                    if (fragment.getString(R.string.galvonor_crop_ratio_free).equals(ratio)) {
                        // The free label turns the fixed ratio off instead of setting one.
                        fragment.binding.cropImage.setFixedAspectRatio(false);
                    } else if (fragment.getString(R.string.galvonor_crop_ratio_1b1).equals(ratio)) {
                        fragment.binding.cropImage.setAspectRatio(1, 1);
                    } else if (fragment.getString(R.string.galvonor_crop_ratio_9b16).equals(ratio)) {
                        fragment.binding.cropImage.setAspectRatio(9, 16);
                    } else if (fragment.getString(R.string.galvonor_crop_ratio_16b9).equals(ratio)) {
                        fragment.binding.cropImage.setAspectRatio(16, 9);
                    } else if (fragment.getString(R.string.galvonor_crop_ratio_4b3).equals(ratio)) {
                        fragment.binding.cropImage.setAspectRatio(4, 3);
                    } else if (fragment.getString(R.string.galvonor_crop_ratio_3b4).equals(ratio)) {
                        fragment.binding.cropImage.setAspectRatio(3, 4);
                    }
                }
            }
            // Runs for every new selection, even with no listener, so the rows rebind against the
            // new selectedIndex.
            adapter.notifyDataSetChanged();
        }
    }

    public CropRatioClickListener(VideoCropRatioAdapter adapter, int position,
                                  VideoCropRatioAdapter.RatioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
