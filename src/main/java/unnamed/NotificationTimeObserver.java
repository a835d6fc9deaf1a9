/*
 * Turns each posted elapsed recording time into the timer text of the foreground notification. It
 * shares state with ForegroundNotificationService. It stamps elapsedSeconds with the last refresh
 * moment, writes timeText, and then asks the service to rebuild the notification, which reads that
 * text.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.service.ForegroundNotificationService;

public final class NotificationTimeObserver implements Observer {
    public final ForegroundNotificationService service;

    public NotificationTimeObserver(ForegroundNotificationService foregroundNotificationService) {
        this.service = foregroundNotificationService;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ForegroundNotificationService service = this.service;
        // The LiveData value is cast straight to Long, so a value of any other type throws
        // ClassCastException.
        Long elapsed = (Long) obj;
        // Only non-negative times update the notification, and only while recording with a
        // notification view present.
        if (elapsed == null || elapsed < 0L) {
            return;
        }
        if (service.recordState.params.started && service.notification.contentView != null) {
            // Refresh the notification at most once per second.
            if (SystemClock.elapsedRealtime() - service.elapsedSeconds < 1000L) {
                return;
            }
            // Stores the refresh moment in elapsedRealtime milliseconds; the one-second check
            // above measures against this stamp.
            service.elapsedSeconds = SystemClock.elapsedRealtime();
            // Milliseconds to whole seconds: 65000 gives 65, shown as "01:05".
            service.timeText = DateUtils.formatElapsedTime(elapsed.longValue() / 1000L);
            service.showForegroundNotification();
        }
        // Runs after every change except a throttled one, which returns above, and a null or
        // negative one, so the posted -1 does not call this again.
        service.recordState.params.elapsedTime.postValue(-1L);
    }
}
