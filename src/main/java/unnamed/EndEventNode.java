/*
 * Represents an XML end tag along with its SAX locator. toString prints the qualified name
 * together with the line and column the locator reports at the moment toString runs.
 */
package unnamed;

import org.xml.sax.Locator;

/**
 * EndEventNode
 */
public class EndEventNode extends XmlElementInfo {

    /**
     * Constructor.
     */
    public EndEventNode(String nsURI, String qName, String tagName, Locator locator) {
        super(nsURI, qName, tagName, locator);
    }

    @Override
    public String toString() {
        return StringBuilderUtil.newBuilder("  EndEvent(").append(this.qualifiedName).append(")  [").append(locator.getLineNumber()).append(",")
                .append(locator.getColumnNumber()).append("]").toString();
    }
}
