package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Adapts an Activity to ActivityBridge2. The context handed out is the activity itself.
 */
public class ActivityAdapter extends ActivityBridge2 {
    /**
     * Every call goes through this field, so it must be non-null.
     */
    public Activity activity;

    public ActivityAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    /**
     * Starts the given activity.
     *
     * @param intent intent of the activity to start
     */
    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * Checks whether a rationale should be shown for the given permission.
     *
     * @param perm permission name (Manifest.permission.CAMERA e.g).
     * @return the activity's {@code shouldShowRequestPermissionRationale} result, always {@code false} below Android M.
     */
    @Override
    public boolean isShowRationalePermission(String perm) {
        // shouldShowRequestPermissionRationale exists only from API 23, so calling it on older
        // versions would fail to link.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return activity.shouldShowRequestPermissionRationale(perm);
    }

    /**
     * Starts the given activity for a result.
     *
     * @param intent      intent of the activity to start
     * @param requestCode request code which is used by {@code onActivityResult}
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
