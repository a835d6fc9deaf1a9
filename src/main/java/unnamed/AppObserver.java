package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

public final class AppObserver implements Observer {
    public final App app;

    public AppObserver(App app) {
        this.app = app;
    }

    @Override
    public final void onChanged(Object obj) {
        App app = this.app;
        // obj must be a non-null Boolean. True adds the recording menu only when isPaintCheck is
        // enabled; false removes the top ball.
        if (((Boolean) obj).booleanValue()) {
            if (app.floatingWindow != null) {
                SettingItem value = app.appConfigViewModel.configLiveData.getValue();
                if (value != null && value.isPaintCheck) {
                    app.floatingWindow.addRecordingMenu();
                }
            }
        } else if (app.floatingWindow != null) {
            app.floatingWindow.removeTopBall();
        }
    }
}
