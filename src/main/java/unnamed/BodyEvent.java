/*
 * Parsed XML text event that keeps the text and its locator; the element name fields passed to the
 * parent are null.
 */
package unnamed;

import org.xml.sax.Locator;

public class BodyEvent extends XmlElementInfo {
    public String text;

    @Override
    public String toString() {

        return "BodyEvent("
                + (text != null ? text.trim() : text) + ")"
                + locator.getLineNumber() + ","
                + locator.getColumnNumber();
    }

    public BodyEvent(String text2, Locator locator) {
        super(null, null, null, locator);
        this.text = text2;
    }
}
