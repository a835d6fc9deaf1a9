/*
 * Abstract base class offering only a public no-argument constructor for subclasses.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class ReadWriteLockHolder {
    public ReadWriteLockHolder() {
        new ReentrantReadWriteLock();
    }
}
