/*
 * Drives itself by posting this Runnable to the view every second. The shown time is elapsed plus
 * the time since startedAt, and a pause folds the current span into elapsed.
 */
package unnamed;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

/**
 * Shows the running time of a recording on a text view, once a second: start counts from zero,
 * pause holds the time, resume goes on from it, stop ends the count.
 */
public class TimerHelper implements Runnable {
    public final TextView view;
    /**
     * Milliseconds counted before the current run.
     */
    public long elapsed;
    /**
     * elapsedRealtime at the last resume; this clock keeps counting in deep sleep.
     */
    public long startedAt;
    public boolean started;
    public boolean running;

    public TimerHelper(TextView view) {
        this.view = view;
    }

    public void start() {
        elapsed = 0;
        started = true;
        resume();
    }

    public void pause() {
        if (running) {
            // Example: running 5 s and then pausing makes elapsed 5000, so a later resume shows
            // 00:05 first.
            elapsed += SystemClock.elapsedRealtime() - startedAt;
            running = false;
            // Removing the posted callback is what stops the per-second updates.
            view.removeCallbacks(this);
        }
    }

    public void resume() {
        if (started && !running) {
            startedAt = SystemClock.elapsedRealtime();
            running = true;
            // Runs once right away so the text updates now, then reschedules itself.
            run();
        }
    }

    public void stop() {
        pause();
        // Cleared after pause, so resume does nothing until start is called.
        started = false;
    }

    @Override
    public void run() {
        view.setText(DateUtils.formatElapsedTime((elapsed + SystemClock.elapsedRealtime() - startedAt) / 1000));
        view.postDelayed(this, 1000);
    }
}
