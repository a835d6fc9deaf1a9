/*
 * Records an XML element's namespace, local name, qualified name and parse location. The location
 * is kept as a snapshot taken when the object is built.
 */
package unnamed;

import org.xml.sax.Locator;
import org.xml.sax.helpers.LocatorImpl;

public class XmlElementInfo {

    public final String namespaceURI;
    public final String localName;
    public final String qualifiedName;
    public final Locator locator;

    /**
     * A SAX Locator reports the parser's current position and changes as parsing goes on, so a
     * LocatorImpl copy keeps the position as it was at construction.
     */
    public XmlElementInfo(String namespaceURI, String localName, String qualifiedName, Locator locator) {
        this.namespaceURI = namespaceURI;
        this.localName = localName;
        this.qualifiedName = qualifiedName;

        // create a copy 
        this.locator = new LocatorImpl(locator);
    }

}
