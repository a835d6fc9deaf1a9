/*
 * Receives the outcome of the config load for MainViewModel: a success logs and hands the
 * AppConfigEntity to configData, while a failure only logs the ApiException's message and leaves
 * configData unchanged.
 */
package unnamed;

import com.galvonor.screenrecorder.http.entity.AppConfigEntity;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

public class ConfigLoadCallback extends AbstractResultCallback<AppConfigEntity> {
    public final MainViewModel viewModel;

    public ConfigLoadCallback(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // unnamed.AbstractResultCallback
    public void onSuccess(AppConfigEntity appConfigEntity) {
        BuglyLog.d("MainViewModel", "config加载成功");
        // postValue lets this run off the main thread.
        this.viewModel.configData.postValue(appConfigEntity);
    }

    @Override // unnamed.AbstractResultCallback
    public void onError(ApiException exception) {
        BuglyLog.d("MainViewModel", "config加载失败" + exception.getMessage());
    }
}
