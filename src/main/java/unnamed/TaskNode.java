/*
 * Contract for a node in a tree of Request2 tasks, with membership and permission queries about
 * children and access to the root. TaskStatus marks only SUCCESS and FAILED as complete.
 */
package unnamed;

public interface TaskNode {
    boolean isComplete2();

    TaskNode getRoot();

    void removeChild(Request2 task);

    void addChild(Request2 task);

    boolean hasChild(Request2 task);

    boolean canRun(Request2 child);

    boolean canCancel(Request2 child);


    enum TaskStatus {
        RUNNING(false),
        PAUSED(false), CLEARED(false), SUCCESS(true), FAILED(true);

        private final boolean isComplete;

        TaskStatus(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return isComplete;
        }
    }

}
