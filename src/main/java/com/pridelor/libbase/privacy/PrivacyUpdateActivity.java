/*
 * Shows a notice about a privacy policy update. start packs a PolicyInfo into the launching
 * Intent, and onCreate reads it back, closing at once if it is absent. When that version is newer
 * than the one held by the PolicyManager singleton, onCreate stores it there. initViews then fills
 * the date, version and description text and wires the buttons: the privacy link opens the
 * browser, and both close and confirm finish the screen.
 */
package com.pridelor.libbase.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.galvonor.libbase.BaseActivity;
import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.browser.BrowserActivity;

import androidx.annotation.Nullable;
import unnamed.PolicyInfo;
import unnamed.PolicyManager;

public class PrivacyUpdateActivity extends BaseActivity {

    public TextView dateView;
    public TextView versionView;
    public TextView contentView;
    public TextView privacyView;
    public TextView sureView;
    public PolicyInfo updateEntity;

    /**
     * The extra key must match the one onCreate reads; it is read back with getSerializableExtra,
     * so PolicyInfo travels as a Serializable.
     */
    public static void start(Context context, PolicyInfo privacyUpdateEntity){
        Intent intent = new Intent(context, PrivacyUpdateActivity.class);
        intent.putExtra("privacyUpdateEntity", privacyUpdateEntity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_update);
        Intent intent = getIntent();
        if(intent != null) {
            updateEntity = (PolicyInfo) intent.getSerializableExtra("privacyUpdateEntity");
        }
        // Covers both a missing Intent and a missing extra; returning right away keeps initViews
        // from dereferencing a null entity.
        if (updateEntity == null) {
            finish();
            return;
        }
        // Store the newer privacy version so this notice is recorded as shown
        if (updateEntity.getPrivacyVersion() > PolicyManager.getInstance().getPrivacyVersion()) {
            PolicyManager.getInstance().setPrivacyVersion(updateEntity.getPrivacyVersion());
        }
        initViews();
    }

    /**
     * Needs setContentView to have run and updateEntity to be non-null, both of which onCreate
     * ensures first.
     */
    public final void initViews() {
        dateView = findViewById(R.id.tv_date);
        versionView = findViewById(R.id.tv_version);
        contentView = findViewById(R.id.tv_content);
        privacyView = findViewById(R.id.tv_privacy);
        sureView = findViewById(R.id.tv_sure);

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        dateView.setText(getResources().getString(R.string.privacy_update_date, updateEntity.getUpdatedTime()));
        versionView.setText(getResources().getString(R.string.privacy_update_version, String.valueOf(updateEntity.getPrivacyVersion())));
        contentView.setText(updateEntity.getUpdateDesc());
        // Lets a long description scroll inside its TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        privacyView.setOnClickListener(this::onPrivacyClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    private void onPrivacyClick(View view) {
        BrowserActivity.launch(this, BrowserActivity.PRIVACY_URL);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSureClick(View view){
        finish();
    }
}
