/*
 * Runs a phone-binding screen that can also act as a verification-code login page, depending on
 * LoginMode. The user types a phone number and a six-character code, ticks an agreement checkbox
 * and taps to request a code or bind. Clicks go from the layout through BindPhoneClickHandler to
 * BindPhoneViewModel, and results come back as LiveData values. handleSendCodeResult and
 * handleBindResult react to each value and then reset it to null. A successful send starts a
 * 60-second Rx countdown, and a successful bind stores the phone, flags bindSuccess on an
 * activity-scoped model and leaves the page.
 */
package com.pridelor.libbase.login.ui.bindphone;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.internal.TextWatcherAdapter;
import com.galvonor.libbase.BaseFragment;
import com.pridelor.libbase.login.LoginMode;
import com.pridelor.libbase.login.LoginViewModel;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.ui.browser.BrowserActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.BR;
import unnamed.BindPhoneFragmentBinding;
import unnamed.BindPhoneRepeatDialog;
import unnamed.BindPhoneViewModel;
import unnamed.BindResultViewModel;
import unnamed.BindingConfig;
import unnamed.ColorUtils;
import androidx.core.content.res.ResourcesCompat;
import com.pridelor.qlog.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.PhoneInputListener;
import unnamed.PhoneTextWatcher;
import unnamed.o8o8oo8oo;
import unnamed.ToastUtils;

/**
 * 绑定手机号Fragment
 */
public class BindPhoneFragment extends BaseFragment {
    public static final String TAG = "BindPhoneFragment";

    // 常量
    public static final String TYPE_BIND = "bind";
    public static final String TYPE_UPDATE = "update";
    /**
     * When this argument is true, onBackPressed finishes the host activity instead of handing the
     * press to the base class.
     */
    public static final String ARG_FINISH_ACTIVITY = "FINISH_ACTIVITY";

    // ViewModels
    public BindPhoneViewModel bindPhoneViewModel;

    /**
     * Taken from the activity scope, unlike the other two models, so its bindSuccess can be read
     * outside this fragment in the same activity.
     */
    public BindResultViewModel bindViewModel;
    public LoginViewModel loginViewModel;

    // 状态变量
    public boolean finishActivityOnExit;
    /**
     * Sets both the number of countdown ticks and the first number shown.
     */
    public long countdownSeconds = 60;

    // 资源
    public BindPhoneFragmentBinding binding;
    /**
     * Kept so that onDestroyView can stop a countdown that is still running.
     */
    public Disposable countdownDisposable;
    public PhoneTextWatcher phoneTextWatcher;
    public PopupWindow tipPopupWindow;
    public View popupView;
    public AppCompatImageButton agreementCheckBox;

    /**
     * 创建Fragment参数Bundle
     */
    public static Bundle createArguments(String type) {
        // The page type goes in under the key "type", and initViewModel reads it back with that
        // key.
        Bundle args = new Bundle();
        args.putString("type", type);
        return args;
    }

    @Override
    public String getPageTitle() {
        return "绑定手机页面";
    }
    
    /**
     * 创建新实例的静态工厂方法
     */
    public static BindPhoneFragment newInstance(String type) {
        Bundle args = createArguments(type);
        // Every instance built here finishes its activity on back, whatever type is passed.
        args.putBoolean(ARG_FINISH_ACTIVITY, true);
        
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public BindingConfig getDataBindingConfig() {
        // Binds bindPhoneViewModel as it is at this point, so initViewModel must already have set
        // it; the click handler is exposed to the layout under BR.click.
        return new BindingConfig(R.layout.bind_phone_fragment, BR.viewModel, bindPhoneViewModel)
                .addBindingParam(BR.click, new BindPhoneClickHandler());
    }

    @Override
    public void initViewModel() {
        bindPhoneViewModel = getFragmentViewModel(BindPhoneViewModel.class);
        loginViewModel = getFragmentViewModel(LoginViewModel.class);
        bindViewModel = getActivityViewModel(BindResultViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            String type = getStringArgument("type");
            finishActivityOnExit = args.getBoolean(ARG_FINISH_ACTIVITY);


            // The type is posted rather than set, so it arrives later on the main thread, and the
            // pageType observer added in initViews then calls updateTitle with it.
            bindPhoneViewModel.pageType.postValue(type);
        }
    }

    public final void initViews() {
        // This only shows the extra layout and never hides it, so otherwise the visibility comes
        // from the layout file.
        if (loginViewModel.shouldShowExtraLayout()) {
            binding.layoutExtra.setVisibility(View.VISIBLE);
        }
        // 观察标题变化
        bindPhoneViewModel.pageType.observe(getViewLifecycleOwner(), s -> {
            updateTitle(s);
        });

        if (LoginMode.isCodeLogin()) {
            binding.tvSubmit.setText(getString(R.string.login_title));
        }
        setupTitleBar();

        // 设置文本监听器
        setupTextWatchers();

        // 点击切换协议勾选状态
        agreementCheckBox = binding.ivAgreement;

        agreementCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state stands for the agreement being accepted, and
                // checkAgreementSelected reads it before any request.
                agreementCheckBox.setSelected(!agreementCheckBox.isSelected());
            }
        });
    }

    public void setupTitleBar() {
        setStatusBarColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.white));
        setToolbarTitleColor(ColorUtils.getColor(activity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setToolbarTitle("");
        setToolbarNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_code_login_close, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        initStatusBar();
    }

    /**
     * 根据页面类型更新标题
     */
    private void updateTitle(String type) {
        // A null or empty type leaves the title as it is. In code-login mode the type is ignored.
        // Otherwise "update" picks the update title, and any other value, including "bind", picks
        // the bind title.
        if (!TextUtils.isEmpty(type)) {
            if (LoginMode.isCodeLogin()) {
                binding.tvTitle.setText(getString(R.string.text_message_code_login));
            } else {
                binding.tvTitle.setText(TYPE_UPDATE.equals(type) ?
                        R.string.update_phone_title : R.string.bind_phone_title);
            }
        }
    }

    /**
     * 设置文本监听器
     */
    @SuppressLint("RestrictedApi")
    public final void setupTextWatchers() {
        // 手机号输入监听
        phoneTextWatcher = new PhoneTextWatcher();
        binding.etPhone.addTextChangedListener(phoneTextWatcher);
        // PhoneTextWatcher reports the current text and whether it matched; the clear button shows
        // only while there is text, and the match result feeds phoneValid.
        phoneTextWatcher.setListener(new PhoneInputListener() {
            @Override
            public void onPhoneInput(String body, boolean matchSuccess) {
                // 更新清空按钮可见性
                binding.ivClearPhone.setVisibility(TextUtils.isEmpty(body) ? View.GONE : View.VISIBLE);

                // 更新手机号验证状态
                bindPhoneViewModel.phoneValid.setValue(matchSuccess);
            }
        });

        // 验证码输入监听
        binding.etCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull CharSequence body, int i, int i1, int i2) {
                super.onTextChanged(body, i, i1, i2);
                // 更新验证码验证状态
                bindPhoneViewModel.codeValid.setValue(body.length() == 6);
            }
        });
    }

    /**
     * 显示提示弹窗
     */
    public final void showTipPopup() {
        // Closes a popup that is already showing so that a repeated failed check shows it again
        // instead of leaving it as it was.
        dismissTipPopup();

        // The popup is built once and then reused, so its text follows LoginMode as it was on the
        // first call.
        if (tipPopupWindow == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_read_tip_up, null, false);
            TextView textView = popupView.findViewById(R.id.tv_pop_login_tip);
            if (LoginMode.isCodeLogin()) {
                textView.setText(getString(R.string.login_popup_tip));
            } else {
                textView.setText(getString(R.string.login_popup_bind_tip));
            }
            tipPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tipPopupWindow.setAnimationStyle(R.anim.anim_pop);
            tipPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // With touchable off, the popup does not take touches, and the 3-second timer is what
            // closes it.
            tipPopupWindow.setTouchable(false);
        }

        if (popupView != null) {
            popupView.measure(0, 0);
            int[] location = new int[2];
            agreementCheckBox.getLocationInWindow(location);

            // Moves the popup left by a third of the checkbox width: for a 60 px wide checkbox, 60
            // / 3 = 20, so xOffset is -20.
            int xOffset = -1 * (agreementCheckBox.getWidth() / 3);

            tipPopupWindow.showAsDropDown(agreementCheckBox, xOffset, 0);

            // Each show starts the 3-second auto-dismiss timer again.
            tipTimer.start();
        }
    }

    /**
     * Runs for 3000 ms and ticks every 10 ms; onTick does nothing, so only onFinish matters, and
     * it closes the tip popup.
     */
    public CountDownTimer tipTimer = new CountDownTimer(3000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismissTipPopup();
            tipTimer.cancel();
        }
    };

    /**
     * 关闭提示弹窗
     */
    public void dismissTipPopup() {

        if (tipPopupWindow != null && tipPopupWindow.isShowing()) {
            tipPopupWindow.dismiss();
        }
    }


    /**
     * 检查用户协议是否已勾选
     */
    public final boolean checkAgreementSelected() {
        // When the box is not ticked, this shows the tip popup as a side effect and returns false,
        // which stops both request paths.
        boolean checked = agreementCheckBox.isSelected();
        if (!checked) {
            showTipPopup();
        }
        return checked;
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {

        // intervalRange emits 0 through 59, one per second and the first at once, so the label
        // reads 60 - 0 = 60, then 59, and so on down to 60 - 59 = 1. It then completes and
        // restores the request label.
        countdownDisposable = Observable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        binding.tvCountdown.setText(getResources().
                                getString(R.string.bind_phone_countdown_hint, String.valueOf(countdownSeconds - aLong)));
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Logger.d(TAG, "doOnSubscribe");
                        // countdownRunning stays true for the whole countdown, carrying on from
                        // the true set in onCountdownClick.
                        bindPhoneViewModel.countdownRunning.setValue(true);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        // After completion the flag is false again and the label goes back to the
                        // request-code text.
                        bindPhoneViewModel.countdownRunning.setValue(false);
                        binding.tvCountdown.setText(getResources().
                                getString(R.string.bind_phone_request_verification_code));
                    }
                })
                .subscribe();
    }

    /**
     * 显示账号已绑定对话框
     */
    public final void showRepeatDialog() {
        BindPhoneRepeatDialog repeatDialog = new BindPhoneRepeatDialog();
        repeatDialog.show(getChildFragmentManager(), "BindPhoneRepeatDialog");
    }

    /**
     * 观察ViewModel
     */
    public final void observeViewModels() {
        // 观察发送验证码结果
        bindPhoneViewModel.sendCodeResult.observe(getViewLifecycleOwner(), result -> {
            handleSendCodeResult(result);
        });

        // 观察绑定结果
        bindPhoneViewModel.bindResult.observe(getViewLifecycleOwner(), result -> {
            handleBindResult(result);
        });
    }

    /**
     * 处理发送验证码结果
     */
    private void handleSendCodeResult(Object result) {
        // A null value means the result was already handled, because both handlers set their
        // LiveData back to null after use.
        if (result == null) {
            return;
        }

        if (result instanceof o8o8oo8oo) {
            bindPhoneViewModel.countdownRunning.setValue(false);
            String errorText = getResources().getString(R.string.bind_phone_send_verification_code_error);
            int errorCode = ((o8o8oo8oo) result).getCode();
            errorText += (" code : " + errorCode);

            // Code 506 is handled like a success: the success toast shows and the countdown
            // starts, even though countdownRunning was just set to false.
            if (errorCode == 506) {
                ToastUtils.show(activity, getResources().
                        getString(R.string.bind_phone_request_verification_code_success));
                startCountdown();
                return;
            } else {
                // 其他错误
                ToastUtils.show(activity, errorText);
            }
        } else {
            ToastUtils.show(activity, getResources().
                    getString(R.string.bind_phone_request_verification_code_success));
            startCountdown();
        }

        // Clearing the value stops the same result from being handled again when the observer
        // attaches once more; the 506 branch returns before this line.
        bindPhoneViewModel.sendCodeResult.setValue(null);
    }

    /**
     * 处理绑定结果
     */
    private void handleBindResult(Object result) {
        if (result == null) {
            return;
        }
        // Closes the loading shown by onBindPhoneClick, whatever the result.
        hideLoading();
        if (result instanceof o8o8oo8oo) {
            bindPhoneViewModel.countdownRunning.setValue(false);
            int errorCode = ((o8o8oo8oo) result).getCode();
            String errorText = getResources().getString(R.string.bind_phone_check_verification_code_error);

            // Code 502 opens the already-bound dialog and returns before bindResult is reset.
            if (errorCode == 502) {
                // 重复绑定
                showRepeatDialog();
                return;
            } else {
                // 其他错误
                errorText += (" code : " + errorCode);
                ToastUtils.show(activity, errorText);
            }
        } else {
            // 绑定成功
            UserInfoManager.getInstance().setUserPhone(phoneTextWatcher.extractPhone(binding.etPhone.getText().toString().trim()));
            bindViewModel.bindSuccess.setValue(true);
            // Since newInstance set the finish flag, this normally finishes the host activity
            // after success.
            onBackPressed();
        }

        bindPhoneViewModel.bindResult.setValue(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = null;
        // The binding comes from the base class, and initViews and observeViewModels both use it,
        // so they have to run after this assignment.
        binding = (BindPhoneFragmentBinding) getBinding();
        binding.titleBar.barContainer.setElevation(0f);
        initViews();
        observeViewModels();
    }

    @Override
    public void onBackPressed() {
        // finishActivityOnExit is false unless the arguments set it.
        if (finishActivityOnExit) {
            activity.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消倒计时订阅
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * 打开浏览器
     */
    public final void openBrowser(String url) {
        if(requireActivity() == null){
            return;
        }
        BrowserActivity.launch(requireActivity(), url);
    }

    /**
     * 绑定手机Fragment的点击处理器
     */
    public class BindPhoneClickHandler {

        /**
         * 清空手机号输入
         */
        public void clearPhone() {
            binding.etPhone.setText("");
        }

        /**
         * 获取验证码点击
         */
        public void onCountdownClick() {
            Logger.d(TAG, "onCountdownClick");
            if (checkAgreementSelected()) {
                // Marks the countdown as running as soon as the request goes out. A failed result
                // clears the flag; a success keeps it set through startCountdown until it
                // completes.
                bindPhoneViewModel.countdownRunning.setValue(true);
                bindPhoneViewModel.sendVerificationCode(phoneTextWatcher.extractPhone(binding.etPhone.getText().toString().trim()));
            }
        }

        /**
         * 绑定手机点击
         */
        public void onBindPhoneClick() {
            Logger.d(TAG, "onBindPhoneClick");
            if (!checkAgreementSelected()) {
                return;
            }

            String phone = phoneTextWatcher.extractPhone(binding.etPhone.getText().toString().trim());
            String vfCode = binding.etCode.getText().toString().trim();

            // In code-login mode this click sends nothing after the agreement check, and no
            // loading is shown.
            if (!LoginMode.isCodeLogin()) {
                showLoading();
                bindPhoneViewModel.bindPhone(phone, vfCode);
            }
        }

        /**
         * 用户协议点击
         */
        public void onUserAgreementClick() {
            openBrowser(BrowserActivity.TERMS_OF_SERVICE);
        }

        /**
         * 隐私政策点击
         */
        public void onPrivacyPolicyClick() {
            openBrowser(BrowserActivity.PRIVACY_URL);
        }
    }
}
