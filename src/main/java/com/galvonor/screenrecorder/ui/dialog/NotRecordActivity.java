/*
 * Shows the layout_galvonor_activity_not_record screen and nothing else; no listeners are
 * registered.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;

public class NotRecordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_galvonor_activity_not_record);
    }
}
