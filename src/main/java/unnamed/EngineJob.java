/*
 * Coordinates one shared load for several LoadCallback registrations and returns itself to a pool
 * for reuse. Once a resource or a failure is present, addCallback posts a ResourceReadyRunnable or
 * an ExceptionRunnable to the callback's executor and counts it in pendingCallbacks. Each runnable
 * delivers only to callbacks that are still registered, then calls decrementPendingCallbacks. At
 * zero that method releases the batch's resource reference and resets the job. State is guarded by
 * the job's monitor, and the runnables lock the request's requestLock before it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class EngineJob<R> implements DecodeStage.Callback<R>, ObjectPools.Poolable {
    /**
     * One Lock instance shared by every EngineJob; the constructor stores it in lock.
     */
    public static final Lock LOCK_FACTORY = new Lock();
    public boolean isMemoryCacheable;
    /**
     * Counts posted delivery runnables not yet finished: the step from 0 acquires the resource,
     * and the return to 0 releases it and the job.
     */
    public final AtomicInteger pendingCallbacks = new AtomicInteger();
    public final TaskExecutor diskCacheExecutor;
    public final TaskExecutor animationExecutor;
    public final TaskExecutor sourceExecutor;
    public final TaskExecutor sourceUnlimitedExecutor;
    public final Releasable stateVerifier = new Releasable.ReleaseGuard();
    public final JobListener engineJobListener;
    public final SharedResource.Listener resourceListener;
    public final Pools.Pool<EngineJob<?>> pool;
    public final CallbackList callbacks = new CallbackList();
    public final Lock lock;
    public Key key;
    public boolean cacheable;
    public boolean useUnlimitedSourceExecutor;
    public SharedResource<?> resource;
    public Resource<?> pendingResource;
    public boolean hasResource;
    public LoadException2 dataSource;
    public boolean hasLoadFailed;
    public DecodeStage<R> decodeJob;
    /**
     * Volatile because cancelJob writes it without holding the job's monitor.
     */
    public volatile boolean cancelled;
    public DataSource resourceKey;
    public boolean hasError;

    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
                     TaskExecutor animationExecutor, JobListener engineJobListener,
                     SharedResource.Listener resourceListener, Pools.Pool<EngineJob<?>> pool) {
        super();
        this.lock = EngineJob.LOCK_FACTORY;
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }

    /**
     * True once the job has a resource, has failed or was cancelled; pending-count changes require
     * this.
     */
    public final boolean isDone() {
        return (this.hasLoadFailed || this.hasResource || this.cancelled ? true : false);
    }

    /**
     * The entry is added first. With a resource or failure already present, delivery is posted at
     * once on callbackExecutor; a loading job only records the callback, and a cancelled job fails
     * the argument check.
     */
    public synchronized void addCallback(LoadCallback cb, Executor callbackExecutor) {
        this.stateVerifier.throwIfRecycled();
        this.callbacks.entries.add(new CallbackEntry(cb, callbackExecutor));
        boolean isLoading = true;
        if (!this.hasResource) {
            if (!this.hasLoadFailed) {
                if (this.cancelled) {
                    isLoading = false;
                }
                NavArgs2.checkArgument(isLoading, "Cannot add callbacks to a cancelled EngineJob");
            } else {
                this.incrementPendingCallbacks(1);
                callbackExecutor.execute(new ExceptionRunnable(cb));
            }
        } else {
            this.incrementPendingCallbacks(1);
            callbackExecutor.execute(new ResourceReadyRunnable(cb));
        }
    }

    /**
     * Resets every field so the pooled object can serve a new load; a null key, as after an
     * earlier release, throws IllegalArgumentException.
     */
    public final synchronized void release() {
        if (this.key == null) {
            throw new IllegalArgumentException();
        }

        this.callbacks.entries.clear();
        this.key = null;
        this.resource = null;
        this.pendingResource = null;
        this.hasLoadFailed = false;
        this.cancelled = false;
        this.hasResource = false;
        DecodeStage<R> decodeJob = this.decodeJob;
        DecodeStage.ReleaseManager releaseManager = decodeJob.releaseManager;
        boolean shouldRelease;
        // The release manager is marked under its own lock, and the decode job is released only if
        // isComplete(false) then allows it.
        synchronized (releaseManager) {
            releaseManager.isReleased = true;
            shouldRelease = releaseManager.isComplete(false);
        }
        if (shouldRelease) {
            decodeJob.releaseInternal();
        }
        this.decodeJob = null;
        this.dataSource = null;
        this.resourceKey = null;
        this.pool.release(this);
    }

    /**
     * Does nothing once done; otherwise it flags this job and its decode job cancelled and cancels
     * the current generator, if any.
     */
    public void cancelJob() {
        if (this.isDone()) {
            return;
        }

        this.cancelled = true;
        DecodeStage<R> decodeJob = this.decodeJob;
        decodeJob.isCancelled = true;
        DataFetcherGenerator currentGenerator = decodeJob.currentGenerator;
        if (currentGenerator != null) {
            currentGenerator.cancel();
        }

        Key key = this.key;
        JobListener onEngineJobComplete = this.engineJobListener;
        GlideComponent engine = (GlideComponent) onEngineJobComplete;
        synchronized (engine) {
            Map<?, ?> jobs = engine.jobs.getJobs(this.isMemoryCacheable);
            // The map entry is removed only if it still points to this job, so a different job
            // under the same key stays.
            if (this.equals(jobs.get(key))) {
                jobs.remove(key);
            }
        }
    }

    /**
     * Matching uses the callback alone, because CallbackEntry ignores the executor; with
     * duplicates, only the first is removed.
     */
    public synchronized void removeCallback(LoadCallback cb) {
        this.stateVerifier.throwIfRecycled();
        this.callbacks.entries.remove(new CallbackEntry(cb, Executors2.directExecutor));
        // When the last callback leaves, a loading job is cancelled but not released. A finished
        // job is released now only if no runnable is pending; otherwise the final decrement
        // releases it.
        if (this.callbacks.isEmpty()) {
            this.cancelJob();
            if ((!this.hasResource) && (!this.hasLoadFailed)) {
                return;
            }

            if (this.pendingCallbacks.get() != 0) {
                return;
            }

            this.release();
        }
    }

    @NonNull
    @Override
    public Releasable getVerifier() {
        return this.stateVerifier;
    }

    /**
     * Going below 0 fails the check.
     */
    public void decrementPendingCallbacks() {
        SharedResource toRelease;
        synchronized (this) {
            this.stateVerifier.throwIfRecycled();
            NavArgs2.checkArgument(this.isDone(), "Not yet complete!");
            int remaining = this.pendingCallbacks.decrementAndGet();
            boolean isValid = true;
            if (remaining < 0) {
                isValid = false;
            }

            NavArgs2.checkArgument(isValid, "Can\'t decrement below 0");
            if (remaining != 0) {
                toRelease = null;
            } else {
                // Read before release(), which nulls the field.
                toRelease = this.resource;
                this.release();
            }
        }
        // Released after the monitor is exited, so the resource's release work does not run under
        // this job's lock.
        if (toRelease != null) {
            toRelease.release();
        }
    }

    /**
     * The unlimited executor wins, then animationExecutor when cacheable, else sourceExecutor;
     * useUnlimitedSourceExecutor false with cacheable true runs on animationExecutor.
     */
    public void submitDecodeJob(DecodeStage<?> job) {
        TaskExecutor executors;
        if (this.useUnlimitedSourceExecutor) {
            executors = this.sourceUnlimitedExecutor;
        } else if (this.cacheable) {
            executors = this.animationExecutor;
        } else {
            executors = this.sourceExecutor;
        }

        executors.delegate.execute(job);
    }

    public synchronized void incrementPendingCallbacks(int count) {
        NavArgs2.checkArgument(this.isDone(), "Not yet complete!");
        // Only the step up from 0 acquires, so one batch of posted runnables holds a single extra
        // reference; a null resource skips it.
        if (this.pendingCallbacks.getAndAdd(count) == 0) {
            if (this.resource == null) {
                return;
            }

            this.resource.acquire();
        }
    }

    @VisibleForTesting
    public static class Lock {
    }

    public class ExceptionRunnable implements Runnable {
        public final LoadCallback callback;

        public ExceptionRunnable(LoadCallback cb) {
            super();
            this.callback = cb;
        }

        @Override
        public void run() {
            LoadRequest cb = (LoadRequest) this.callback;
            cb.stateVerifier.throwIfRecycled();
            // Lock order is requestLock, then this job, the same as in ResourceReadyRunnable.
            synchronized (cb.requestLock) {
                synchronized (EngineJob.this) {
                    // A callback removed after posting is skipped, but the count is still
                    // decremented.
                    if (EngineJob.this.callbacks.entries
                            .contains(new CallbackEntry(this.callback,
                            Executors2.directExecutor))) {
                        try {
                            ((LoadRequest) this.callback).onLoadFailed(EngineJob.this.dataSource, 5);
                        } catch (Throwable e) {
                            // A callback exception is rethrown wrapped, and the decrement below is
                            // then skipped.
                            throw new CallbackException(e);
                        }
                    }

                    EngineJob.this.decrementPendingCallbacks();
                }
            }
        }
    }

    public class ResourceReadyRunnable implements Runnable {
        public final LoadCallback callback;

        public ResourceReadyRunnable(LoadCallback cb) {
            super();
            this.callback = cb;
        }

        @Override
        public void run() {
            LoadRequest cb = (LoadRequest) this.callback;
            cb.stateVerifier.throwIfRecycled();
            synchronized (cb.requestLock) {
                synchronized (EngineJob.this) {
                    if (EngineJob.this.callbacks.entries
                            .contains(new CallbackEntry(this.callback,
                            Executors2.directExecutor))) {
                        // Each delivered callback takes its own reference, apart from the batch
                        // reference.
                        EngineJob.this.resource.acquire();
                        try {
                            ((LoadRequest) this.callback).onResourceReady(EngineJob.this.resource,
                                    EngineJob.this.resourceKey);
                        } catch (Throwable e) {
                            throw new CallbackException(e);
                        }
                        // If this was the last callback, release waits, since this runnable's
                        // count is not yet decremented.
                        EngineJob.this.removeCallback(this.callback);
                    }

                    EngineJob.this.decrementPendingCallbacks();
                }
            }
        }
    }

    /**
     * Equality and hash use only the callback, so lookups built with directExecutor match entries
     * registered with any executor.
     */
    public static final class CallbackEntry {
        public final LoadCallback callback;
        public final Executor executor;

        public CallbackEntry(LoadCallback cb, Executor executor) {
            super();
            this.callback = cb;
            this.executor = executor;
        }

        @Override
        public boolean equals(Object other) {
            if ((other instanceof CallbackEntry)) {
                return this.callback.equals(((CallbackEntry) other).callback);
            }

            return false;
        }

        @Override
        public int hashCode() {
            return this.callback.hashCode();
        }
    }

    /**
     * Wraps an ArrayList of entries, started with room for two.
     */
    public static final class CallbackList implements Iterable<CallbackEntry> {
        public final List<CallbackEntry> entries;

        public CallbackList() {
            super();
            this.entries = new ArrayList<>(2);
        }

        public boolean isEmpty() {
            return this.entries.isEmpty();
        }

        @NonNull
        @Override
        public Iterator<CallbackEntry> iterator() {
            return this.entries.iterator();
        }
    }
}
