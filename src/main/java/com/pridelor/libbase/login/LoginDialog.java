/*
 * Created through newInstance, which stores the source in the arguments so it survives
 * re-creation; onCreate reads it back. Both listeners are plain fields set by the caller, and
 * onDismiss runs the dismiss listener after the framework's own handling.
 */
package com.pridelor.libbase.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import unnamed.LoginPlatform;

/**
 * The sign-in chooser of LoginActivity. No sign-in service is in this build, so it offers no
 * platform (layout_galvonor_dialog_login is empty): the user can only dismiss it, and stays not
 * signed in.
 */
public class LoginDialog extends DialogFragment {

    public interface OnChosenListener {
        void onChosen(LoginPlatform platform);
    }

    /** The order number LoginActivity was started with ("payLogin", "checkVipLogin", "login"). */
    public String loginSource;
    public OnChosenListener onChosenListener;
    public Runnable onDismissListener;

    /**
     * Use this instead of the constructor so loginSource is kept in the arguments.
     */
    public static LoginDialog newInstance(String loginSource) {
        LoginDialog dialog = new LoginDialog();
        Bundle args = new Bundle();
        args.putString("loginSource", loginSource);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnChosenListener(OnChosenListener listener) {
        onChosenListener = listener;
    }

    public void setOnDismissListener(Runnable listener) {
        onDismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog built with the plain constructor has no arguments and loginSource stays null.
        if (getArguments() != null) {
            loginSource = getArguments().getString("loginSource");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_galvonor_dialog_login, container, false);
    }

    /** Opens url in the app's browser. */
    public void openUrl(String url) {
        // requireActivity throws when the dialog is not attached, so this is only for a dialog
        // that is showing.
        Intent intent = new Intent(requireActivity(), BrowserActivity.class);
        // The address travels to BrowserActivity as the intent's data.
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether the user or code closed the dialog.
        if (onDismissListener != null) {
            onDismissListener.run();
        }
    }
}
