/*
 * One-value callback that, unlike java.util.function.Consumer, may throw checked exceptions.
 */
package unnamed;

public interface Consumer2<T> {

    void accept(T t) throws Exception;
}
