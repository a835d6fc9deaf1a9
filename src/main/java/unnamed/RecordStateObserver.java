/*
 * Observes the recording flag for the foreground notification service.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.service.ForegroundNotificationService;

/**
 * Rebuilds the notification's buttons when recording starts or stops; a stop resets the time.
 */
public final class RecordStateObserver implements Observer {
    public final ForegroundNotificationService service;

    public RecordStateObserver(ForegroundNotificationService service) {
        this.service = service;
    }

    @Override
    public final void onChanged(Object obj) {
        // Anything other than Boolean.TRUE, null included, counts as stopped; the time text is
        // reset before the notification is rebuilt, so the notification shows 00:00.
        if (!Boolean.TRUE.equals(obj)) {
            service.timeText = "00:00";
        }
        service.showForegroundNotification();
    }
}
