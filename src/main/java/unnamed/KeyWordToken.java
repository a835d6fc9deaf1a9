/*
 * Token that adds an optional keyword list to the base type and value. Equality also requires
 * equal keyword lists, and the text form shows the keywords only when a list is present.
 */
package unnamed;

import java.util.List;

public class KeyWordToken extends BaseToken {
    public List<String> keywords;

    public KeyWordToken(Object word) {
        // The one-argument constructor uses token type 1.
        super(1, word);
    }

    public KeyWordToken(int tokenType, Object word) {
        super(tokenType, word);
    }

    @Override
    public boolean equals(final Object o) {
        if (super.equals(o) == false) {
            return false;
        }

        if (!(o instanceof KeyWordToken)) {
            return false;
        }

        KeyWordToken kw = (KeyWordToken) o;

        // Two null lists count as equal, and a null list never equals a non-null one.
        return keywords != null ? keywords.equals(kw.keywords) : kw.keywords == null;
    }

    @Override
    public int hashCode() {
        // Keywords are left out of the hash, so tokens that differ only in their keywords share a
        // hash.
        return super.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (keywords == null) {
            sb.append(LogUtils.create("KeyWord(").append(type).append(",").append(value).append(")").toString());
        } else {
            sb.append(LogUtils.create("KeyWord(").append(type).append(", ").append(value).append(",").append(keywords).append(")").toString());
        }
        // The base suffix is appended after the closing parenthesis in both forms.
        sb.append(this.getSuffix());
        return sb.toString();
    }
}
