/*
 * Abstract bridge that supplies a Context, starts activities with or without a result request
 * code, and reports whether a permission rationale should be shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

// Activity交互桥梁
public abstract class ActivityBridge2 {
    public abstract Context getContext();
    public abstract void startActivityForResult(Intent intent, int requestCode);
    public abstract void startActivity(Intent toIntent);
    public abstract boolean isShowRationalePermission(String permission);
}
