/*
 * Gathers runtime permissions before a recording or screenshot starts. onCreate reads
 * EXTRA_MEDIA_TYPE, where 1 means screenshot. It proceeds at once when RECORD_AUDIO and
 * WRITE_EXTERNAL_STORAGE are granted; otherwise it requests those plus READ_EXTERNAL_STORAGE with
 * code 3000. proceedWithPermissions sends a recording to RecordOccupyActivity when the microphone
 * is busy, and otherwise, like a screenshot, to MediaProjectionActivity.start3. It finishes after
 * proceeding, after a refused request and in onStop.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;
import com.tencent.bugly.crashreport.BuglyLog;

import unnamed.PermissionUtils;
import unnamed.ToastUtil;

public class RequestPermissionActivity extends BaseActivity {

    public static final String TAG = RequestPermissionActivity.class.getSimpleName();
    /**
     * True only for EXTRA_MEDIA_TYPE 1; screenshots skip the microphone check.
     */
    public boolean captureMode = false;

    public final void proceedWithPermissions() {
        if (!captureMode) {
            if (!PermissionUtils.isMicrophoneAvailable()) {
                BuglyLog.d(TAG, "录音被占用");
                Intent recordOccupy = new Intent(this, RecordOccupyActivity.class);
                startActivity(recordOccupy);
            } else {
                // Uses the two-argument start3, so recordAudio is true.
                MediaProjectionActivity.start3(this, captureMode);
            }
        } else {
            MediaProjectionActivity.start3(this, captureMode);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("EXTRA_MEDIA_TYPE", 0) == 1) {
            captureMode = true;
        }
        // The initial check leaves READ_EXTERNAL_STORAGE out, but the result path requires it as
        // well.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            proceedWithPermissions();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 3000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3000) {
            // grantResults[0] belongs to RECORD_AUDIO, the first requested permission. The three
            // checkSelfPermission calls then confirm each permission, and any denial shows a toast
            // and finishes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                proceedWithPermissions();
            } else {
                ToastUtil.show(this, getString(R.string.galvonor_add_permission));
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        // Finishing in onStop means the activity is not left in the back stack once it stops.
        super.onStop();
        finish();
    }
}
