package unnamed;

import org.xml.sax.Attributes;

/**
 * A handler that does nothing with an element.
 */
public class NoopXmlHandler extends ElementHandler {
  /**
   * Both callbacks are empty, so the element and its attributes are ignored.
   */
  @Override
  public void startElement(ExpressionParser parser, String namespace, Attributes attrs) {
  }

  @Override
  public void endElement(ExpressionParser parser, String namespace) {
  }
}
