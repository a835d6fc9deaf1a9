/*
 * Turns a pattern string into output text: parse builds a node tree, and ConverterTree writes it
 * into a StringBuilder while calling back into this parser. Along the way the parser keeps a value
 * stack, variable and alias maps, and a list of result observers. Lookups through transform check
 * the aliases before the context properties.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ExpressionParser extends ContextAwareBase implements StringTransformer {
    public final List<ResultCallback> observers = new ArrayList<>();
    public PropertyContainer properties = new PropertyContainer();
    public XmlParseState resolver;
    public Stack<Object> stack;
    public Map<String, Object> variables;
    public Map<String, String> aliases;

    /**
     * A null input returns null without touching the context. Any ParseException is rethrown as an
     * IllegalArgumentException that quotes the input.
     */
    public String parse(String str) {
        if (str == null) {
            return null;
        }
        ConverterContext converterContext = this.context;
        try {
            NodeTree tree = ConverterTree.buildTree(str);
            ConverterTree converterTree = new ConverterTree(tree, this, converterContext);
            StringBuilder stringBuilder = new StringBuilder();
            // Each write starts from a fresh Stack, so separate parse calls share no traversal
            // state.
            converterTree.write(converterTree.tree, stringBuilder, new Stack<>());
            return stringBuilder.toString();
        } catch (ParseException e) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Failed to parse input [");
            stringBuilder2.append(str);
            stringBuilder2.append("]");
            throw new IllegalArgumentException(stringBuilder2.toString(), e);
        }
    }

    public ExpressionParser(ConverterContext converterContext, XmlParseState resolver) {
        // The context field is inherited, and it must be set before parse or transform run,
        // because both read it.
        this.context = converterContext;
        this.resolver = resolver;
        this.stack = new Stack<>();
        this.variables = new HashMap<>(5);
        this.aliases = new HashMap<>(5);
    }

    @Override
    public String transform(String str) {
        String str2 = this.aliases.get(str);
        return str2 != null ? str2 : this.context.getProperty(str);
    }

    /**
     * Stack.pop throws EmptyStackException when the stack is empty; check isStackEmpty first.
     */
    public Object popValue() {
        return this.stack.pop();
    }

    /**
     * Observers are called in the order they were added, each with the same element info.
     */
    public void notifyListeners(XmlElementInfo elementInfo) {
        for (ResultCallback observer : this.observers) {
            observer.onResult(elementInfo);
        }
    }

    public boolean isStackEmpty() {
        return this.stack.isEmpty();
    }

    /**
     * Unlike popValue, this leaves the value on the stack, and it also throws EmptyStackException
     * when the stack is empty.
     */
    public Object peekValue() {
        return this.stack.peek();
    }
}
