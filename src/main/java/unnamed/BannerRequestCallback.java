/*
 * Types a ServiceMethod so that it unwraps a QApiResult into its BannerInfosEntity; only the
 * callback is passed to the superclass.
 */
package unnamed;

import com.galvonor.screenrecorder.http.QApiResult;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;
import com.galvonor.screenrecorder.ui.MainViewModel;

/**
 * Reply of /screencorder/bannerInfo: a QApiResult carrying the banners.
 */
public final class BannerRequestCallback extends ServiceMethod<QApiResult<BannerInfosEntity>, BannerInfosEntity> {

    public BannerRequestCallback(MainViewModel viewModel, BannerLoadCallback callback) {
        super(callback);
    }
}
