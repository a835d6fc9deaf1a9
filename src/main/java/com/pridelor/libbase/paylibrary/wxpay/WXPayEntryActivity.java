/*
 * Activity that only runs base creation and keeps its current Intent in step with relaunches.
 */
package com.pridelor.libbase.paylibrary.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Otherwise getIntent keeps returning the first launch's Intent.
        setIntent(intent);
    }
}
