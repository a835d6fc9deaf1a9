/*
 * Builds the shared main, IO and new-thread schedulers by passing callables to
 * LayoutParamsFactory.wrap. Each callable returns a scheduler held by its own holder class.
 * Through Java's lazy class initialization, that scheduler is only built when its callable first
 * runs.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Holds the shared scheduler instances.
 */
public final class Schedulers {
    /**
     * Static field initializers and the static block run in source order, so these three wraps
     * happen before the block below.
     */
    public static final Scheduler MAIN = LayoutParamsFactory.wrap(new MainCallable());

    public static final Scheduler IO = LayoutParamsFactory.wrap(new IoCallable());

    public static final Scheduler NEW_THREAD = LayoutParamsFactory.wrap(new NewThreadCallable());

    static {
        // Reading the field makes sure SharedInstance is initialized.
        SharedInstance first = SharedInstance.INSTANCE;
        SharedInstance second = SharedInstance.INSTANCE;
        LayoutParamsFactory.wrap(new SingleCallable());
    }

    public static final class MainHolder {
        public static final Scheduler INSTANCE = new MainScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler2();
    }

    public static final class SingleHolder {
        /**
         * Builds the same scheduler type as NewThreadHolder, but as its own separate instance.
         */
        public static final Scheduler INSTANCE = new NewThreadScheduler2();
    }

    public static final class MainCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.MainHolder.INSTANCE;
        }
    }

    public static final class SingleCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return Schedulers.SingleHolder.INSTANCE;
        }
    }

    public static final class IoCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class NewThreadCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }
}
