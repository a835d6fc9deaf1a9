/*
 * Asks the user for write access to a list of file paths through MediaStore's system consent
 * dialog, then reports the outcome. start() opens this activity with the paths as a string-list
 * extra. onCreate turns the paths into MediaStore URIs, builds a write request and launches it
 * through permissionLauncher. handlePermissionResult then takes persistable permission for each
 * URI on approval, tells the FileUriManager singleton whether access was authorized or denied, and
 * finishes. pendingUris is the state shared between the two steps, so it must be filled before the
 * request is launched.
 */
package com.pridelor.libbase.ui.permission;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galvonor.libbase.BaseActivity;
import com.pridelor.libbase.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileUriManager;
import androidx.annotation.Nullable;
import unnamed.VideoActions;

public class FileUpdatePermissionActivity extends BaseActivity {
    public static final String TAG = "FileUpdatePermissionActivity";
    public static final int REQUEST_CODE = 112;
    /**
     * Filled in onCreate and read back by handlePermissionResult once the dialog returns; it stays
     * null when onCreate returns early below API 30.
     */
    public ArrayList<Uri> pendingUris;

    /**
     * Any result code other than RESULT_OK, such as the user dismissing the dialog, is treated as
     * a denial; both branches finish the transparent activity.
     */
    private void handlePermissionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            for (Uri uri : pendingUris) {
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    FileUriManager.getInstance().takePersistableUriPermission(this, uri);
                }
            }
            FileUriManager.getInstance().onAuthorized();
        } else {
            FileUriManager.getInstance().onDenied();
        }
        finish();
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<IntentSenderRequest> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            this::handlePermissionResult
    );

    public static void start(Context context, List<String> updateFileList) {
        Intent intent = new Intent(context, FileUpdatePermissionActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra takes only that
        // type; a null list would throw here.
        intent.putStringArrayListExtra("updateFileList", new ArrayList<>(updateFileList));
        // NEW_TASK allows callers to start this screen from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparency);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }

        // MediaStore.createWriteRequest exists only from API 30, so nothing is requested on older
        // releases.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        ArrayList<String> updateFileList = intent.getStringArrayListExtra("updateFileList");
        pendingUris = new ArrayList<>();
        if (updateFileList != null && !updateFileList.isEmpty()) {
            Uri Uri;
            for (String path : updateFileList) {
                // Video paths resolve through MediaStore and other paths through FileProvider.
                // Paths that resolve to null or to a non-MediaStore URI are dropped.
                if (VideoActions.isVideo(path)) {
                    Uri = FileUriManager.getMediaStoreUri(this, new File(path));
                } else {
                    Uri = FileUriManager.getFileProviderUri(this, new File(path));
                }
                // The authority check is needed because createWriteRequest rejects URIs that do
                // not belong to MediaStore.
                if (Uri != null && MediaStore.AUTHORITY.equals(Uri.getAuthority())) {
                    pendingUris.add(Uri);
                }
            }
            // Finishing here avoids calling createWriteRequest with an empty list when no path
            // resolved to a usable URI.
            if (pendingUris.isEmpty()) {
                finish();
                return;
            }
            // 创建写入请求的 Intent
            PendingIntent pendingIntent = MediaStore.createWriteRequest(
                    getContentResolver(),
                    pendingUris
            );
            // 函发送一个 IntentSenderRequest 来启动权限请求对话框
            IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
            permissionLauncher.launch(request);
        } else {
            finish();
        }

        // A tap on the content area finishes the screen without calling either onAuthorized or
        // onDenied.
        findViewById(R.id.cl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
