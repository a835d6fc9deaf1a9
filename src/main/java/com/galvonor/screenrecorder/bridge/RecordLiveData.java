/*
 * Before posting a value as UnPeekLiveData does, records the value's hash code in the shared
 * EventData and saves that row on the application's serial executor.
 */
package com.galvonor.screenrecorder.bridge;

import android.content.Context;

import com.galvonor.recorder.bridge.UnPeekLiveData;
import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.EventData;
import unnamed.LogUtils;
import unnamed.UpdateEventDataTask;

public class RecordLiveData<T> extends UnPeekLiveData<T> {
    @Override
    public void postValue(T value) {
        BuglyLog.d("RecordLiveData", LogUtils.startFormat("sendHash : ").append(value.hashCode()).toString());
        Context applicationContext = App.appContext;
        EventData eventData = ((App) applicationContext).appConfigViewModel.eventData.getValue();
        // When no EventData has loaded yet, nothing is saved, but the value is still posted.
        if (applicationContext != null && eventData != null) {
            // A hash that is already stored means an earlier recording event was never cleared;
            // the warning is logged, and the new hash still replaces the old one.
            if (eventData.recordEventHashCode != 0) {
                //说明有录屏事件开启，与预期不符
                LogUtils.logWarning("录屏事件触发异常");
            }
            eventData.recordEventHashCode = value.hashCode();
            AppConfigViewModel viewModel = ((App) applicationContext).appConfigViewModel;
            ((App) viewModel.getApplication()).helper.serialExecutor.execute(new UpdateEventDataTask(viewModel, eventData));
        }
        super.postValue(value);
    }
}
