/*
 * Turns the action string of an incoming intent into a notify code, hands it to
 * AppHelper.sendNotifyAction, and then finishes at once, so the activity serves only as a relay.
 * onCreate handles the first launch and onNewIntent handles a relaunch of an instance that already
 * exists, and both run the same mapping. A null, empty or unknown action sends nothing, but the
 * activity still finishes. The two if-chains are identical, so any new action has to be added to
 * both.
 */
package com.galvonor.screenrecorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvonor.screenrecorder.libbase.BaseActivity;
import unnamed.AppHelper;
import androidx.annotation.Nullable;

public class NotificationTransferActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch intent is read here; a later relaunch arrives through onNewIntent instead.
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // The actions are compared exactly and case-sensitively, and at most one notify
                // code is sent per intent.
                if ("PAUSE_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_PAUSE");
                } else if ("GOON_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_RESUME");
                } else if ("STOP_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_STOP");
                } else if ("RECORD_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_RECODE");
                } else if ("SCREEN_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_SKIP_SETTING");
                } else if ("MAIN_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_MAIN");
                } else if ("TOOL_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_TOOL");
                } else if ("EXIT_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_EXIT");
                }
            }
        }
        // Runs whether or not an action matched, so the activity closes even for an intent it does
        // not recognise.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Reads the intent passed in as a parameter rather than getIntent(), because getIntent()
        // still returns the original launch intent here.
        super.onNewIntent(intent);
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if ("PAUSE_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_PAUSE");
                } else if ("GOON_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_RESUME");
                } else if ("STOP_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_STOP");
                } else if ("RECORD_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_RECODE");
                } else if ("SCREEN_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_SKIP_SETTING");
                } else if ("MAIN_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_MAIN");
                } else if ("TOOL_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_TOOL");
                } else if ("EXIT_ACTION".equals(action)) {
                    AppHelper.sendNotifyAction(this, "NOTIFY_EXIT");
                }
            }
        }
        // Finishes after each relaunch as well, keeping the relay invisible to the user.
        finish();
    }
}
