package unnamed;

import java.util.List;
import java.util.Map;

public abstract class SegmentHolder<E> {

    /**
     * Element list.
     */
    public final List<XmlElementInfo> items;

    /**
     * Segment name.
     */
    public String name;

    /**
     * Segment attributes.
     */
    public Map<String, String> attributes;

    /**
     * Constructor holder
     * <p>
     * Structure of the list is:
     * <p>
     * startEvent, elInfo1, elInfo2, ..., endEvent.
     * <p>
     * The start and end events are removed before creating the internal
     * list of events.
     */
    public SegmentHolder(List<XmlElementInfo> elInfoList, String name, Map<String, String> attributes) {
        // subList returns a view sharing storage with the given list, without the first and last
        // entries; five entries leave the three between. Fewer than two entries throw.
        this.items = elInfoList.subList(1, elInfoList.size() - 1);
        this.name = name;
        this.attributes = attributes;
    }
}
