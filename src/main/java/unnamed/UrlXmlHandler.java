/*
 * XML handler that records a URL on the parser's stack and skips element handling while that URL
 * is on top. Null exceptions, missing-file errors and unknown-host errors are logged as warnings;
 * all other errors are logged with the exception.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.net.URL;
import java.net.UnknownHostException;

import org.xml.sax.Attributes;

public class UrlXmlHandler extends BaseUrlHandler {


    @Override
    public void pushUrl(ExpressionParser expressionParser, URL url) throws ConfigException {
        UrlHolder urlHolder = new UrlHolder();
        urlHolder.url = url;
        expressionParser.stack.push(urlHolder);
    }


    @Override
    public void startElement(ExpressionParser expressionParser, String str, Attributes attributes) throws CauseException {
        Object obj;
        URL url;
        // url becomes null when the stack is empty, when its top is not a UrlHolder, or when the
        // holder's URL is null; in those cases the base class handles the element.
        if (expressionParser.isStackEmpty() || !((obj = expressionParser.peekValue()) instanceof UrlHolder) || (url = ((UrlHolder) obj).url) == null) {
            url = null;
        }
        // An element is only handled by the base class when no URL has been pushed
        if (url != null) {
            return;
        }
        super.startElement(expressionParser, str, attributes);
    }


    @Override
    public void handleError(String str, Exception exc) {
        if (exc == null || (exc instanceof FileNotFoundException) || (exc instanceof UnknownHostException)) {
            logWarning(str);
        } else {
            logError(str, exc);
        }
    }

    /**
     * UrlHolder is an inner class, not a static one, so each holder keeps a reference to the
     * handler that created it.
     */
    public class UrlHolder {
        public URL url;
    }
}
