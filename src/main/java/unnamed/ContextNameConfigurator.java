/*
 * Renames the logger context from an element's body text. The start and end callbacks are empty,
 * so all the work happens in error.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ContextNameConfigurator extends ElementHandler {
    @Override
    public void startElement(ExpressionParser parser, String name, Attributes attributes) {
    }

    @Override
    public void error(ExpressionParser parser, String body) {
        // The body is expanded through the parser first, and an info message records the resulting
        // name.
        String contextName = parser.parse(body);
        addInfo("Setting logger context name as [" + contextName + "]");
        try {
            context.setName(contextName);
        } catch (IllegalStateException e) {
            addError(
                    LogUtils.newStringBuilder("Failed to rename context [")
                            .append(context.name)
                            .append("] as [")
                            .append(contextName)
                            .append("]")
                            .toString(), e
            );
        } 
    }

    @Override
    public void endElement(ExpressionParser parser, String name) {
    }
}
