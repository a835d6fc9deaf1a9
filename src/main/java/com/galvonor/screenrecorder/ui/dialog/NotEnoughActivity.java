/*
 * Shows the not-enough-storage layout, whose tv_know view is handled by KnowClickListener;
 * DEFAULT_FLAG is a constant 0 set in the static initializer.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.os.Bundle;

import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.libbase.BaseActivity;

import unnamed.KnowClickListener;

public class NotEnoughActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_galvonor_not_enough_storage);
        findViewById(R.id.tv_know).setOnClickListener(new KnowClickListener(this));
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
