package unnamed;

/**
 * Single-method interface that maps one string to another, so a lambda can implement it.
 */
public interface StringTransformer {
    String transform(String str);
}
