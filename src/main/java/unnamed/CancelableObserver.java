/*
 * Combines FusionQueue and Disposable3 into one type, adding no members.
 */
package unnamed;

public interface CancelableObserver<T> extends FusionQueue<T>, Disposable3
{
}
