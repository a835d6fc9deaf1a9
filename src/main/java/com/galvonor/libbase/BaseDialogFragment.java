/*
 * Gives the app's dialog fragments one shared setup. On attach it keeps the host activity. The
 * content comes from getLayoutRes or getCustomView and sits on a transparent window placed by
 * getGravity. Each lifecycle step is written to the Bugly log. Subclasses supply the layout and
 * the setupView hook, which onViewCreated calls with the created view. Both show and dismiss
 * commit while allowing state loss, so they can still run after the host has saved its state.
 */
package com.galvonor.libbase;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * The common interface of dialog fragment in this app.
 */
@SuppressWarnings("unused")
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public ViewModelProvider.Factory viewModelFactory;
    public ViewModelProvider viewModelProvider;
    /**
     * Set in onAttach from the attaching context and null until then.
     */
    public FragmentActivity hostActivity;
    /** The host under the name the pridelor layer's dialogs use. */
    public FragmentActivity activity;

    /**
     * Dismisses the dialog allowing state loss.
     */
    @Override
    public void dismiss() {
        // Sending every dismiss through the state-loss variant keeps it from throwing
        // IllegalStateException when it is called after the host has saved its instance state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BuglyLog.d(getClass().getSimpleName(), "onAttach(()");
        // Throws ClassCastException if the dialog is attached to a context that is not a
        // FragmentActivity.
        hostActivity = (FragmentActivity) context;
        // Both fields hold the same host, so subclasses can use either name.
        activity = hostActivity;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuglyLog.d(getClass().getSimpleName(), "onCreate()");

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BuglyLog.d(getClass().getSimpleName(), "onCreateView()");
        // A layout id of 0 or less means there is no layout, so view stays null. getLayoutRes
        // returns 0 unless a subclass overrides it.
        View view = getLayoutRes() > 0 ? inflater.inflate(getLayoutRes(), container, false) : null;
        if (getDialog() != null) {
            Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            if (getDialog().getWindow() != null) {
                // Colour 0 is fully transparent, so only the content's own background shows around
                // it.
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getDialog().getWindow().setGravity(getGravity());
            }
        }

        // A non-null getCustomView takes precedence over the inflated layout. If both are absent,
        // the fragment returns no view, and then onViewCreated, and with it setupView, is not
        // called.
        return getCustomView() != null ? getCustomView() : view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BuglyLog.d(getClass().getSimpleName(), "onDestroy()");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BuglyLog.d(getClass().getSimpleName(), "onDestroyView()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BuglyLog.d(getClass().getSimpleName(), "onDetach(()");

    }

    @Override
    public void onPause() {
        super.onPause();
        BuglyLog.d(getClass().getSimpleName(), "onPause()");

    }

    @Override
    public void onResume() {
        super.onResume();
        BuglyLog.d(getClass().getSimpleName(), "onResume()");

    }

    @Override
    public void onStart() {
        super.onStart();
        BuglyLog.d(getClass().getSimpleName(), "onStart()");

    }

    @Override
    public void onStop() {
        super.onStop();
        BuglyLog.d(getClass().getSimpleName(), "onStop()");

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Passes the created view to setupView, the hook that subclasses override to wire up
        // listeners and data.
        setupView(view, savedInstanceState);
    }

    public void setupView(View view, Bundle savedInstanceState) {
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Applied to the dialog window in onCreateView. Override it to pin the dialog to an edge, for
     * example with Gravity.BOTTOM.
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    public View getCustomView() {
        return null;
    }

    @LayoutRes
    public int getLayoutRes() {
        return 0;
    }

    @Nullable
    public final String getStringArgument(@NonNull String argumentKey) {
        Bundle bundle = getArguments();
        // Returns null when no arguments were set and also when the key is absent.
        return bundle == null ? null : bundle.getString(argumentKey);
    }

    public final Bundle getArgumentsBundle() {
        // When there are no arguments, a fresh empty Bundle is returned but not stored, so any
        // values put into it are not kept.
        return getArguments() == null ? new Bundle() : getArguments();
    }

    /**
     * Resets the dismissed/shown flags of a DialogFragment via reflection, then adds this
     * dialog to the manager, committing allowing state loss.
     *
     * @param manager The fragment manager
     * @param tag     The name to attach to the fragment
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance first, so it is not added twice when show is called again on
            // the same object.
            manager.beginTransaction().remove(this).commit();

            Class<?> dialogFragmentClass = Class.forName(
                    "androidx.fragment.app.DialogFragment");

            Object dialogFragmentObj = dialogFragmentClass.getConstructor().newInstance();

            Field mDismissField = dialogFragmentClass.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(dialogFragmentObj, false);

            Field mShownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(dialogFragmentObj, false);

        } catch (Exception e) {
            // A failure in the removal or reflection steps is only printed, and the add below
            // still runs.
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the dialog be shown after the host has saved its state, at the
        // cost of this transaction not being restored.
        ft.commitAllowingStateLoss();
    }

}
