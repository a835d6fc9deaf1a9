/*
 * Gathers the XML elements reported between one start and end tag. startElement creates a new list
 * and registers the rule as a parser observer, so that onResult appends each element it receives.
 * endElement unregisters the rule and, if ep.peekValue() is a SiftingAppender, gives it an
 * XmlEventList of those elements with a copy of the parser's aliases.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class ListenerRule extends ElementHandler implements ResultCallback {
    // 收集到的XmlElementInfo
    public List<XmlElementInfo> elements;

    /**
     * Constructor.
     */
    public ListenerRule() {
    }

    @Override
    public void startElement(ExpressionParser ep, String namespaceURI, Attributes attributes) throws CauseException {
        // 初始化XmlElementInfo列表
        elements = new ArrayList<>();

        // A second registration goes to ep.error rather than adding a duplicate observer, but the
        // list has already been replaced by then.
        if (ep.observers.contains(this)) {
            ep.error("InPlayListener " + this + " has been already registered");
        } else {
            ep.observers.add(this);
        }
    }

    @Override
    public void endElement(ExpressionParser ep, String localName) throws CauseException {
        ep.observers.remove(this);
        Object o = ep.peekValue();
        if (o instanceof SiftingAppender) {
            SiftingAppender appender = (SiftingAppender) o;
            Map aliases = ep.aliases;
            HashMap<String, String> aliasesWeakCopy = new HashMap<String, String>(aliases);
            appender.eventList = new XmlEventList(elements, null, aliasesWeakCopy);
        }
    }

    @Override
    public void onResult(XmlElementInfo info) {
        elements.add(info);
    }
}
