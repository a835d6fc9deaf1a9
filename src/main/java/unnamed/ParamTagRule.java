/*
 * Handles a param element. Both the name and value attributes are required; if either is missing,
 * an error is recorded and nothing else happens. Otherwise the trimmed value and the name are each
 * passed through the parser and set as a property on the object at the top of the parser's value
 * stack. Closing the element does nothing.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ParamTagRule extends ElementHandler {


    public ParamTagRule() {
    }

    @Override
    public void startElement(ExpressionParser parser, String name, Attributes atts) {
        // Fetch attributes
        String paramName = atts.getValue("name");
        String paramValue = atts.getValue("value");

        if (paramName == null) {
            addError("No name attribute in <param> element");
            return;
        }
        if (paramValue == null) {
            addError("No value attribute in <param> element");
            return;
        }

        // Only the value is trimmed. The target is peeked, not popped, so it stays on the stack
        // for the enclosing element.
        paramValue = paramValue.trim();

        Object top = parser.peekValue();

        PropertySetter actionHandler = new PropertySetter(top);
        actionHandler.setContext(context);
        paramValue = parser.parse(paramValue);
        String propertyName = parser.parse(paramName);
        actionHandler.setProperty(propertyName, paramValue);
    }

    @Override
    public void endElement(ExpressionParser parser, String name) {
    }
}
