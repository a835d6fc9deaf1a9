/*
 * Node of a singly linked token chain, each node holding an int type and a value. Equality
 * compares the whole remaining chain, and the string form shows the chain joined by arrows.
 */
package unnamed;

/**
 * 定义一个基本的Token,保存Token信息
 */
public class Token {
    public final int type;
    public final Object value;

    public Token next;

    public Token(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String formatNext() {
        return next != null ? LogUtils.newStringBuilder(" -> ").append(next).toString() : "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Token)) {
            return false;
        }
        Token other = (Token) obj;
        // equals walks next recursively, but hashCode uses only type and value; equal tokens still
        // get equal hashes because they share type and value.
        return (type == other.type)
                && (value != null ? value.equals(other.value) : other.value == null)
                && (next != null ? next.equals(other.next) : other.next == null);
    }

    @Override
    public int hashCode() {
        // E.g. type 2 with a value whose hash is 10 gives 2 * 31 + 10 = 72; a null value counts as
        // 0.
        return type * 31 + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append(
                        type != 0 ?
                                super.toString() :
                                LogUtils.buildString(LogUtils.newStringBuilder("LITERAL("), value, ")")
                )
                .append(formatNext())
                .toString();
    }
}
