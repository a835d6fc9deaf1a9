package unnamed;

import org.xml.sax.Locator;
import org.xml.sax.helpers.LocatorImpl;

public class XmlElementInfo {

    public final String tag;
    public final String namespace;
    public final String qualifiedName;
    public final Locator locator;

    public XmlElementInfo(String tag, String namespace, String qualifiedName, Locator locator) {
        this.tag = tag;
        this.namespace = namespace;
        this.qualifiedName = qualifiedName;

        // create a copy 
        this.locator = new LocatorImpl(locator);
    }

}
