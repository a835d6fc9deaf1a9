/*
 * Models a slash-separated path as a list of non-empty segments. The list is built by splitting a
 * string on "/", and two paths are equal when they match segment by segment ignoring case. copy()
 * makes a new list holding the same segment strings, and toString shows each segment in brackets.
 */
package unnamed;

import java.util.ArrayList;

public class SegmentPath {
    public ArrayList<String> segments = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SegmentPath)) {
            return false;
        }
        SegmentPath segmentPath = (SegmentPath) obj;
        if (segmentPath.segmentCount() != segmentCount()) {
            return false;
        }
        int segmentCount = segmentCount();
        for (int i = 0; i < segmentCount; i++) {
            // Compares case-insensitively, so "A/b" equals "a/B".
            if (!getSegment(i).equalsIgnoreCase(segmentPath.getSegment(i))) {
                return false;
            }
        }
        return true;
    }

    public SegmentPath() {
    }

    public SegmentPath(String str) {
        String[] split;
        // For "/a//b/" the split gives "", "a", "", "b" (the trailing empty piece is dropped by
        // split), and empty pieces are skipped, so the segments are [a, b]; a null string gives an
        // empty path.
        if (str != null && (split = str.split("/")) != null) {
            for (String str2 : split) {
                if (str2.length() > 0) {
                    this.segments.add(str2);
                }
            }
        }
    }

    public SegmentPath copy() {
        SegmentPath segmentPath = new SegmentPath();
        segmentPath.segments.addAll(this.segments);
        return segmentPath;
    }

    public String lastSegment() {
        // Returns null for an empty path instead of throwing.
        if (this.segments.isEmpty()) {
            return null;
        }
        ArrayList<String> arrayList = this.segments;
        return arrayList.get(arrayList.size() - 1);
    }

    public String getSegment(int i) {
        // Throws IndexOutOfBoundsException when i is outside 0 to segmentCount() - 1.
        return this.segments.get(i);
    }

    public int segmentCount() {
        return this.segments.size();
    }

    @Override
    public String toString() {
        return toBracketedString();
    }

    public String toBracketedString() {
        StringBuilder sb = new StringBuilder();
        // Segments [a, b] render as "[a][b]"; an empty path renders as "".
        for (String segment : this.segments) {
            sb.append("[");
            sb.append(segment);
            sb.append("]");
        }
        return sb.toString();
    }
}
