/*
 * Request contract: begin, pause and clear, plus state and equivalence queries.
 */
package unnamed;

public interface Request2 {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete2();

    boolean isCancelled();

    boolean isResourceSet();

    boolean isEquivalentTo(Request2 request);
}
