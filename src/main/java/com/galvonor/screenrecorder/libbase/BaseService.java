/*
 * Service base that fills shareViewModel and appConfigViewModel from getServiceViewModelProvider
 * right after the parent onCreate, so subclasses can use them once super.onCreate has returned.
 */
package com.galvonor.screenrecorder.libbase;

import com.galvonor.screenrecorder.bridge.AppConfigViewModel;
import com.galvonor.screenrecorder.bridge.ShareViewModel;

public abstract class BaseService extends com.galvonor.libbase.BaseService {
    public ShareViewModel shareViewModel;
    public AppConfigViewModel appConfigViewModel;

    @Override
    public void onCreate() {
        super.onCreate();

        shareViewModel = getServiceViewModelProvider().get(ShareViewModel.class);
        appConfigViewModel = getServiceViewModelProvider().get(AppConfigViewModel.class);
    }
}
