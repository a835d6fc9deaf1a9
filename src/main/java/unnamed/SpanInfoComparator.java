/*
 * Orders SpannedToHtmlConverter span infos by end position, descending, then by opening tag and
 * then closing tag, both ascending as strings.
 */
package unnamed;

import com.google.android.exoplayer2.ui.SpannedToHtmlConverter;

import java.util.Comparator;

public final class SpanInfoComparator implements Comparator {
    public static final SpanInfoComparator instance = new SpanInfoComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        SpannedToHtmlConverter.SpanInfo spanInfo = (SpannedToHtmlConverter.SpanInfo) obj;
        SpannedToHtmlConverter.SpanInfo spanInfo2 = (SpannedToHtmlConverter.SpanInfo) obj2;
        // The arguments are swapped to sort descending: with ends 5 and 9, the span ending at 9
        // comes first.
        int compare = Integer.compare(spanInfo2.end, spanInfo.end);
        if (compare == 0) {
            compare = spanInfo.openingTag.compareTo(spanInfo2.openingTag);
            if (compare == 0) {
                compare = spanInfo.closingTag.compareTo(spanInfo2.closingTag);
            }
        }
        return compare;
    }
}
