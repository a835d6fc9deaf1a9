/*
 * Observer for an app config entity that reads the entity's hides switch string. For each keyword
 * the string contains, it posts TRUE to the matching hidden flag on the fragment's view model.
 * Flags are only ever set to TRUE here and never cleared. postValue lets this run off the main
 * thread. The vipFuntion keyword also sets vipFunctionHidden on the application's shared view
 * model.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.mine.MineViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class HintSwitchObserver implements Observer {
	public final MineFragment fragment;

	public HintSwitchObserver(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		MineFragment fragment = this.fragment;
		AppConfigEntity entity = (AppConfigEntity) t;
		MineViewModel viewModel = fragment.viewModel;
		// A missing view model fails with NullPointerException before anything is logged.
		Objects.requireNonNull(viewModel);
		BuglyLog.d("MineViewModel", "initHintButton()");
		// A null entity or an empty switch string leaves every flag untouched.
		if (entity != null && !TextUtils.isEmpty(entity.getHidesSwitch())) {
			String hidesSwitch = entity.getHidesSwitch();
			BuglyLog.d("MineViewModel", "initHintButton() : " + hidesSwitch);
			// Each check is an independent substring test, so keywords may appear in any order,
			// with any separator, and several may match at once.
			if (hidesSwitch.contains("vipFuntion")) {
				viewModel.hideVipFunction.postValue(Boolean.TRUE);
				((App) viewModel.getApplication()).shareViewModel.vipFunctionHidden = true;
			}
			if (hidesSwitch.contains("myEvaluate")) {
				viewModel.appMarketHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myFaq")) {
				viewModel.faqHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myFeedBack")) {
				viewModel.feedbackHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myIntroduce")) {
				viewModel.productIntroHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myItemRecordSetting")) {
				viewModel.settingsHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myTitleRecordSetting")) {
				viewModel.settingsTextHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myVip")) {
				viewModel.userInfoHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myQQTeam")) {
				viewModel.joinGroupHidden.postValue(Boolean.TRUE);
			}
			if (hidesSwitch.contains("myLogin")) {
				viewModel.loginHidden.postValue(Boolean.TRUE);
			}
		}
	}
}
