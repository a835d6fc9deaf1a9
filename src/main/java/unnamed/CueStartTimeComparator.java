/*
 * Orders WebVTT cues by ascending start time in microseconds; one stateless shared instance serves
 * every sort.
 */
package unnamed;

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

import java.util.Comparator;

public final class CueStartTimeComparator implements Comparator<WebvttCueInfo> {

    public static final CueStartTimeComparator INSTANCE = new CueStartTimeComparator();

    @Override
    public final int compare(WebvttCueInfo lhs, WebvttCueInfo rhs) {
        // Long.compare gives the sign directly, so even very far apart times such as 0 and
        // Long.MAX_VALUE compare correctly.
        return Long.compare(lhs.startTimeUs, rhs.startTimeUs);
    }

}
