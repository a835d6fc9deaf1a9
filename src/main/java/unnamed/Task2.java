/*
 * Abstract unit of work with a mutable integer priority alongside run.
 */
package unnamed;

public abstract class Task2 {

    public int priority;

    public abstract void run();

    public Task2(int priority) {
        this.priority = priority;
    }
}
