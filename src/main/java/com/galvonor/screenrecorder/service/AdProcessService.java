/*
 * Reads the shared recording state on each start. If recording is set to continue, the service
 * stops itself; otherwise it raises the start-request and pending-action flags for observers of
 * the shared model. It logs its process id and returns START_NOT_STICKY.
 */
package com.galvonor.screenrecorder.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Process;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.libbase.BaseService;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.LogUtils;

public class AdProcessService extends BaseService {


    public static final String TAG = AdProcessService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (shareViewModel.continueRecording) {
            stopSelf();
        } else {
            // 启动录屏动作
            shareViewModel.recordStartRequested      = true;
            shareViewModel.recordActionPending= true;
        }

        BuglyLog.d(TAG, LogUtils.newStringBuilder("service  pid : ").append(Process.myPid()).toString());
        // With START_NOT_STICKY the system will not recreate the service after it is killed.
        super.onStartCommand(intent, START_NOT_STICKY, startId);
        return START_NOT_STICKY;
    }
}
