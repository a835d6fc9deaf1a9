/*
 * Orders SpanInfo values from the largest start to the smallest; equal starts fall back to
 * openingTag and then closingTag, both compared in reverse string order.
 */
package unnamed;

import com.google.android.exoplayer2.ui.SpannedToHtmlConverter;

import java.util.Comparator;

public final class SpanInfoComparator2 implements Comparator {
  public static final SpanInfoComparator2 INSTANCE = new SpanInfoComparator2();

  @Override
  public final int compare(Object firstObject, Object secondObject) {
    SpannedToHtmlConverter.SpanInfo first = (SpannedToHtmlConverter.SpanInfo) firstObject;
    SpannedToHtmlConverter.SpanInfo second = (SpannedToHtmlConverter.SpanInfo) secondObject;
    // The arguments are swapped, so a span starting at 7 sorts before one starting at 3.
    int result = Integer.compare(second.start, first.start);
    if (result == 0) {
      result = second.openingTag.compareTo(first.openingTag);
      if (result == 0) {
        result = second.closingTag.compareTo(first.closingTag);
      }
    }
    return result;
  }

}
