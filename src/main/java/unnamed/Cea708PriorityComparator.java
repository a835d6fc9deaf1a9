/*
 * Orders CEA-708 cue infos by ascending priority, so lower values sort first; INSTANCE is shared
 * because the comparator holds no state.
 */
package unnamed;

import com.google.android.exoplayer2.text.cea.Cea708Decoder;

import java.util.Comparator;

public final class Cea708PriorityComparator implements Comparator {
    public static final Cea708PriorityComparator INSTANCE = new Cea708PriorityComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Cea708Decoder.Cea708CueInfo cea708CueInfo = (Cea708Decoder.Cea708CueInfo) obj;
        Cea708Decoder.Cea708CueInfo cea708CueInfo2 = (Cea708Decoder.Cea708CueInfo) obj2;
        // Integer.compare avoids the overflow a subtraction could give for far-apart values.
        return Integer.compare(cea708CueInfo.priority, cea708CueInfo2.priority);
    }
}
