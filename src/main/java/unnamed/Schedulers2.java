/*
 * Creates shared scheduler instances in the static initializer and exposes the computation and io
 * ones as constants. Each scheduler lives in its own holder class, and a matching supplier class
 * reads that holder only when its call method runs. Every supplier is passed to
 * RxUtils.callScheduler, and for computation and io the returned scheduler becomes the public
 * field.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class Schedulers2 {
    public static final Scheduler computation;
    public static final Scheduler io;

    /**
     * Holder classes rely on the JVM initializing a class on first use, so each scheduler is built
     * once, the first time its holder is read.
     */
    public final static class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public final static class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public final static class SingleHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public final static class TrampolineHolder {
        public static final Scheduler INSTANCE = new TrampolineScheduler();
    }

    /**
     * A supplier reaches its holder only inside call, so no scheduler is built until call is
     * invoked.
     */
    public static final class ComputationSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class IoSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class SingleSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class TrampolineSupplier implements Callable {
        @Override
        public Object call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }
    }

    static {
        RxUtils.callScheduler(new SingleSupplier());
        computation = RxUtils.callScheduler(new ComputationSupplier());
        io = RxUtils.callScheduler(new IoSupplier());
        // Reading DefaultScheduler.INSTANCE here forces that class to initialize while this class
        // does.
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        DefaultScheduler defaultScheduler2 = DefaultScheduler.INSTANCE;
        RxUtils.callScheduler(new TrampolineSupplier());
    }
}
