/*
 * On each emitted value, records in the view model whether jumping away from the app worked. It
 * then disposes the pending jump subscription and logs the result to Bugly.
 */
package unnamed;

import com.galvonor.screenrecorder.ui.MainViewModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class SkipResultConsumer implements Consumer2 {


    public SkipResultConsumer(MainViewModel mainViewModel, HomeKeyReceiver homeKeyReceiver) {
        this.viewModel = mainViewModel;
        this.params = homeKeyReceiver;
    }

    public final MainViewModel viewModel;
    public final HomeKeyReceiver params;

    @Override
    public final void accept(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        HomeKeyReceiver homeKeyReceiver = this.params;
        Long it = (Long) obj;
        Objects.requireNonNull(mainViewModel);
        // Success needs a receiver that saw no home press and an app that is no longer in the
        // foreground. A null receiver or a home press counts as failure.
        if (homeKeyReceiver != null && !homeKeyReceiver.homePressed) {
            if (!AppUtils.isAppForeground(mainViewModel.getApplication())) {
                mainViewModel.jumpStateText = "跳转成功";
            } else {
                mainViewModel.jumpStateText = "跳转失败";
            }
        } else {
            mainViewModel.jumpStateText = "跳转失败";
        }
        mainViewModel.getApplication();
        Disposable disposable = mainViewModel.jumpDisposable;
        // Nulling the field after disposing means a repeated call skips disposal.
        if (disposable != null) {
            disposable.dispose();
            mainViewModel.jumpDisposable = null;
        }
        BuglyLog.d("MainViewModel", mainViewModel.jumpStateText);
    }
}
