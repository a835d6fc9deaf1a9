/*
 * Keeps the recording controller from onCreate. Each start command posts a StartProjectionTask
 * with the intent, so the recording starts only after onStartCommand has returned.
 */
package com.galvonor.screenrecorder.service;

import android.content.Intent;
import android.os.Handler;

import com.galvonor.screenrecorder.libbase.BaseService;

import unnamed.ScreenRecordManager;
import unnamed.StartProjectionTask;

/**
 * Starts the screen recording. The "code" and "data" extras carry a new projection grant; without
 * them the projection already held is used.
 */
public class RecordService extends BaseService {
    public static final String TAG = RecordService.class.getSimpleName();
    public ScreenRecordManager recorderController;

    @Override
    public void onCreate() {
        super.onCreate();
        recorderController = ScreenRecordManager.INSTANCE;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A Handler made without a looper uses the current thread's looper, here the one that
        // delivered the start command.
        new Handler().post(new StartProjectionTask(this, intent));
        // The restart behaviour is whatever BaseService returns.
        return super.onStartCommand(intent, flags, startId);
    }
}
