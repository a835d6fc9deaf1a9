/*
 * Dialog-style activity whose behaviour depends on the "type" extra: "record" runs a chain of
 * permission checks and then shows a resolution picker, while any other value shows a join-VIP
 * panel. The chain goes from notifications to background popups to overlays. Each missing
 * permission opens a PermissionPublicDialog that finishes the activity when dismissed, and
 * onActivityResult and onRestart re-enter the chain. Once every check passes, showRecordDialog
 * starts the floating menu and preselects a resolution from the stored config. performAction runs
 * the action for the type, and onDestroy reports results back through shareViewModel.
 */
package com.galvonor.screenrecorder.ui.joinvip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.App;
import com.galvonor.screenrecorder.databinding.LayoutGalvonorActivityJoinVipLayoutBinding;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.galvonor.screenrecorder.service.FloatMenuService;
import com.galvonor.screenrecorder.service.ForegroundNotificationService;
import com.galvonor.screenrecorder.ui.dialog.PermissionPublicDialog;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.BackPermissionListener;
import unnamed.CheckBoxToggleListener;
import unnamed.FinishClickListener;
import unnamed.FreeUseData;
import unnamed.JoinVipBackClickListener;
import unnamed.JoinVipButtonClickListener;
import unnamed.JoinVipClickListener;
import unnamed.JoinVipPermissionCallback;
import unnamed.LogUtils;
import unnamed.PermissionUtils;
import unnamed.ResolutionSelectClickListener;
import unnamed.SettingItem;
import unnamed.ToastUtil;
import unnamed.VipActionClickListener;
import unnamed.VipClickListener;
import unnamed.VipPermissionCallback;
import unnamed.XiaomiPermissionChecker;

public class JoinVipDialogActivity extends BaseActivity {

    public static final String TAG = JoinVipDialogActivity.class.getSimpleName();
    public LayoutGalvonorActivityJoinVipLayoutBinding binding;

    public String[] resolutions;
    public String type;
    public View dialogView;
    public JoinVipAdapter resolutionAdapter;
    public View recordLayout;
    public boolean resumeRecheck = false;
    public boolean rewardAdShown = false;
    public TextView notTipsText;
    public CheckBox notTipsCheck;

    public boolean compressDone = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity, such as the application
     * context that performAction passes in.
     */
    public static void launch(Context ctx, String type) {
        Intent i = new Intent(ctx, JoinVipDialogActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("type", type);
        ctx.startActivity(i);
    }

    /**
     * This is the second step of the permission chain. It hands the prompt's action to
     * BackPermissionListener and finishes the activity if the prompt is dismissed. Only when the
     * popup permission is already granted does it move on to showRecordDialog.
     */
    public final void ensureBackPermission() {
        if (!XiaomiPermissionChecker.hasBackgroundPopupPermission(this)) {
            PermissionPublicDialog permissionCallback = PermissionPublicDialog.newInstance2("BACK");
            permissionCallback.actionListener = new BackPermissionListener(this);
            permissionCallback.dismissListener = this::finish;
            permissionCallback.show(getSupportFragmentManager(), "BackPermissionDialog");
        } else {
            showRecordDialog();
        }
    }


    /**
     * Reveals the join panel and sets a title image for each known type; an unknown or null type
     * keeps the layout's default image. The red highlight in each hint is applied only when the
     * highlight text is found inside the full string.
     */
    public final void bindJoinView(String type) {
        dialogView = binding.joinVipBinding.root;
        View tv_join_view = dialogView.findViewById(R.id.tv_join_view);
        tv_join_view.setVisibility(View.VISIBLE);
        if ("compress".equals(type)) {
            ImageView iv_title = dialogView.findViewById(R.id.iv_title);
            iv_title.setImageResource(R.mipmap.ic_galvonor_vip_dialog_title);
        } else if ("record".equals(type)) {
            ImageView iv_title = dialogView.findViewById(R.id.iv_title);
            iv_title.setImageResource(R.mipmap.ic_galvonor_dialog_resolution_vip_icon);
        } else if ("watermark".equals(type)) {
            ImageView iv_title = dialogView.findViewById(R.id.iv_title);
            iv_title.setImageResource(R.mipmap.ic_galvonor_dialog_watermark_vip_icon);
        }
        View iv_back = dialogView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new JoinVipBackClickListener(this));
        dialogView.setOnClickListener(JoinVipClickListener.INSTANCE);
        View ll_free = dialogView.findViewById(R.id.ll_free);
        ll_free.setOnClickListener(new VipActionClickListener(this, type));

        dialogView.findViewById(R.id.tv_join_view).setOnClickListener(new JoinVipButtonClickListener(this));
        dialogView.setVisibility(View.VISIBLE);

        // LiveData.getValue returns null until a value has been set, so the free-use hint is
        // skipped in that case. It is also skipped when the count is zero or below.
        FreeUseData value = appConfigViewModel.freeUseLiveData.getValue();
        if (value != null && value.removeWatermarkCount > 0) {
            if ("watermark".equals(type)) {
                TextView tv_bottom_hint = dialogView.findViewById(R.id.tv_bottom_hint);
                tv_bottom_hint.setVisibility(View.VISIBLE);
                String hint = getResources().getString(R.string.galvonor_dialog_free_bottom_hint, value.removeWatermarkCount);
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.galvonor_dialog_free_bottom_hint, value.removeWatermarkCount));
                String indexStr = String.valueOf(value.removeWatermarkCount);
                // indexOf finds the first place the count's digits appear in the formatted hint.
                // For a count of 12 first found at index 9, the span covers characters 9 to 10
                // (end 11, exclusive).
                int index = hint.indexOf(indexStr);
                if (index != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_e42628)), index, indexStr.length() + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_bottom_hint.setText(spannableString);
                } else {
                    tv_bottom_hint.setText(getResources().getString(R.string.galvonor_dialog_free_bottom_hint, value.removeWatermarkCount));
                }
            }
        }
        // If the highlight substring is missing from the hint, tv_hint keeps its text from the
        // layout.
        if ("watermark".equals(type)) {
            String hint = getResources().getString(R.string.galvonor_dialog_join_vip_watermark_hint);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.galvonor_dialog_join_vip_watermark_hint));
            String indexStr = getResources().getString(R.string.galvonor_dialog_join_vip_watermark_hint_index);
            int index = hint.indexOf(indexStr);
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_e42628)), index, indexStr.length() + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
                tv_hint.setText(spannableString);
            }

        }
        if ("compress".equals(type)) {
            String hint = getResources().getString(R.string.galvonor_dialog_join_vip_compress_hint);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.galvonor_dialog_join_vip_compress_hint));
            String indexStr = getResources().getString(R.string.galvonor_dialog_join_vip_compress_hint_index);
            int index = hint.indexOf(indexStr);
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_e42628)), index, indexStr.length() + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
                tv_hint.setText(spannableString);
            }
        }
    }

    /**
     * If notifications are off, the user is prompted and JoinVipPermissionCallback takes the
     * action. Otherwise the foreground service is started. A failure there is only logged, so the
     * chain still continues to ensureBackPermission.
     */
    public final void startNotificationService() {
        if (!PermissionUtils.areNotificationsEnabled(this)) {
            PermissionPublicDialog dialog = PermissionPublicDialog.newInstance2("NOTIFICATION");
            dialog.actionListener = new JoinVipPermissionCallback(this);
            dialog.dismissListener = this::finish;
            dialog.show(getSupportFragmentManager(), "NotificationPermissionDialog");
        } else {
            try {
                Intent intent = new Intent(this, ForegroundNotificationService.class);
                ContextCompat.startForegroundService(this, intent);
            } catch (Exception e) {
                LogUtils.logException(e, TAG);
            }
            ensureBackPermission();
        }
    }

    /**
     * Jumps to the first missing permission in the order notification, background popup, then
     * overlay. The overlay check itself happens inside showRecordDialog.
     */
    public final void ensurePermissions(Context ctx) {
        if (!PermissionUtils.areNotificationsEnabled(this)) {
            startNotificationService();
        } else if (!XiaomiPermissionChecker.hasBackgroundPopupPermission(ctx)) {
            ensureBackPermission();
        } else {
            showRecordDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is the return from the overlay request. The toast only informs the user;
        // showRecordDialog runs its own overlay check and shows the prompt again if the permission
        // is still missing.
        if (requestCode == 116) {
            if (!PermissionUtils.canDrawOverlays(this)) {
                ToastUtil.show(this, getString(R.string.galvonor_add_permission_Overlay));
            }
            showRecordDialog();
        } else if (requestCode == 7 << 4) {
            if (!PermissionUtils.areNotificationsEnabled(this)) {
                ToastUtil.show(this, getString(R.string.galvonor_add_permission_notification));
            }
            startNotificationService();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_galvonor_activity_join_vip_layout);
        // type is null when the extra is absent. The equals calls are made on literals, so a null
        // type simply falls through to bindJoinView without a title change.
        type = getIntent().getStringExtra("type");

        boolean vip = shareViewModel.notTipsChecked;

        if ("record".equals(type)) {
            ensurePermissions(this);
        } else {
            bindJoinView(type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // compressDone is set only by performAction. postValue queues true for delivery on the
        // main thread, so observers see it after this activity is gone.
        if ("compress".equals(type)) {
            shareViewModel.compressPending = false;
        }
        if (compressDone) {
            shareViewModel.compressDoneEvent.postValue(true);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before re-running the chain, so each setting of resumeRecheck
        // triggers exactly one recheck on return to the activity.
        if (resumeRecheck) {
            resumeRecheck = false;
            ensurePermissions(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Last gate of the chain. The early return means the floating menu and the picker are set up
     * only after overlay permission has been granted.
     */
    public final void showRecordDialog() {
        if (!PermissionUtils.canDrawOverlays(this)) {
            PermissionPublicDialog overPermission = PermissionPublicDialog.newInstance2("OVER");
            overPermission.actionListener = new VipPermissionCallback(this);
            overPermission.dismissListener = this::finish;
            overPermission.show(getSupportFragmentManager(), "OverPermissionDialog");
            return;
        }
        FloatMenuService.startIfAllowed(this);

        if ("record".equals(type)) {
            recordLayout = binding.selectResolutionsBinding.root;
            recordLayout.findViewById(R.id.cl_layout).setOnClickListener(VipClickListener.INSTANCE);
            recordLayout.findViewById(R.id.tv_select).setOnClickListener(new ResolutionSelectClickListener(this));

            notTipsText = recordLayout.findViewById(R.id.tv_not_tips);
            notTipsCheck = recordLayout.findViewById(R.id.cb_not_tips_check);

            // Both "not tips" views are shown only while shareViewModel.notTipsChecked is true and
            // are hidden otherwise.
            notTipsText.setVisibility(shareViewModel.notTipsChecked ? View.VISIBLE : View.GONE);
            notTipsCheck.setVisibility(shareViewModel.notTipsChecked ? View.VISIBLE : View.GONE);

            notTipsText.setOnClickListener(new CheckBoxToggleListener(this));

            RecyclerView rc_list = recordLayout.findViewById(R.id.rc_centent_list);
            rc_list.setLayoutManager(new LinearLayoutManager(this));

            recordLayout.setVisibility(View.VISIBLE);
            // The positions assigned in the switch below assume this array order: 0 for 1080p, 1
            // for 720p, 2 for 540p and 3 for 480p.
            resolutions = getResources().getStringArray(R.array.vip_dialog_resolutions);

            resolutionAdapter = new JoinVipAdapter(
                    resolutions,
                    this
            );

            // When there is no config yet, selectedPosition stays at -1 and no row is checked.
            SettingItem config = appConfigViewModel.appConfigLiveData.getValue();
            if (config != null) {
                String language = config.videoResolution;
                boolean isVip = shareViewModel.notTipsChecked;

                // 未会员且是 1080p/720p 时降级为 540p，并持久化
                if (!isVip && (language.contains("1080") || language.contains("720"))) {
                    config.videoResolution = "540p";            // 修改存储的值
                    appConfigViewModel.updateAppConfig(config); // 持久化
                    language = "540p";                   // 同步到本地变量供下面使用
                }

                // Values outside the four cases fall back to position 2, the same as 540p. For
                // example, a stored "720p" with notTipsChecked true selects position 1, but with
                // notTipsChecked false it is first rewritten to "540p" and selects 2.
                switch (language) {
                    case "480p":
                        resolutionAdapter.selectedPosition = 3;
                        break;
                    case "540p":
                        resolutionAdapter.selectedPosition = 2;
                        break;
                    case "720p":
                        resolutionAdapter.selectedPosition = 1;
                        break;
                    case "1080p":
                        resolutionAdapter.selectedPosition = 0;
                        break;
                    default:
                        resolutionAdapter.selectedPosition = 2;
                        break;
                }
                resolutionAdapter.notifyDataSetChanged();
            }
            rc_list.setAdapter(resolutionAdapter);
        } else {
            bindJoinView(type);
        }
    }

    /**
     * For "record" and "compress" the method finishes the activity after acting. "compress" only
     * sets compressDone, so the event is posted later from onDestroy. "watermark" returns early
     * without finishing and leaves the finish panel on screen. Any other type just finishes.
     */
    public final void performAction() {
        if ("record".equals(type)) {
            ((App) App.appContext).toggleRecording();
        } else if ("compress".equals(type)) {
            compressDone = true;
        } else if ("watermark".equals(type)) {
            FreeUseData value = appConfigViewModel.freeUseLiveData.getValue();
            if (value != null) {
                // When there is no free-use data, no counter is changed, but the finish panel is
                // still shown.
                value.removeWatermarkCount += 1;
                appConfigViewModel.updateFreeUse(value);
            }
            ViewGroup rootView = binding.removeWatermarkFinishBinding.root;
            rootView.setVisibility(View.VISIBLE);
            binding.joinVipBinding.root.setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_save).setOnClickListener(new FinishClickListener(this));
            // Starts this activity again with the same type from the application context.
            // Exceptions are logged rather than thrown, so the finish panel stays usable.
            try {
                if (!isFinishing()) {
                    launch(App.appContext, type);
                }
            } catch (Exception e) {
                BuglyLog.d(TAG, e.getMessage());
            }
            return;
        }
        finish();
    }

}
