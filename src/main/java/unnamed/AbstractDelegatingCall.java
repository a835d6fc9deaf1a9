/*
 * Abstract Observable that holds one LiveDataSource delegate, fixed once at construction.
 */
package unnamed;

public abstract  class AbstractDelegatingCall extends Observable {
    public final LiveDataSource delegate;

    public AbstractDelegatingCall(LiveDataSource delegate){
        this.delegate = delegate;
    }
}
