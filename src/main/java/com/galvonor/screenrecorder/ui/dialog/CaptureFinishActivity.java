/*
 * Shows the result of a finished capture: a thumbnail of the file at imagePath, buttons to open,
 * edit, share or delete it, and an optional banner. start puts the path and a media type into the
 * intent, and onCreate reads them back. Type 1 gets a saved-capture title; any other type shows a
 * play button and increments recordFinishCount in the user evaluation data. onClick routes each
 * button: open and edit start MainActivity and pass the path through one of four shareViewModel
 * fields chosen by button and type, share and delete pass the path on, and close may open the
 * rating dialog. Every branch finishes the activity.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.bridge.ShareViewModel;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.video.BannerImageAdapter;
import com.tencent.bugly.crashreport.BuglyLog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import unnamed.CaptureBannerListener;
import unnamed.HomeKeyReceiver;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.ShareHelper;
import unnamed.UserEvaluateData;

public class CaptureFinishActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CaptureFinishActivity.class.getSimpleName();

    public String imagePath;
    public int mediaType = 0;
    public ShareHelper shareManager;
    public Banner banner;
    public BannerImageAdapter bannerAdapter;
    public List<BannerInfosBean> banners = new ArrayList<>();
    public HomeKeyReceiver receiver;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an activity, for example a
     * service.
     */
    public static void start(Context context, String path, int mediaType) {
        Intent i = new Intent(context, CaptureFinishActivity.class);
        i.putExtra("EXTRA_IMAGE_PATH", path);
        i.putExtra("EXTRA_MEDIA_TYPE", mediaType);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_image:
            case R.id.iv_play:
                startActivity(new Intent(this, MainActivity.class));
                if (mediaType == 1) {
                    // Type 1 posts the path to stringLiveDataClass and any other type to
                    // stringLiveDataCatch; MainActivity is started before either value is set.
                    shareViewModel.stringLiveDataClass.setValue(imagePath);
                } else {
                    shareViewModel.stringLiveDataCatch.setValue(imagePath);
                    // For a video, the preview flag is set only when this is the first finished
                    // recording, that is, when the count is 1.
                    if (AppConfigViewModel.evaluateShowPath != null) {
                        if (appConfigViewModel.getUserEvaluateLiveData() != null) {
                            UserEvaluateData evaluate = appConfigViewModel.getUserEvaluateLiveData().getValue();
                            if (evaluate.recordFinishCount == 1) {
                                AppConfigViewModel.evaluateShowPath.setRecordFinishPreview(true);
                            }
                        }
                    }
                }
                finish();
                break;
            case R.id.iv_share:
                // Share hands the path to the helper and closes without starting MainActivity.
                shareManager.scanMedia(this, imagePath);
                finish();
                break;
            case R.id.iv_edit:
                startActivity(new Intent(this, MainActivity.class));
                if (mediaType == 1) {
                    shareViewModel.stringLiveDataFinal.setValue(imagePath);
                } else {
                    shareViewModel.stringLiveDataConst.setValue(imagePath);
                }
                finish();
                break;
            case R.id.iv_delete:
                // Delete passes the path to GlobalDeleteActivity in the extra "delete_path".
                Intent deleteIntent = new Intent(this, GlobalDeleteActivity.class);
                deleteIntent.putExtra("delete_path", imagePath);
                deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                deleteIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                deleteIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(deleteIntent);
                finish();
                break;
            case R.id.ib_close:
                // The rating dialog opens only for a video and only when the count is exactly 1,
                // that is, on closing after the first recording, and not once rated. The preview
                // flag is then cleared.
                if (mediaType != 1
                        && AppConfigViewModel.evaluateShowPath != null
                        && appConfigViewModel.getUserEvaluateLiveData() != null) {
                    UserEvaluateData evaluate = appConfigViewModel.getUserEvaluateLiveData().getValue();
                    if (evaluate.recordFinishCount == 1 && evaluate.allShow == 0) {
                        Intent i = new Intent(getApplicationContext(), EvaluateDialogActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        if (AppConfigViewModel.evaluateShowPath != null) {
                            if (evaluate.recordFinishCount == 1) {
                                AppConfigViewModel.evaluateShowPath.setRecordFinishPreview(false);
                            }
                        }
                    }
                }
                finish();
                break;
            // Any other clicked view only closes the activity.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_galvonor_activity_capture_finish);

        MainViewModel mainViewModel = getViewModel(MainViewModel.class);
        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired.
        receiver = new HomeKeyReceiver();
        HomeKeyReceiver.registerReceiver(this, receiver);
        imagePath = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
        // A missing extra defaults to 0, so the video branch is taken.
        mediaType = getIntent().getIntExtra("EXTRA_MEDIA_TYPE", 0);
        shareManager = ShareHelper.INSTANCE;
        BuglyLog.d(TAG, "imagePath : " + imagePath);
        if (mediaType == 1) {
            ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.galvonor_text_has_save_capture);
        } else {
            // 视频录制完成
            ImageView ivPlay = (ImageView) findViewById(R.id.iv_play);
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setOnClickListener(this);

            //录屏完成次数加一
            if (appConfigViewModel.getUserEvaluateLiveData() != null) {
                UserEvaluateData evaluate = appConfigViewModel.getUserEvaluateLiveData().getValue();
                // Incremented each time the activity is created for a type other than 1, so the
                // first finished recording makes the count 1, the value onClick checks; a second
                // one makes it 2, and both rating paths stay off.
                evaluate.recordFinishCount = (evaluate.recordFinishCount + 1);
                appConfigViewModel.updateEvaluateData(evaluate);
            }
        }

        //如果持续录制下一个，则不显示广告banner
        if (!shareViewModel.continueRecording) {
            banner = (Banner) findViewById(R.id.bn_video);

            ShareViewModel shareViewModel = this.shareViewModel;
            // The banner shows only when the banner info has a non-empty Banner_02 list; banners
            // is cleared before the copy, so it never holds entries twice.
            if (shareViewModel != null && shareViewModel.bannerInfo != null) {
                if (shareViewModel.bannerInfo.getBanner_02() != null) {
                    if (shareViewModel.bannerInfo.getBanner_02().size() != 0) {
                        if (banners != null) {
                            banners.clear();
                            banners.addAll(shareViewModel.bannerInfo.getBanner_02());
                            bannerAdapter = new BannerImageAdapter(banners, this, "视频录制完成");
                            // Taps on banner items go to a listener built on this activity.
                            bannerAdapter.listener = new CaptureBannerListener(this);
                            banner.setAdapter(bannerAdapter);
                            banner.setVisibility(View.VISIBLE);
                            findViewById(R.id.banner_divider).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        ImageView iv = (ImageView) findViewById(R.id.iv_video_image);
        ImageRequestBuilder requestBuilder = ImageLoader.with(iv).load(imagePath);
        requestBuilder.thumbnail(0.33f);
        ((ImageRequestBuilder) requestBuilder.build()).into(iv);

        // Every listed view routes to onClick; iv_play was wired above only for the video case.
        findViewById(R.id.ib_close).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        findViewById(R.id.iv_edit).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_video_image).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only when the banner was shown, hence the null check.
        if (bannerAdapter != null) {
            bannerAdapter.releaseResources();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

}
