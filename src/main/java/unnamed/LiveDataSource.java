/*
 * Source of values that an Observer2 subscribes to; it accepts observers of T or any supertype.
 */
package unnamed;

public interface LiveDataSource<T> {
    void observe(Observer2<? super T> observer);
}
