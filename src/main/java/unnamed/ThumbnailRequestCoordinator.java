/*
 * Runs a full request and a thumbnail request together, tracking each one's TaskStatus and
 * answering the TaskNode questions the child requests ask. begin starts the thumb and then the
 * full request, and pause and clear fan out to both. addChild records a child's failure and
 * removeChild its success; only the full request's outcome is forwarded to the optional parent
 * node. All status fields are read and written inside synchronized(requestLock); isEquivalentTo
 * reads only the full and thumb references.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

/**
 * Coordinates a full request with its thumbnail request.
 */
public class ThumbnailRequestCoordinator implements TaskNode, Request2 {

    public final Object requestLock;
    @Nullable
    public final TaskNode parent;
    public volatile Request2 full;
    public volatile Request2 thumb;
    @GuardedBy("requestLock")
    public TaskStatus fullState;
    @GuardedBy("requestLock")
    public TaskStatus thumbState = fullState = TaskStatus.CLEARED;
    @GuardedBy("requestLock")
    public boolean isBeginning;

    public ThumbnailRequestCoordinator(Object requestLock, @Nullable TaskNode parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public boolean canRun(Request2 parent) {
        synchronized (requestLock) {
            // Only the full request may run, and only when the parent allows it and the full
            // request is not paused; the thumb always gets false.
            return (this.parent == null || this.parent.canRun(this))
                    && parent.equals(full) && fullState != TaskStatus.PAUSED;
        }
    }

    @Override
    public boolean canCancel(Request2 parent) {
        synchronized (requestLock) {
            // The full request can always be cancelled when the parent allows it; the thumb can be
            // cancelled only until the full request succeeds.
            return (this.parent == null || this.parent.canCancel(this))
                    && (parent.equals(full) || fullState != TaskStatus.SUCCESS);
        }
    }

    @Override
    public boolean hasChild(Request2 parent) {
        synchronized (requestLock) {
            // True only for the full request while neither child has completed.
            return (this.parent == null || this.parent.hasChild(this))
                    && parent.equals(full) && !isComplete2();
        }
    }

    @Override
    public void addChild(Request2 child) {
        synchronized (requestLock) {
            // A non-full child only marks the thumb failed; a full failure is also forwarded to
            // the parent.
            if (!child.equals(full)) {
                thumbState = TaskStatus.FAILED;
                return;
            }
            fullState = TaskStatus.FAILED;
            if (parent != null) {
                parent.addChild(this);
            }
        }
    }

    @Override
    public void removeChild(Request2 child) {
        synchronized (requestLock) {
            // A thumb success is only recorded. A full success is forwarded, then a
            // still-incomplete thumb is cleared so that it does not continue.
            if (child.equals(thumb)) {
                thumbState = TaskStatus.SUCCESS;
                return;
            }
            fullState = TaskStatus.SUCCESS;
            if (parent != null) {
                parent.removeChild(this);
            }
            if (!thumbState.isComplete()) {
                thumb.clear();
            }
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            isBeginning = true;
            // Start the thumb unless the full request already succeeded, then the full request.
            try {
                // The thumb is skipped when the full request already succeeded or the thumb is
                // already running.
                if (fullState != TaskStatus.SUCCESS && thumbState != TaskStatus.RUNNING) {
                    thumbState = TaskStatus.RUNNING;
                    thumb.begin();
                }

                if (isBeginning && fullState != TaskStatus.RUNNING) {
                    fullState = TaskStatus.RUNNING;
                    full.begin();
                }
            } finally {
                isBeginning = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isBeginning = false;
            thumbState = fullState = TaskStatus.CLEARED;
            thumb.clear();
            full.clear();
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only incomplete children are paused; finished ones keep their status.
            if (!thumbState.isComplete()) {
                thumbState = TaskStatus.PAUSED;
                thumb.pause();
            }
            if (!fullState.isComplete()) {
                fullState = TaskStatus.PAUSED;
                full.pause();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            // Reflects the full request only; a running thumb alone reports false.
            return fullState == TaskStatus.RUNNING;
        }
    }

    @Override
    public boolean isResourceSet() {
        synchronized (requestLock) {
            return fullState == TaskStatus.SUCCESS;
        }
    }

    @Override
    public boolean isComplete2() {
        synchronized (requestLock) {
            // Either child finishing counts as complete.
            return thumb.isComplete2() || full.isComplete2();
        }
    }

    @Override
    public boolean isCancelled() {
        synchronized (requestLock) {
            return fullState == TaskStatus.CLEARED;
        }
    }


    @Override
    public TaskNode getRoot() {
        synchronized (requestLock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator that = (ThumbnailRequestCoordinator) other;
            // Compares the children pairwise; two null children match, and any other type of
            // request is never equivalent.
            return (full == null
                    ? that.full == null
                    : full.isEquivalentTo(that.full))
                    && (thumb == null
                    ? that.thumb == null
                    : thumb.isEquivalentTo(that.thumb));
        }
        return false;
    }

}
