/*
 * Holds the state shared during one XML parse: the rule set, match rules, the current and root
 * segment paths, a stack of action lists, the SAX locator and the namespace handler. The
 * constructor builds the element handler, the expression parser and the namespace handler, each
 * given this state. The current rule and the locator start out null until set from outside.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Locator;

/**
 * Internal state object for the XML parser.  
 */

public class XmlParseState {
  /**
   * Static, so this list is shared by every instance instead of belonging to one parse.
   */
  public static List<ParseAction>   ruleList = new Vector<>(0);
  public final LocatedElement elementHandler;
  public final ExpressionParser        actions;
  public final RuleSet             rules;
  public final ArrayList<MatchRule>        matchRules;

  public SegmentPath currentRule = null;
  public SegmentPath rootHandler;
  public Stack<List<ParseAction>> contextStack;
  public Locator locator;
  public NamespaceHandler namespaceHandler;

  public XmlParseState(ConverterContext ctx, RuleSet rules, SegmentPath rootHnd) {
	elementHandler = new LocatedElement(ctx, this);
	this.rules = rules;
	actions = new ExpressionParser(ctx, this);
	// Starts with room for three match rules and grows as more are added.
	matchRules = new ArrayList<>(3);
	rootHandler = rootHnd;
      
	contextStack = new Stack<>();
	namespaceHandler = new NamespaceHandler(this);
  }
}
