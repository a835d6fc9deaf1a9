/*
 * Singleton whose report methods only write event names to BuglyLog under one tag. The Context
 * parameters are accepted but not used.
 */
package unnamed;

import android.content.Context;

import com.tencent.bugly.crashreport.BuglyLog;

/**
 * Ad statistics of the other app version. No statistics service is in this build: the events
 * are logged.
 */
public class StatsReporter {
    public static final String EVENT_AD_SHOW = "ad_show";
    public static final String EVENT_AD_ACTION = "ad_action";
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the event name alone, for example ad_show.
     */
    public void reportShow(Context context, String event) {
        BuglyLog.d("StatsReporter", event);
    }

    /**
     * Logs the event and the value joined by a colon, for example ad_action:close.
     */
    public void reportAction(Context context, String value, String event) {
        BuglyLog.d("StatsReporter", event + ":" + value);
    }
}
