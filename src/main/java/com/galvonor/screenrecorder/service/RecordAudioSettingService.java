/*
 * Shows an overlay at the bottom of the screen where the user picks the audio source for
 * recording. onCreate gets view models from the service's provider, seeds the audio source from
 * AppHelper, binds the layout to the view model, a close listener and a list adapter, and then
 * attaches the overlay. Tapping a row passes a VIP check, marks that row as selected, switches off
 * recordAudioEnabled, saves the row's audio type to the stored config and closes. Closing posts a
 * MessageEvent on EventBus and stops the service, and onDestroy detaches the overlay.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.libbase.BaseApplication;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;

import java.util.List;

import unnamed.AppHelper;
import unnamed.AudioConfig;
import unnamed.AudioConfigViewModel;
import com.galvonor.libbase.recyclerview.SimpleDataBindingAdapter;
import com.galvonor.screenrecorder.libbase.BaseService;
import unnamed.BR;
import unnamed.ColorUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeedbackHelper;
import unnamed.MessageEvent;
import androidx.annotation.NonNull;
import unnamed.PreferenceHelper;
import unnamed.RecordAudioSettingBinding;
import com.galvonor.screenrecorder.ui.record.RecordViewModel;
import unnamed.ToastUtils;
import androidx.databinding.DataBindingUtil;
import unnamed.LayoutParamsFactory;
import unnamed.VipManager;

public class RecordAudioSettingService extends BaseService {

    public RecordAudioSettingBinding binding;
    public AudioConfigViewModel audioConfig;
    public RecordViewModel recordViewModel;
    public WindowManager windowManager;

    /**
     * This and the next two static helpers let the inner adapter and listener reach the outer
     * service's state and actions.
     */
    public static RecordViewModel getViewModel(RecordAudioSettingService service) {
        return service.recordViewModel;
    }

    public static void closeFrom(RecordAudioSettingService service) {
        service.closeDialog();
    }

    public static void applyTypeFrom(RecordAudioSettingService service, int type) {
        service.applyType(type);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both view models come from the service's own provider, so they share this service's
        // lifetime.
        this.audioConfig = (AudioConfigViewModel) getServiceViewModelProvider().get(AudioConfigViewModel.class);
        this.recordViewModel = (RecordViewModel) getServiceViewModelProvider().get(RecordViewModel.class);
        // The saved audio type is loaded into the view model before the layout is bound to it.
        this.audioConfig.setAudioSource(AppHelper.get().getRecordAudioType());
        this.binding = (RecordAudioSettingBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_tool_record_audio_setting, null, false);
        // A lifecycle owner lets LiveData values in the bound view model update the views
        // automatically.
        this.binding.setLifecycleOwner(this);
        this.binding.setVariable(BR.viewModel, this.audioConfig);
        this.binding.setVariable(BR.listener, new CloseListener());
        this.binding.setVariable(BR.adapter, createAdapter());
        // Below API 29 (Android 10), the tip is replaced with the hint specific to those versions.
        if (Build.VERSION.SDK_INT < 29) {
            this.binding.tipView.setText(getResources().getString(R.string.dialog_record_audio_setting_less_than_android10_hint));
        }
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (this.windowManager != null) {
            WindowManager.LayoutParams layoutParams = LayoutParamsFactory.createLayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The overlay spans the full width and sits at the bottom, sliding in and out through
            // its window animation.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.bottom_in_out_dialog_style;
            // It is added directly without a parent check, because onCreate runs only once for
            // each service instance.
            this.windowManager.addView(this.binding.getRoot(), layoutParams);
        }
        onSetupComplete();
    }

    public final void onSetupComplete() {
    }

    public RecordAudioAdapter createAdapter() {
        return new RecordAudioAdapter(this, R.layout.item_record_audio_setting);
    }

    public final void closeDialog() {
        // Subscribers receive a MessageEvent with code 1 before the service stops.
        EventBus.getDefault().post(new MessageEvent(1));
        stopSelf();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Like the permission overlay, this one closes on a configuration change instead of
        // re-laying itself out.
        closeDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.windowManager != null && this.binding.getRoot().isAttachedToWindow()) {
            this.windowManager.removeView(this.binding.getRoot());
            this.windowManager = null;
        }
    }

    public final void applyType(int type) {
        // Reads the stored audio config from the application component. When none is stored, the
        // method returns early and the chosen type is not saved.
        AudioConfig config = (AudioConfig) ((BaseApplication) BaseApplication.getInstance()).getAppComponent().getConfigDao().getAudioConfig();
        if (config == null) {
            return;
        }
        // The config object is changed in place and then passed back to the component to be saved.
        config.setAudioType(type);
        ((BaseApplication) BaseApplication.getInstance()).getAppComponent().saveAudioConfig(config);
    }

    /**
     * Binds each RecordAudioSettingBean row and handles taps, using the title-keyed DiffCallback
     * to diff rows.
     */
    public class RecordAudioAdapter extends SimpleDataBindingAdapter<RecordAudioSettingBean, ViewDataBinding> {

        public RecordAudioAdapter(Context context, int layoutResId) {
            super(context, layoutResId, new RecordAudioSettingBean.DiffCallback());
        }

        @Override
        public void onBindItem(ViewDataBinding binding, RecordAudioSettingBean item, RecyclerView.ViewHolder holder) {
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.tv_title);
            ImageView vipTagView = (ImageView) holder.itemView.findViewById(R.id.iv_vip_tag);
            ImageView iconView = (ImageView) holder.itemView.findViewById(R.id.iv_icon);
            // The whole content area is the tap target for choosing the row.
            View contentView = (ConstraintLayout) holder.itemView.findViewById(R.id.layout_content);
            titleView.setText(item.getTitle());
            vipTagView.setVisibility(item.isShowVipTag() ? View.VISIBLE : View.GONE);
            // An icon value of 0 hides the icon and skips loading a drawable.
            iconView.setVisibility(item.getIcon() == 0 ? View.GONE : View.VISIBLE);
            // The selected state goes through the binding variable, so the layout decides how a
            // selected row looks.
            binding.setVariable(BR.selected, item.isSelected());
            if (item.getIcon() != 0) {
                iconView.setImageDrawable(ColorUtils.getDrawable(RecordAudioSettingService.this, item.getIcon()));
            }
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A VIP-tagged row tapped by a non-VIP user shows a toast and the feedback
                    // dialog, then returns without changing the selection, so the overlay stays
                    // open.
                    if (item.isShowVipTag() && !VipManager.InstanceHolder.INSTANCE.isVip()) {
                        ToastUtils.show((Context) RecordAudioSettingService.this, RecordAudioSettingService.this.getResources().getString(R.string.record_audio_setting_vip_hint));
                        new FeedbackHelper().showFeedbackDialog(RecordAudioSettingService.this);
                        return;
                    }
                    // Selection works by reference: exactly the tapped instance is set to true and
                    // every other row in the current list to false.
                    List<RecordAudioSettingBean> targetList = RecordAudioAdapter.this.getCurrentList();
                    if (targetList != null) {
                        for (RecordAudioSettingBean audioSettingBean : targetList) {
                            if (audioSettingBean == item) {
                                audioSettingBean.setSelected(true);
                            } else {
                                audioSettingBean.setSelected(false);
                            }
                        }
                    }
                    // Both the PreferenceHelper flag and the view model's recordAudioEnabled value
                    // are switched off before the new type is saved.
                    PreferenceHelper.getInstance().setEnabled(false);
                    RecordAudioSettingService.getViewModel(RecordAudioSettingService.this).recordAudioEnabled.setValue(Boolean.valueOf(false));
                    RecordAudioSettingService.applyTypeFrom(RecordAudioSettingService.this, item.getRecordAudioType());
                    // Closing comes last because it stops the service; the steps above must finish
                    // first.
                    RecordAudioSettingService.closeFrom(RecordAudioSettingService.this);
                }
            });
            // Pending bindings are applied at once so that a recycled row does not briefly show
            // the previous item's selected state.
            binding.executePendingBindings();
        }
    }

    /**
     * Bound as the layout's listener variable; it closes the overlay the same way choosing a row
     * does, but saves nothing.
     */
    public class CloseListener {
        public void onCloseClick() {
            RecordAudioSettingService.closeFrom(RecordAudioSettingService.this);
        }
    }
}
