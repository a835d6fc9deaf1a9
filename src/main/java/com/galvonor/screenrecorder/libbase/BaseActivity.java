/*
 * Activity base that fetches ShareViewModel and AppConfigViewModel from
 * getApplicationViewModelProvider right after the parent onCreate, so subclasses can use both
 * fields once super.onCreate has returned and share the instances that provider holds.
 */
package com.galvonor.screenrecorder.libbase;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.bridge.ShareViewModel;

public abstract class BaseActivity extends com.galvonor.libbase.BaseActivity {
    public ShareViewModel shareViewModel;
    public AppConfigViewModel appConfigViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shareViewModel = getApplicationViewModelProvider().get(ShareViewModel.class);
        appConfigViewModel = getApplicationViewModelProvider().get(AppConfigViewModel.class);
    }
}
