/*
 * Retained fragment that maps each pending permission name to a subject. When a result for request
 * code 42 arrives, each listed permission's subject receives one Permission, carrying its grant
 * and rationale flags, and then completes. Each entry is removed from the map as it is answered.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请权限回调fragment
 */
public class PermissionFragment extends Fragment {

    public Map<String, PublishSubject<Permission>> pendingRequests = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps pendingRequests across configuration changes.
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 42) {

            // Rationale flags are all read before any subscriber is notified.
            boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
            }

            for (int i = 0, size = permissions.length; i < size; i++) {
                PublishSubject<Permission> publishSubject = pendingRequests.get(permissions[i]);
                // A permission with no pending subject logs and returns, so later permissions in
                // the same result are not delivered.
                if (publishSubject == null) {
                    Log.e("RxPermissions", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                    return;
                }
                // Removing the entry makes each request complete exactly once.
                pendingRequests.remove(permissions[i]);
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                publishSubject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
                publishSubject.onComplete();
            }
        }
    }

}
