/*
 * Shared LiveData observer that logs every non-null EventData it receives to Bugly at debug level
 * under App.TAG2.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;
import com.tencent.bugly.crashreport.BuglyLog;

public final class EventDataObserver implements Observer{
    public static final EventDataObserver INSTANCE = new EventDataObserver();

    @Override
    public final void onChanged(Object object) {
        // A value of any other type throws ClassCastException here; null passes the cast and is
        // then ignored.
        EventData eventData = (EventData) object;
        String tag = App.TAG2;
        if (null != eventData) {
            final StringBuilder sb = LogUtils.newBuilder("EventData : ");
            sb.append(eventData.toString());
            BuglyLog.d(tag, sb.toString());
        }
    }
}
