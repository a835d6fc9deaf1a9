/*
 * Singleton that turns record-page analytics calls into single strings for EventTracker.track. The
 * Context arguments are accepted but never read, and each method joins its parts with a colon. For
 * example, reportRecordEvent(ctx, RECORD_START, 1) tracks "record_start:1", and reportAdClick(ctx,
 * "home", AD_CLICK) tracks "ad_click:home".
 */
package unnamed;

import android.content.Context;

/**
 * Analytics stand-in for the record page: each event is written to the log, nothing is sent.
 */
public class EventReporter {
    public static final String RECORD_START = "record_start";
    public static final String RECORD_STOP = "record_stop";
    public static final String ISSUE_CLICK = "issue_click";
    public static final String AD_CLICK = "ad_click";
    public static final String AD_SUCCESS = "ad_success";
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void reportEvent(Context context, String event) {
        EventTracker.track(event);
    }

    public void reportRecordEvent(Context context, String event, Object type) {
        // type goes through string concatenation, so a null type gives "record_start:null" and
        // does not throw.
        EventTracker.track(event + ":" + type);
    }

    public void reportAdClick(Context context, String position, String event) {
        EventTracker.track(event + ":" + position);
    }

    public void reportFeedback(Context context, Object source) {
        EventTracker.track("feedback:" + source);
    }
}
