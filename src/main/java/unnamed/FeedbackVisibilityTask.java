/*
 * Shows or hides the issue and feedback toolbar items of the image fragment based on the
 * hide-switch string in the app config. Both items are hidden whenever that string contains the
 * titleTeamAndHelp key. Otherwise both are made visible again, but only if the issue item is
 * currently gone. A null config or a null switch string leaves the toolbar as it is.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.image.ImageFragment;

import java.util.Objects;

/*
 * 检测是否需要隐藏反馈中心功能
 * */
public final class FeedbackVisibilityTask implements Runnable {

  public final ImageFragment fragment;
  public final AppConfigEntity config;

  public FeedbackVisibilityTask(ImageFragment fragment, AppConfigEntity config) {
    this.fragment = fragment;
    this.config = config;
  }

  @Override
  public final void run() {
    ImageFragment fragment = this.fragment;
    AppConfigEntity config = this.config;
    Objects.requireNonNull(fragment);

    if(null != config) {
      String hideSetting;
      if(null != (hideSetting = config.getHidesSwitch())) {
        final View issueItem = fragment.binding.includedToolbar.toolbar.findViewById(R.id.issue);
        final View feedbackItem = fragment.binding.includedToolbar.toolbar.findViewById(R.id.setting_feedback);
        // 如果存在key值为"titleTeamAndHelp"的元素就隐藏“反馈”选项
        if(hideSetting.contains("titleTeamAndHelp")) {
          // 隐藏反馈中心和意见反馈布局收缩处理
          issueItem.setVisibility(View.GONE);
          feedbackItem.setVisibility(View.GONE);
        } else {
          // Restoring is keyed off the issue item alone, since this task always changes both items
          // together.
          if(issueItem.getVisibility() == View.GONE) {
            issueItem.setVisibility(View.VISIBLE);
            feedbackItem.setVisibility(View.VISIBLE);
          }
        }
      }
    }
  }
}
