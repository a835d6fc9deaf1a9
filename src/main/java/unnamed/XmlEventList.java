/*
 * Holder of XML events that passes the list and map to SegmentHolder, giving null in place of the
 * string argument.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class XmlEventList extends SegmentHolder<ConversionEvent> {
    public XmlEventList(List<XmlElementInfo> list, String str, Map<String, String> map) {
        super(list, null, map);
    }

}
