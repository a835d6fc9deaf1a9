/*
 * Handles a tap on one banner item: it reads the link from the banner data and chooses how to open
 * it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.galvonor.screenrecorder.ui.video.BannerImageAdapter;

import java.util.concurrent.TimeUnit;

/**
 * Banner tap. A Taobao link opens the installed Taobao app, with BannerJumpConsumer judging the
 * jump after 3 seconds; any other link goes to the adapter's openUrl.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final BannerImageAdapter adapter;
    public final int position;
    public final BannerInfosBean data;

    public BannerClickListener(BannerImageAdapter adapter, int position, BannerInfosBean data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        String url = data.getAdLink();
        // A banner whose link is null or empty does nothing when tapped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Both conditions must hold; a link that mentions taobao still goes to openUrl when the
        // Taobao app is not installed.
        if (url.contains("taobao") && AppUtils.isAppInstalled(adapter.context, "com.taobao.taobao")) {
            adapter.skipMessage = "跳转中";
            // The timer subscription is stored on the adapter and is started before the Taobao app
            // is opened.
            adapter.disposable = RxTimer.timer(3L, TimeUnit.SECONDS).subscribe(new BannerJumpConsumer(adapter));
            AppUtils.openInTaobao(adapter.context, url);
        } else {
            adapter.openUrl(view.getContext(), url);
        }
    }
}
