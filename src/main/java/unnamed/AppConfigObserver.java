/*
 * Listens for app config updates and posts a task built from the fragment and the new config onto
 * the video fragment's toolbar root, so the work runs from that view's message queue.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.video.VideoFragment;

public final class AppConfigObserver implements Observer {
    public final VideoFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        VideoFragment videoFragment = this.fragment;
        // The cast assumes every emitted value is an AppConfigEntity; any other type throws
        // ClassCastException.
        AppConfigEntity appConfigEntity = (AppConfigEntity) obj;
        videoFragment.binding6.toolbar.getRoot().post(new TitleTeamHelpVisibilityTask(videoFragment, appConfigEntity));
    }

    public AppConfigObserver(VideoFragment fragment) {
        this.fragment = fragment;
    }
}
