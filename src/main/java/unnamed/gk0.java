/*
 * Generic single-method interface taking an Observer2 of T or a supertype.
 */
package unnamed;

public interface gk0<T> {

    void do__3(Observer2<? super T> observer);

}
