/*
 * Base for handlers that get start and end element callbacks from an ExpressionParser. It also has
 * a helper that reads the current line from the parser's SAX locator.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;

public abstract class ElementHandler extends ContextAwareBase {
    public abstract void endElement(ExpressionParser p, String sptr) throws UnknownScaleTypeException;

    public abstract void startElement(ExpressionParser p, String sptr, Attributes attributes) throws UnknownScaleTypeException;

    public int getLineNumber(ExpressionParser p) {
        Locator locator = p.resolver.locator;
        if (locator != null) {
            return locator.getLineNumber();
        }
        // -1 means the parser has no locator, so no position is known.
        return -1;
    }

    /**
     * The base version ignores the message, so subclasses override it to report errors.
     */
    public void error(ExpressionParser p, String msg) throws UnknownScaleTypeException {
    }

    @Override
    public String toString() {
        return getClass().getName();
    }
}
