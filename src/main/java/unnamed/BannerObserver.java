/*
 * Lifecycle Observer that copies each non-null BannerInfosEntity it receives into the bannerInfo
 * field of the MainActivity's ShareViewModel, once that view model is set.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;

public final class BannerObserver implements Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object t) {
        // A non-null value of any other type throws ClassCastException here.
        BannerInfosEntity bannerEntity = (BannerInfosEntity) t;
        ShareViewModel shareViewModel = this.activity.shareViewModel;
        if (shareViewModel != null && bannerEntity != null) {
            shareViewModel.bannerInfo = bannerEntity;
        }
    }

    public BannerObserver(MainActivity mainActivity) { this.activity = mainActivity;
    }
}
