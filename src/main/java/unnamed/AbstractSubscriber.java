/*
 * Gives empty start, subscribe and complete callbacks, so subclasses override only the ones they
 * need.
 */
package unnamed;

/**
 * desc   : 订阅者默认实现类，部分订阅者可以不用实现所有的回调方法，只需要关注实现部分即可
 */
public abstract class AbstractSubscriber<T> extends BaseCallback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onSubscribe(Emitter emitter) {
    }

    @Override
    public void onComplete() {
    }

}
