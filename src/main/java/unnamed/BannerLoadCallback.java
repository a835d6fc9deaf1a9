/*
 * Handles the result of a banner request for MainViewModel: on success it hands the loaded banner
 * entity to the view model's bannerData LiveData, and on failure it only logs the exception
 * message under the "MainViewModel" tag, leaving bannerData untouched.
 */
package unnamed;

import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

public class BannerLoadCallback extends AbstractResultCallback<BannerInfosEntity> {
    public final MainViewModel viewModel;

    public BannerLoadCallback(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override // unnamed.AbstractResultCallback
    public void onSuccess(BannerInfosEntity bannerInfosEntity) {
        BuglyLog.d("MainViewModel", "banner加载成功");
        // postValue can be called from a background thread and delivers the value to observers on
        // the main thread.
        this.viewModel.bannerData.postValue(bannerInfosEntity);
    }

    @Override // unnamed.AbstractResultCallback
    public void onError(ApiException exception) {
        BuglyLog.d("MainViewModel", LogUtils.builder("banner加载失败").append(exception.getMessage()).toString());
    }
}
