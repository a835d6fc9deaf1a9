/*
 * Records a SAX start-element event with its own copy of the attributes. toString formats it for
 * debug output with the locator's line and column.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.AttributesImpl;

public class XmlStartEvent extends XmlElementInfo {
    public final Attributes attributes;

    @Override
    public String toString() {
        // Output looks like StartEvent(item a="1" b="2")  [3,7]: the qualified name,
        // space-separated local-name pairs, then line and column.
        StringBuilder sb = new StringBuilder("StartEvent(");
        sb.append(this.qualifiedName);
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            if (i > 0) sb.append(' ');
            sb.append(attributes.getLocalName(i));
            sb.append("=\"");
            sb.append(attributes.getValue(i));
            sb.append("\"");
        }
        sb.append(")  [");
        sb.append(locator.getLineNumber());
        sb.append(",");
        sb.append(locator.getColumnNumber());
        sb.append("]");
        return sb.toString();
    }

    public XmlStartEvent(SegmentPath stack, String namespaceURI, String localName,
                         String qName, Attributes attributes, Locator locator) {
        super(namespaceURI, localName, qName, locator);
        // Copied because a SAX parser may reuse its Attributes object after startElement returns.
        this.attributes = new AttributesImpl(attributes);
    }
}
