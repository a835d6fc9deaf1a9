/*
 * Abstract SAX element handler that receives the path, attributes and expression parser for each
 * start element.
 */
package unnamed;

import org.xml.sax.Attributes;

public abstract class XmlElementHandler extends ElementHandler {
    public abstract boolean handleStartElement(SegmentPath path, Attributes attributes, ExpressionParser expressionParser);
}
