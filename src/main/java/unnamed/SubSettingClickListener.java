/*
 * Forwards a click on a sub-setting row to the owning StyledPlayerControlView, passing the row's
 * adapter position as read at click time.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class SubSettingClickListener implements View.OnClickListener {
    public final StyledPlayerControlView.SubSettingViewHolder holder;

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView.SubSettingViewHolder holder = this.holder;
        holder.this$0.onSubSettingViewClicked(holder.getAdapterPosition());
    }

    public SubSettingClickListener(StyledPlayerControlView.SubSettingViewHolder subSettingViewHolder) {
        this.holder = subSettingViewHolder;
    }
}
