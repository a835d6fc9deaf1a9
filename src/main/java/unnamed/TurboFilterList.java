/*
 * Copy-on-write list of TurboFilter whose filters vote on a log event: the first filter answering
 * DENY or ACCEPT decides, and otherwise the result is NEUTRAL.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TurboFilterList extends CopyOnWriteArrayList<TurboFilter> {
    private static final long serialVersionUID = 1;

    public TurboFilterList() {
    }

    public FilterReply getTurboFilterChainDecision(NameNode nameNode, Logger2 logger2, Level level, String str, Object[] objArr, Throwable th2) {
        int size = size();
        // Fast path for one filter: if that filter is removed between size() and get(0), the
        // IndexOutOfBoundsException is caught and treated as NEUTRAL.
        if (size == 1) {
            try {
                return get(0).decide(nameNode, logger2, level, str, objArr, th2);
            } catch (IndexOutOfBoundsException unused) {
                return FilterReply.NEUTRAL;
            }
        } else {
            // toArray takes a snapshot, so filters added or removed during the loop do not affect
            // it; with zero filters the loop is empty and NEUTRAL is returned.
            Object[] filters = toArray();
            for (Object filter : filters) {
                FilterReply decide = ((TurboFilter) filter).decide(nameNode, logger2, level, str, objArr, th2);
                if (decide == FilterReply.DENY || decide == FilterReply.ACCEPT) {
                    return decide;
                }
            }
            return FilterReply.NEUTRAL;
        }
    }
}
