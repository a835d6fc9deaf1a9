/*
 * A consent dialog for the privacy policy that picks a brand-specific layout and text, turns two
 * phrases of that text into links that open the in-app browser, and swallows the back key so that
 * only the agree or disagree buttons close it. setupView wires the buttons and registers a
 * PolicyManager callback. When that callback reports a privacy renewal, it shows an update tip
 * carrying the new version and records that version as read. On error it hides the tip. Both
 * callbacks first check that the host activity is alive and the fragment attached. onResume docks
 * the window full-width at the bottom for bottom-sheet brands.
 */
package com.pridelor.libbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galvonor.libbase.BaseDialogFragment;
import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.browser.BrowserActivity;

import unnamed.AppBrandChecker;
import unnamed.PolicyInfo;
import unnamed.PolicyManager;
import unnamed.ColorUtils;

public class PrivacyPolicyDialog extends BaseDialogFragment {
    /**
     * Called from onAgreeClicked just before the dialog dismisses itself. It may be null, in which
     * case agreeing only closes the dialog.
     */
    public AgreeListener agreeListener;
    /**
     * Null when the chosen layout has no tv_privacy_update_tip view, so every use is wrapped in a
     * null check.
     */
    public TextView privacyUpdateTipView;

    public interface AgreeListener {
        void onAgree();
    }

    public static PrivacyPolicyDialog newInstance() {
        return new PrivacyPolicyDialog();
    }

    /**
     * Resolves a string resource id by its name within the app's own package.
     * Resources.getIdentifier returns 0 when no such string exists.
     */
    public static int getStringIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        // Selects the layout from the developer_path string resource. Any path not listed here
        // falls through to the qnet layout.
        switch (getString(R.string.developer_path)) {
            case "/wind":
                return R.layout.dialog_privacy_policy_wind;
            case "/fingerpixel":
                return R.layout.dialog_privacy_policy_finger;
            case "/mabu":
                return R.layout.dialog_privacy_policy_mabu;
            case "/mengtuapp":
                return R.layout.dialog_privacy_policy_mengtu;
            case "/yanm":
                return R.layout.dialog_privacy_policy_yanm;
        }
        return R.layout.dialog_privacy_policy_qnet;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        View tvAgree;
        TextView tvContent;

        // getDialog() is null when the fragment is not hosted as a dialog. The listener returns
        // true for KEYCODE_BACK on both down and up events, which consumes the key so back cannot
        // cancel the dialog, while other keys pass through.
        if (getDialog() != null) {
            // 屏蔽返回键
            getDialog().setOnKeyListener((dialogInterface, i, keyEvent) -> isBackKey(dialogInterface, i, keyEvent));
        }

        tvContent = view.findViewById(R.id.tv_content);
        // setupPrivacyText later replaces this with LinkMovementMethod, which extends
        // ScrollingMovementMethod, so the content still scrolls after the links are added.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        setupPrivacyText(view.getContext(), tvContent);

        TextView tvWarn = view.findViewById(R.id.tv_warn);
        TextView tvNotAgree = view.findViewById(R.id.tv_not_agree);
        // 隐私条款更新提示，点击打开隐私政策
        privacyUpdateTipView = view.findViewById(R.id.tv_privacy_update_tip);
        if (privacyUpdateTipView != null) {
            privacyUpdateTipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tip is made visible only by the policy success callback below, so it is
                    // normally clickable only after an update was detected.
                    BrowserActivity.launch(getActivityForBrowserLink(PrivacyPolicyDialog.this), BrowserActivity.PRIVACY_URL);
                }
            });
        }
        // Both views are captured so the handler can swap the label and reveal the warning in
        // place.
        tvNotAgree.setOnClickListener(view1 -> onNotAgreeClicked(tvNotAgree, tvWarn, view1));
        tvAgree = view.findViewById(com.pridelor.libbase.R.id.tv_agree);
        tvAgree.setOnClickListener(view1x -> onAgreeClicked(view1x));
        // 进入隐私政策弹窗时检测隐私条款更新
        PolicyManager.getInstance().register(activity, new PolicyManager.PolicyCallback() {
            @Override
            public void onSuccess(PolicyInfo info) {
                // The response may arrive after the activity closed or the fragment detached, and
                // touching resources or views then would fail. The activity is read once for the
                // null check and again for each state check.
                if (getActivityForSuccessCheck(PrivacyPolicyDialog.this) == null || getActivityForSuccessDestroyed(PrivacyPolicyDialog.this).isDestroyed() || getActivityForSuccessFinish(PrivacyPolicyDialog.this).isFinishing() || isDetached()) {
                    return;
                }
                if (info == null) {
                    return;
                }
                // Only a renewal flag of exactly 1 shows the tip. For example, version 3 is
                // formatted into private_update_tip as the string "3".
                if (info.getRenewPrivacy() == 1) {
                    if (getUpdateTipView(PrivacyPolicyDialog.this) != null) {
                        // 显示提示
                        getUpdateTipView(PrivacyPolicyDialog.this).setText(getActivityForResources(PrivacyPolicyDialog.this).getResources().getString(R.string.private_update_tip, String.valueOf(info.getPrivacyVersion())));
                        // The read version is saved only when the tip view exists. With a layout
                        // that lacks the view, the version is never recorded here.
                        getUpdateTipView(PrivacyPolicyDialog.this).setVisibility(View.VISIBLE);
                        // 更新已经阅读的隐私协议版本号
                        PolicyManager.getInstance().saveReadPrivacyVersion(info.getPrivacyVersion());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same liveness guard as onSuccess, for the same reason.
                if (getActivityForErrorNullCheck(PrivacyPolicyDialog.this) == null || getActivityForErrorCheck(PrivacyPolicyDialog.this).isDestroyed() || getActivityForErrorFinish(PrivacyPolicyDialog.this).isFinishing() || isDetached()) {
                    return;
                }
                if (getUpdateTipView(PrivacyPolicyDialog.this) != null) {
                    // 获取策略信息失败，隐藏提示
                    getUpdateTipView(PrivacyPolicyDialog.this).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the bottom-docked, full-width window attributes are reapplied
        // each time the dialog comes back to the front.
        if (AppBrandChecker.isBottomSheetBrand(activity)) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.BOTTOM;
                    window.setAttributes(params);
                }
            }
        }
    }

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public String getTitle() {
        return "隐私政策弹窗";
    }

    /**
     * The listener runs before dismissal. dismissAllowingStateLoss lets the dismiss go through
     * even if the activity has already saved its state.
     */
    private void onAgreeClicked(View view) {
        if (agreeListener != null) {
            agreeListener.onAgree();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Works in two stages, keyed on the button's current label. While it reads pause_not_agree, a
     * click reveals the warning and relabels the button to dialog_privacy_think. The next click no
     * longer matches, so it finishes the host activity if it is still alive. If the layout starts
     * with any other label, the first click finishes right away.
     */
    private void onNotAgreeClicked(TextView tvNotAgree, TextView tvWarn, View view) {
        String text = tvNotAgree.getText().toString();

        if (getString(R.string.pause_not_agree).equals(text)) {
            tvWarn.setVisibility(View.VISIBLE);
            tvNotAgree.setText(getString(R.string.dialog_privacy_think));
        } else if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * The brand checks run in the order wind, mabu, yanm, finger; the first match wins and
     * anything else gets the qnet text. Each link phrase gets a ClickableSpan for the tap and an
     * UnderlineSpan subclass that paints it in color_privacy_primary without an underline.
     */
    public final void setupPrivacyText(Context context, TextView view) {
        String text;
        if (AppBrandChecker.isWindBrand(activity)) {
            text = getString(R.string.privacy_policy_text_wind);
        } else if (AppBrandChecker.isMabuBrand(activity)) {
            text = getString(R.string.privacy_policy_text_mabu);
        } else if (AppBrandChecker.isYanmBrand(activity)) {
            text = getString(R.string.privacy_policy_text_yanm);
        } else if (AppBrandChecker.isFingerBrand(activity)) {
            text = getString(R.string.privacy_policy_text_finger);
        } else {
            text = getString(R.string.privacy_policy_text_qnet);
        }
        String link1 = context.getString(R.string.setting_private_index);
        // indexOf returns -1 when the phrase is absent; this is clamped to 0 so the span starts at
        // the beginning of the text. For example, a phrase found at index 12 with length 6 spans
        // 12 to 18, and a missing one spans 0 to 6.
        int start1 = text.indexOf(link1);
        if (start1 < 0) {
            start1 = 0;
        }
        String link2 = context.getString(R.string.setting_terms_of_service_index);
        int start2 = text.indexOf(link2);
        if (start2 < 0) {
            start2 = 0;
        }

        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                // The highlight colour is set to transparent on the clicked TextView, so the
                // tapped link is not drawn with a coloured selection block.
                BrowserActivity.launch(getActivityForPrivacyLink(PrivacyPolicyDialog.this), BrowserActivity.PRIVACY_URL);
            }
        }, start1, start1 + link1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ColorUtils.getColor(getActivityForPrivacyColor(PrivacyPolicyDialog.this), R.color.color_privacy_primary));
                ds.setUnderlineText(false);
            }
        }, start1, start1 + link1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                // Same as the privacy link, but opens the terms-of-service page located by start2.
                BrowserActivity.launch(getActivityForTermsLink(PrivacyPolicyDialog.this), BrowserActivity.TERMS_OF_SERVICE);
            }
        }, start2, start2 + link2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ColorUtils.getColor(getActivityForTermsColor(PrivacyPolicyDialog.this), R.color.color_privacy_primary));
                ds.setUnderlineText(false);
            }
        }, start2, start2 + link2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(ss);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so this call
        // must follow setText.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returning true tells the dialog the key was handled, so back is never delivered to the
     * default cancel handling.
     */
    public static boolean isBackKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK;
    }

    /**
     * This and the other getActivityFor accessors all return the same activity field. Anonymous
     * callbacks read the field through them at call time, so they see a null or finished activity,
     * and the checks in the callbacks rely on that.
     */
    public static FragmentActivity getActivityForResources(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForBrowserLink(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForSuccessCheck(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForSuccessDestroyed(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForSuccessFinish(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    /**
     * Returns the field as it is, which is null if the layout has no tip view.
     */
    public static TextView getUpdateTipView(PrivacyPolicyDialog $self) {
        return $self.privacyUpdateTipView;
    }

    public static FragmentActivity getActivityForErrorNullCheck(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForErrorCheck(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForErrorFinish(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForPrivacyLink(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForPrivacyColor(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForTermsLink(PrivacyPolicyDialog $self) {
        return $self.activity;
    }

    public static FragmentActivity getActivityForTermsColor(PrivacyPolicyDialog $self) {
        return $self.activity;
    }
}
