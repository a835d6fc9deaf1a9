/*
 * Runnable that, when run, passes the activity given to its constructor to
 * FloatMenuService.startIfAllowed.
 */
package unnamed;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.service.FloatMenuService;

import java.util.Objects;

// 开启悬浮菜单服务
public final class FloatMenuLauncher implements Runnable {

	public final MainActivity activity;

	@Override
	public final void run() {
		MainActivity mainActivity = activity;
		String str = MainActivity.TAG;
		// A null activity fails here with NullPointerException before the service is asked to
		// start.
		Objects.requireNonNull(mainActivity);
		FloatMenuService.startIfAllowed(mainActivity);
	}

	public FloatMenuLauncher(MainActivity activity) {
		this.activity = activity;
	}

}
