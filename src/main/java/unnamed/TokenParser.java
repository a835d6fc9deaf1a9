/*
 * Recursive-descent parser that turns a token list into chains of TokenNode, using a cursor into
 * the list. peek reads the token at the cursor without moving it and returns null at the end, and
 * advance moves the cursor on.
 */
package unnamed;

import java.util.List;

public class TokenParser {

    public final List<Token2> tokens;
    public int position = 0;

    public TokenParser(List<Token2> tokens) {
        this.tokens = tokens;
    }

    public Token2 peek() {
        if (position < tokens.size()) {
            return tokens.get(position);
        }
        return null;
    }

    public void advance() {
        position++;
    }

    /**
     * Parses one literal, variable or braced group and appends whatever follows it.
     */
    public final TokenNode parseNode() throws ParseException {
        TokenNode result;
        // At least one token must remain; at the end t is null and reading t.kind throws.
        final Token2 t = peek();
        // Dispatch is on the enum's ordinal, so reordering TokenKind changes which branch a kind
        // takes.
        switch (t.kind.ordinal()) {
            case 0:
                advance();
                result = newLiteral(t.value);
                break;
            // A braced group is kept as text: its key, then an optional ':-' literal and the
            // default, all between OPEN_BRACE and CLOSE_BRACE literals. For ordinal 2, LITERAL a,
            // DEFAULT, LITERAL b, CURLY_RIGHT, the chain is OPEN_BRACE, a, ':-', b, CLOSE_BRACE.
            case 2:
                advance();
                final TokenNode keyNode = parseNode();
                Token2 maybeDefault = peek();
                if (maybeDefault != null && maybeDefault.kind == Token2.TokenKind.DEFAULT) {
                    advance();
                    keyNode.add(newLiteral(":-"));
                    final TokenNode defaultValue = parseNode();
                    keyNode.add(defaultValue);
                }
                expectClosingBrace(peek());
                advance();

                result = newLiteral(TextConstants.OPEN_BRACE);
                result.add(keyNode);
                result.add(newLiteral(TextConstants.CLOSE_BRACE));
                break;
            case 1:
                advance();

                final TokenNode key = parseNode();
                // Unlike a braced group, a variable keeps its default apart in child rather than
                // in the text chain.
                result = new TokenNode(TokenNode.NodeKind.VARIABLE, key);
                maybeDefault = peek();
                if (maybeDefault != null && maybeDefault.kind == Token2.TokenKind.DEFAULT) {
                    advance();
                    result.child = parseNode();
                }
                expectClosingBrace(peek());
                advance();
                break;
            // Kinds outside ordinals 0–2 return null without consuming the token, leaving it for
            // the caller, such as the closing-brace check.
            default:
                result = null;
        }
        if (result == null) {
            return null;
        }
        // Whatever follows is parsed recursively and appended, so recursion depth grows with the
        // number of tokens in a run.
        final Token2 nextToken = peek();
        final TokenNode nextNode = nextToken != null
                ? parseNode()
                : null;

        if (nextNode != null) {
            result.add(nextNode);
        }
        return result;
    }

    public final TokenNode newLiteral(String literal) {
        return new TokenNode(TokenNode.NodeKind.LITERAL, literal);
    }

    /**
     * Running out of tokens throws IllegalArgumentException, while a wrong token throws the
     * checked ParseException.
     */
    public void expectClosingBrace(Token2 peek) throws ParseException {
        if (peek == null) {
            throw new IllegalArgumentException("All tokens consumed but was expecting \"}\"");
        } else if (peek.kind != Token2.TokenKind.CURLY_RIGHT) {
            throw new ParseException("Expecting }");
        }
    }

}
