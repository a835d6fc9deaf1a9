/*
 * Reacts to elapsed recording time, in milliseconds, arriving from the app's LiveData. While
 * recording is started, it refreshes the floating menu's clock at most once a second; otherwise it
 * clears the timer state and view. Unless a tick is throttled, it then posts -1 back to the same
 * LiveData. Here app.recordStartTime holds the moment of the last refresh that the throttle
 * measures from.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class ElapsedTimeObserver implements Observer {
    public final App app;

    @Override
    public final void onChanged(Object obj) {
        App app = this.app;
        Long elapsedTime = (Long) obj;
        Objects.requireNonNull(app);
        // Null and negative values skip the update; -1 is posted only after a real value, so
        // the posted -1 does not call this again.
        if (elapsedTime != null && elapsedTime >= 0) {
            RecordController recordController = app.appStore.params;
            if (recordController.started) {
                // Update the floating time at most once per second
                if (SystemClock.elapsedRealtime() - app.recordStartTime < 1000) {
                    return;
                }
                // Stamped now so the one-second gate counts from this refresh.
                app.recordStartTime = SystemClock.elapsedRealtime();
                // formatElapsedTime takes whole seconds, so 75400 ms becomes 75 and shows as
                // 01:15.
                String formatElapsedTime = DateUtils.formatElapsedTime(elapsedTime / 1000);
                BuglyLog.d(App.TAG2, "setFloatingTime : " + formatElapsedTime);
                FloatingMenu floatingMenu = app.floatingWindow;
                if (floatingMenu != null) {
                    BuglyLog.d(FloatingMenu.TAG, "updateFloatingTime : " + formatElapsedTime);
                    TextView textView = floatingMenu.timeText;
                    if (textView != null) {
                        if (textView.getVisibility() != View.VISIBLE) {
                            floatingMenu.timeText.setVisibility(View.VISIBLE);
                        }
                        App.recordTime = formatElapsedTime;
                        floatingMenu.timeText.setText(formatElapsedTime);
                    }
                    ImageView imageView = floatingMenu.floatIcon;
                    // Selects the floating icon only if it is not already selected.
                    if (imageView != null && !imageView.isSelected()) {
                        floatingMenu.floatIcon.setSelected(true);
                    }
                }
            } else {
                // Resetting the stamp to 0 lets the first value of the next recording pass the
                // one-second gate at once.
                app.recordStartTime = 0L;
                recordController.elapsedTime.postValue(0L);
                app.resetTimerView();
            }
            app.appStore.params.elapsedTime.postValue(-1L);
        }
    }

    public ElapsedTimeObserver(App app) {
        this.app = app;
    }
}
