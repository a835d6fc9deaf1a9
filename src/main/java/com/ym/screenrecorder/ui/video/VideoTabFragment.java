/*
 * Hosts a video tab and an image tab, and appends counts from MediaCountEvents to their titles.
 * The events arrive on the main thread through EventBus, registered in onCreate and unregistered
 * in onDestroy. Counts stay in pendingVideoCount and pendingImageCount, where -1 means none, and
 * onResume reapplies them. After view creation it observes the main view model's ad event and the
 * VIP info LiveData: non-VIP users get an ad request shown in the binding's ad container, while a
 * VIP update hides the container. An ActivityHelper registered with the activity is passed to the
 * view model on ad actions and unregistered in unbindHelper.
 */
package com.ym.screenrecorder.ui.video;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.ym.screenrecorder.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityHelper;
import unnamed.ActivityUtils;
import unnamed.AdRequest;
import unnamed.BaseTabFragment;
import unnamed.EventBusUtils;
import unnamed.ImageTabPage;
import unnamed.LogUtils;
import unnamed.MediaCountEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.StatsReporter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabPage;
import unnamed.VideoTabFragmentBinding;
import unnamed.VideoTabPage;
import unnamed.VideoTabViewModel;

public class VideoTabFragment extends BaseTabFragment {
    /**
     * -1 means no count received; refreshTabTitles leaves that tab's title alone while it holds
     * -1.
     */
    public int pendingVideoCount = -1;
    public int pendingImageCount = -1;
    public VideoTabFragmentBinding binding;
    public VideoTabViewModel viewModel;
    public ActivityHelper tabHelper;
    /**
     * Captured in setupTabs and null before then; onMessageEvent checks it before touching tabs.
     */
    public TabLayout tabLayout;

    public static VideoTabFragment newInstance() {
        return new VideoTabFragment();
    }

    @Override
    public void initTabTitles() {
        // Index 0 is videos and 1 is images, matching the page order in setupTabs.
        tabTitles = new String[]{
                getResources().getString(R.string.video_tab_my_video),
                getResources().getString(R.string.video_tab_my_image)
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so events can arrive before any view or tab layout exists; the
        // handler's null checks cover that case.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaCountEvent eventBean) {
        if (eventBean == null) return;
        if (eventBean.isVideo()) {
            // 视频数量更新
            if (!eventBean.isRecycleBin() && tabLayout != null && tabTitles != null) {
                pendingVideoCount = eventBean.getVideoCount();
                // A count of 12 yields the video title followed by "(12)".
                tabTitles[0] = getResources().getString(R.string.video_tab_my_video) + "(" + pendingVideoCount + ")";
                TabLayout.Tab tabAt = tabLayout.getTabAt(0);
                if (tabAt != null) {
                    tabAt.setText(tabTitles[0]);
                }
            }
        } else {
            // 图片数量更新
            pendingImageCount = eventBean.getImageCount();
            if (tabLayout != null && tabTitles != null) {
                tabTitles[1] = getResources().getString(R.string.video_tab_my_image) + "(" + pendingImageCount + ")";
                TabLayout.Tab tabAt = tabLayout.getTabAt(1);
                if (tabAt != null) {
                    tabAt.setText(tabTitles[1]);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies stored counts every time the fragment resumes.
        refreshTabTitles();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the base binding to be a VideoTabFragmentBinding; the ad code reads
        // adContainer from it.
        binding = (VideoTabFragmentBinding) getBinding();
        tabHelper = new ActivityHelper();
        // Paired with the unregister in unbindHelper.
        ActivityHelper.register(activity, tabHelper);

        // 观察广告显示请求
        getMainViewModel().showAdEvent.observe(getViewLifecycleOwner(), this::showAdIfNotVip);

        // 观察VIP信息变化
        com.pridelor.libbase.libvipinfo.VipInfoManager.getInstance().getVipInfoLiveData().observe(getViewLifecycleOwner(), this::onVipInfoChanged);
    }

    @Override
    public void setupTabs() {
        // Clearing first keeps repeated setup from duplicating pages; the add order fixes index 0
        // as videos and 1 as images.
        List<TabPage> list = getTabPages();
        list.clear();
        list.add(new VideoTabPage());
        list.add(new ImageTabPage());
        tabLayout = getTabLayout();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(VideoTabViewModel.class);
    }

    /**
     * 观察广告显示请求的回调方法
     *
     * @param showAd 是否显示广告
     */
    private void showAdIfNotVip(Boolean showAd) {
        // A false event returns early; only a true event checks VIP state.
        if (!showAd) return;

        // 检查是否为VIP用户
        VipInfoEntity vip = com.pridelor.libbase.libvipinfo.VipInfoManager.getInstance().getVipInfo();
        if (!vip.isVip) {
            showInterstitialAd();
        }
    }

    private void onVipInfoChanged(VipInfoEntity vipInfo) {
        // Null info is ignored. Every non-VIP emission requests an ad, including the current value
        // that LiveData delivers when observation starts.
        if (vipInfo != null) {
            if (vipInfo.isVip) {
                binding.adContainer.setVisibility(View.GONE);
            } else {
                showInterstitialAd();
            }
        }
    }

    public void showInterstitialAd() {
        // Returns before any binding access when the activity is invalid.
        if (ActivityUtils.isInvalid(activity)) {
            return;
        }
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .setAdType(3)
                .setLoadListener(new AdRequest.LoadListener() {
                    @Override
                    public void onLoadSuccess() {
                        // The container becomes visible only after a successful load.
                        binding.adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadError(int errorCode, String errorMsg) {

                    }
                })
                .setAdListener(new AdRequest.AdListener() {
                    @Override
                    public void onShowSuccess() {
                        LogUtils.d("showSuccess");
                        // 曝光埋点
                        StatsReporter.getInstance().reportShow(VideoTabFragment.this.activity,
                                StatsReporter.EVENT_AD_SHOW);
                    }

                    @Override
                    public void onAdComplete() {
                    }

                    @Override
                    public boolean onAdAction(int errorCode, String errorMsg) {
                        // Reports errorCode + 1 as a string, so code 0 is reported as "1". The
                        // view model then gets the message and the tab helper, and returning true
                        // reports the action as handled.
                        StatsReporter.getInstance().reportAction(VideoTabFragment.this.activity, (errorCode + 1) + "",
                                StatsReporter.EVENT_AD_ACTION);
                        viewModel.handleAdAction(errorMsg, tabHelper);
                        return true;
                    }

                    @Override
                    public void onShowError(int errorCode, String errorMsg) {
                        LogUtils.d("showError:" + errorCode + errorMsg);
                    }

                    @Override
                    public void adClose() {
                        LogUtils.d("adClose");
                    }
                }).build();
        adRequest.show(activity, binding.adContainer);
    }

    /**
     * Visible only when asked and the user is not VIP; every other combination hides the
     * container.
     */
    public void updateBannerVisibility(boolean shouldShow) {
        if (shouldShow && !com.pridelor.libbase.libvipinfo.VipInfoManager.getInstance().getVipInfo().isVip) {
            binding.adContainer.setVisibility(View.VISIBLE);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void unbindHelper(String... tags) {
        super.unbindHelper(tags);
        // Only unregisters a helper created in onViewCreated.
        if (tabHelper != null) {
            ActivityHelper.unregister(activity, tabHelper);
        }
    }

    @Override
    public int getTabLayoutResId() {
        return R.layout.mabu_video_tab_fragment;
    }

    /**
     * Reads the tab layout from getTabLayout() rather than the cached field. Each tab is retitled
     * only when its count is not -1; a pending image count of 3 yields the image title followed by
     * "(3)".
     */
    public final void refreshTabTitles() {
        final TabLayout tabs = getTabLayout();
        if (pendingVideoCount != -1 && tabs != null && tabTitles != null) {
            tabTitles[0] = getResources().getString(R.string.video_tab_my_video) + "(" + pendingVideoCount + ")";
            TabLayout.Tab tabAt = tabs.getTabAt(0);
            if (tabAt != null) {
                tabAt.setText(tabTitles[0]);
            }
        }
        if (pendingImageCount != -1 && tabs != null && tabTitles != null) {
            tabTitles[1] = getResources().getString(R.string.video_tab_my_image) + "(" + pendingImageCount + ")";
            TabLayout.Tab tabAt = tabs.getTabAt(1);
            if (tabAt != null) {
                tabAt.setText(tabTitles[1]);
            }
        }
    }
}
