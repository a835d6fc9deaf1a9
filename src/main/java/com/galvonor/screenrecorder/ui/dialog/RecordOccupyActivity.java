/*
 * Shown by RequestPermissionActivity when the microphone is busy. tv_cancel goes to
 * RecordOccupyCloseListener and tv_continue to RecordOccupyClickListener.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;

import unnamed.RecordOccupyClickListener;
import unnamed.RecordOccupyCloseListener;

public class RecordOccupyActivity extends BaseActivity {
    /**
     * Assigned in the static initializer from the simple class name.
     */
    public static final String TAG;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_galvonor_dialog_record_occupy);
        findViewById(R.id.tv_cancel).setOnClickListener(new RecordOccupyCloseListener(this));
        findViewById(R.id.tv_continue).setOnClickListener(new RecordOccupyClickListener(this));
    }

    static {
        TAG = RecordOccupyActivity.class.getSimpleName();
    }
}
