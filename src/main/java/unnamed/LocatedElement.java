/*
 * Describes an element's location as the XmlParseState class name followed by the SAX locator's
 * line and column, such as @12:5. It uses @NA:NA when no locator is set.
 */
package unnamed;

import org.xml.sax.Locator;

public class LocatedElement extends ElementBase {

    public LocatedElement(ConverterContext scaleConverter, XmlParseState parseState) {
        super(scaleConverter, parseState);
    }

    @Override
    public Object describeLocation() {
        Locator locator = ((XmlParseState) this.parseState).locator;
        if (locator != null) {
            return XmlParseState.class.getName() + "@" + locator.getLineNumber() + ":" + locator.getColumnNumber();
        } else {
            return XmlParseState.class.getName() + "@NA:NA";
        }
    }
}
