package com.galvonor.libbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import unnamed.BackHandleCallback;

/**
 * 要支持返回键的Fragment, 请继承本类并重写handleBackPressed方法.
 */
public abstract class BackHandleFragment extends BaseFragment {
    public BackHandleCallback backHandledHost;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast here, so onStart can use backHandledHost without a null check. A null
        // activity also fails the instanceof test and throws.
        if (!(getActivity() instanceof BackHandleCallback)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            this.backHandledHost = (BackHandleCallback)getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // this will cause this fragment be called when user press this host activity's back button.
        backHandledHost.handleBack(this);
    }

    /**
     * If you return true will stop back performance of activity.
     * @return If process back press event return true, else return false.
     */
    public abstract boolean handleBackPressed();

}
