/*
 * Adapts a plain Context to ActivityBridge2. Activities are launched as new tasks, launches that
 * wait for a result are refused, and the permission-rationale check is made by reflection on the
 * package manager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class ContextPermissionSource extends ActivityBridge2 {
	public Context context;

	public ContextPermissionSource(Context context) {
		this.context = context;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public void startActivity(Intent intent) {
		// A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, or
		// Android throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// With only a Context there is no activity to receive a result, so callers must use
		// startActivity instead.
		throw new UnsupportedOperationException("Unsupported operation.");
	}

	@Override
	public boolean isShowRationalePermission(String permission) {
		// Runtime permissions, and so rationales, only exist from API 23, so older releases always
		// answer false.
		if (Build.VERSION.SDK_INT < 23) return false;
		PackageManager pm = context.getPackageManager();
		Class<?> clazz = pm.getClass(); // runtime class of the package manager
		try {
			// The method is looked up on the runtime class; if the lookup or the call throws, the
			// catch below answers false.
			Method method = clazz.getMethod("shouldShowRequestPermissionRationale", String.class);
			if (!method.isAccessible()) method.setAccessible(true);
			return (Boolean) method.invoke(pm, permission);
		} catch (Exception e) {
			return false;
		}
	}
}
