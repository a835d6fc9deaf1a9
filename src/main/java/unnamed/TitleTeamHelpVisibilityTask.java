/*
 * Shows or hides the toolbar's issue and setting-feedback views according to the config's hides
 * switch string; a null config or a null switch leaves both views unchanged.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.video.VideoFragment;

import java.util.Objects;

public final class TitleTeamHelpVisibilityTask implements Runnable {
  public final VideoFragment fragment;
  public final AppConfigEntity config;

  @Override
  public final void run() {
    VideoFragment fragment = this.fragment;
    AppConfigEntity config = this.config;
    
    // Throws NullPointerException if the task was built without a fragment, before the binding is
    // touched.
    Objects.requireNonNull(fragment);
    
    if (config != null) {
      // 配置不为空
      String hidesSwitch = config.getHidesSwitch();
      if (hidesSwitch != null) {
        // 显示隐藏不为空
        View titleTeam = fragment.binding6.toolbar.getRoot().findViewById(R.id.issue);
        View settingFeedback = fragment.binding6.toolbar.getRoot().findViewById(R.id.setting_feedback);
        if (hidesSwitch.contains("titleTeamAndHelp")) {
          titleTeam.setVisibility(View.GONE);
          settingFeedback.setVisibility(View.GONE);
        } else  if (titleTeam.getVisibility() == View.GONE){
          titleTeam.setVisibility(View.VISIBLE);
          settingFeedback.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  public TitleTeamHelpVisibilityTask(VideoFragment fragment, AppConfigEntity config) {
    this.fragment = fragment;
    this.config = config;
  }
}
