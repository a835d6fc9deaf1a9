/*
 * Holds a source and a scheduler. Only the source is checked: a null source fails at construction
 * with NullPointerException "source is null".
 */
package unnamed;

import java.util.Objects;

/**
 * Pairs a source with the scheduler its subscription runs on.
 */
public final class SchedulingObservable<T> {
    public final ObservableSource<T> source;
    public final Scheduler scheduler;

    public SchedulingObservable(ObservableSource<T> source, Scheduler scheduler) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.scheduler = scheduler;
    }
}
