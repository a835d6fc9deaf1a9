/*
 * Applies the app config to the tool fragment's toolbar, hiding or restoring the issue and
 * feedback entries. A null config or a null hidesSwitch leaves the toolbar untouched.
 */
package unnamed;

import android.view.View;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.tool.ToolFragment;

public final class HideTeamHelpTask implements Runnable {
    public final ToolFragment fragment;
    public final AppConfigEntity config;

    public HideTeamHelpTask(ToolFragment toolFragment, AppConfigEntity appConfigEntity) {
        this.fragment = toolFragment;
        this.config = appConfigEntity;
    }

    @Override
    public final void run() {
        ToolFragment fragment = this.fragment;
        AppConfigEntity config = this.config;
        if (config != null) {
            String hidesSwitch = config.getHidesSwitch();
            if (hidesSwitch != null) {
                View issueView = fragment.binding5.toolbarBinding.toolbar.findViewById(R.id.issue);
                View feedbackView = fragment.binding5.toolbarBinding.toolbar.findViewById(R.id.setting_feedback);
                // 根据配置隐藏或恢复问题反馈入口
                if (hidesSwitch.contains("titleTeamAndHelp")) {
                    issueView.setVisibility(8);
                    feedbackView.setVisibility(8);
                } else if (issueView.getVisibility() == 8) {
                    issueView.setVisibility(0);
                    feedbackView.setVisibility(0);
                }
            }
        }
    }
}
