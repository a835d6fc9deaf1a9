/*
 * Collects named processors into one shared list, adding each at most once.
 */
package unnamed;

/**
 * 附加多个{@link NamedProcessor}的最简单实现
 */
public class AppenderHub<E> implements AppenderAttachable<E> {
    public final AppenderList<NamedProcessor<E>> appenderList = new AppenderList<>(new NamedProcessor[0]);

    static {
        System.currentTimeMillis();
    }

    public AppenderHub() {
    }

    @Override
    public void addAppender(NamedProcessor<E> newAppender) {
        AppenderList<NamedProcessor<E>> appenderList = this.appenderList;
        appenderList.innerList.addIfAbsent(newAppender);
        // The list is marked stale after every call, even when the processor was already present
        // and nothing was added.
        appenderList.markAsStale();
    }
}
