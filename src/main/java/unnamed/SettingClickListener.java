/*
 * Click listener for one settings row of the ExoPlayer StyledPlayerControlView; it reports the
 * row's current adapter position to the outer control view.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class SettingClickListener implements View.OnClickListener {
        public final  StyledPlayerControlView.SettingViewHolder holder;

    public SettingClickListener(StyledPlayerControlView.SettingViewHolder settingViewHolder) {
        this.holder = settingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition can be NO_POSITION (-1) while the adapter is updating, and that value
        // is passed on unchanged.
        holder.this$0.onSettingViewClicked(holder.getAdapterPosition());
    }
}
